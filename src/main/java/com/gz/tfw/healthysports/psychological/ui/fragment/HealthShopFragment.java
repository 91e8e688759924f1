/*
 * Shows a health summary screen: a donut pie chart of five fixed nutrient shares and a two-column
 * grid of nine fixed health readings. initData builds the chart through initPiechat, which styles
 * it and then calls setData to fill it from the two parallel arrays. initView builds the grid
 * items from three parallel arrays and hands them to HealthAISportAdapter. The fragment is its own
 * chart listener, so taps on slices arrive in onValueSelected and onNothingSelected, which only
 * log. The chart and RecyclerView fields are filled by HealthShopFragment_ViewBinding before
 * either init method can use them.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.HealthAISportBean;
import com.gz.tfw.healthysports.psychological.ui.adapter.HealthAISportAdapter;

import java.util.ArrayList;
import java.util.List;

public class HealthShopFragment extends BaseFragment implements OnChartValueSelectedListener {


    /**
     * Set by HealthShopFragment_ViewBinding from R.id.pc_ai_health and cleared to null again on
     * unbind, so it is only usable while the view is bound.
     */
    @BindView(R.id.pc_ai_health)
    PieChart chart;
    @BindView(R.id.rlv_ai_sport)
    RecyclerView aiSportRlv;
    private HealthAISportAdapter aiSportApapter;
    private String mParam1;
    private String mParam2;

    /**
     * Slice labels, read in parallel with partiesData: index i of both arrays describes the same
     * slice.
     */
    private final String[] parties = new String[]{
            "蛋白质", "脂肪", "糖", "维生素", "水份"
    };
    /**
     * Slice values for the labels above. They add up to 100, so each value is also its percentage
     * share of the pie.
     */
    private final float[] partiesData = new float[]{
            20f, 10f, 5f, 10f, 55f
    };

    public HealthShopFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle under "param1" and "param2", the same keys
     * onCreate reads back.
     */
    public static HealthShopFragment newInstance(String param1, String param2) {
        HealthShopFragment fragment = new HealthShopFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_shop;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the empty constructor rather than
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void initData() {
        initPiechat();
    }

    /**
     * 初始化图表
     */
    private void initPiechat() {
        //是否显示成百分比显示
        chart.setUsePercentValues(true);
        //不显示描述
        chart.getDescription().setEnabled(false);
        //设置图表绘制区域的边距
        chart.setExtraOffsets(5, 10, 5, 5);
        //拖动减速摩擦系数
        chart.setDragDecelerationFrictionCoef(0.95f);
        //设置图中心的显示文字
        chart.setCenterText(generateCenterSpannableText());
        //设置外边距
        chart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        //设置中心圆是否开启
        chart.setDrawHoleEnabled(true);
        //设置中心圆颜色
        chart.setHoleColor(Color.WHITE);
        //透明圈颜色
        chart.setTransparentCircleColor(Color.WHITE);
        //透明圈的透明度
        chart.setTransparentCircleAlpha(110);
        //中心圆半径
        chart.setHoleRadius(58f);
        //半透明半径
        chart.setTransparentCircleRadius(61f);
        //中心圆中间的文字是否显示
        chart.setDrawCenterText(true);
        //设置图的旋转角度
        chart.setRotationAngle(0);
        //设置图是否可旋转
        chart.setRotationEnabled(true);
        // Tapping a slice highlights it and reports the tap to this class's onValueSelected,
        // because the fragment registers itself as the listener on the next line.
        chart.setHighlightPerTapEnabled(true);
        chart.setOnChartValueSelectedListener(this);
        //设置出现的动画的时间
        chart.animateY(1400, Easing.EaseInOutQuad);

        // The legend is positioned top-right and vertical, but it is then switched off, so none of
        // these settings show while it stays disabled.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);

        // The count of 5 is the number of slices and must not exceed the length of parties and
        // partiesData, because setData indexes both arrays up to count - 1.
        setData(5, 100);
    }

    private SpannableString generateCenterSpannableText() {

        return new SpannableString("健康数据");
    }


    /**
     * Builds one PieEntry per slice, styles the data set, attaches it to the chart, clears any
     * highlight and redraws. An entry at i = 0, for example, gets the value 20 with the first
     * label.
     */
    private void setData(int count, float range) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            //饼状图中不仅有data的数据值，后台应该对应的有label的值，对应每个数据之的标签
            entries.add(new PieEntry(partiesData[i], parties[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "健康数据");
        //和下面的扇形块的样式实现相关 设置每个扇形块的边距
        dataSet.setSliceSpace(3f);
        //设置点击后移动的值
        dataSet.setSelectionShift(5f);

        // Joins several library palettes into one list. The data set gives slice i color i of this
        // list, so with five slices only the first five colors appear.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        //颜色值集合
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        // Geometry of the leader line from a slice to its outside label: the first segment starts
        // at 80% of the radius, and the two segment lengths are 0.2 and 0.4 relative to the chart
        // size.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        //设置此行才能显示出点出去展示的行，不设置的话只显示展示的样式不显示行
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // Used together with setUsePercentValues(true), each label shows a slice's share of the
        // total. Because the total is 100, the 55 slice is labelled as 55 percent.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        // The data is replaced first, then any highlight left from an earlier selection is
        // cleared, and invalidate forces a redraw with the new data.
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
    }

    @Override
    public void initView() {
        // Two columns, so the nine readings fill five rows and the last row holds one item.
        aiSportRlv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        int[] aiIconRes = {
                R.drawable.ic_svg_score_step,
                R.drawable.ic_svg_score_km,
                R.drawable.ic_svg_score_consume,
                R.drawable.ic_health_rate,
                R.drawable.ic_body_weight,
                R.drawable.ic_sleep,
                R.drawable.ic_blood_pressure,
                R.drawable.ic_blood_oxygen,
                R.drawable.ic_blood_sugar};
        // Names and display values are read with the same index as aiIconRes, so each array needs
        // at least as many entries as aiIconRes, currently nine.
        String[] aiNames = {"步数", "总距离", "热量", "心率", "体重", "睡眠", "血压", "血氧饱和度", "血糖"};
        String[] aiDatas = {"6000步", "4.8公里", "100千卡", "87次/分钟", "74公斤", "7.6小时", "收缩压120 mmHg,舒张压80 mmHg", "98%", "6.0mmol/L"};

        List<HealthAISportBean> aiSportBeans = new ArrayList<>();
        for (int i = 0; i < aiIconRes.length; i++) {
            HealthAISportBean healthAISportBean = new HealthAISportBean();
            healthAISportBean.setAiImg(aiIconRes[i]);
            healthAISportBean.setAiName(aiNames[i]);
            healthAISportBean.setAiData(aiDatas[i]);

            aiSportBeans.add(healthAISportBean);
        }


        // The adapter is created and attached only once. A later call builds a new list but does
        // not attach it, so the grid keeps the first list.
        if (aiSportApapter == null) {
            aiSportApapter = new HealthAISportAdapter(aiSportRlv, aiSportBeans);
            aiSportRlv.setAdapter(aiSportApapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A null entry means nothing can be reported, so the method returns before h is read.
        if (e == null)
            return;
        // For a pie chart, h.getX() is the index of the tapped slice within the data set, for
        // example 4 for the fifth slice.
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }
}
