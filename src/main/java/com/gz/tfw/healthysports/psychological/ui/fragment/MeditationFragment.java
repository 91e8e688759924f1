/*
 * Loads audio categories from the server and shows one tab and one PsyFmMusicFragment per category
 * in a ViewPager linked to a TabLayout. initData wraps the pager in an XLoadingView and then calls
 * obtainData. obtainData shows a blocking dialog while the request runs, and the callbacks switch
 * the wrapper to content, empty or error. A retry tap on the error view calls obtainData again.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.meditation.MeditationMusicBean;
import com.gz.tfw.healthysports.psychological.bean.meditation.MeditationMusicData;
import com.gz.tfw.healthysports.psychological.ui.adapter.MyFragmentPagerAdapter;
import com.gz.tfw.healthysports.utils.ToastUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.ArrayList;
import java.util.List;

public class MeditationFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created in initData by wrapping the pager. It must exist before obtainData's callbacks run,
     * because they call showContent, showEmpty or showError on it.
     */
    XLoadingView xLoadingView;

    /**
     * Pages for the pager, appended to by showMeditation; index i matches tab title i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public MeditationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meditation;
    }

    @Override
    public void initView() {

    }

    private void obtainData() {
        // setCanceled(false) keeps the user from dismissing the dialog, so only the request
        // callbacks close it.
        XLoadingDialog.with(getActivity())
                .setCanceled(false)
                .setOrientation(OrientationHelper.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000")) // 设置背景色
                .setMessageColor(Color.WHITE) // 消息文字颜色
                .setMessage("获取数据中...")
                .show();
        XHttp.obtain().get("https://app-api.example/psychologist/audio_category", null, new HttpCallBack<MeditationMusicBean>() {
            @Override
            public void onSuccess(MeditationMusicBean data) {
                // A response that arrives after the fragment has left its activity is dropped,
                // because both the dialog and the toast need an activity.
                if (getActivity() == null) {
                    return;
                }
                XLoadingDialog.with(getActivity()).dismiss();
                Log.e("BaseFragment", "onSuccess=" + data);
                // Content is shown only for a non-null response with at least one category. A null
                // body, a null list or an empty list all lead to the empty view.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    xLoadingView.showContent();
                    showMeditation(data);
                } else {
                    ToastUtils.show(getActivity(), "没有数据");
                    // 显示空界面
                    xLoadingView.showEmpty();
                }

            }

            @Override
            public void onFailed(String errorMsg) {
                // Same detached-fragment check as in onSuccess, made before the dialog is
                // dismissed and the error view with its retry action is shown.
                if (getActivity() == null) {
                    return;
                }
                Log.e("BaseFragment", "onFailed=" + errorMsg);
                XLoadingDialog.with(getActivity()).dismiss();
                // 显示错误界面
                xLoadingView.showError();
            }
        });
    }


    /**
     * Walks the categories in order and adds, for each one, a tab, a page fragment built from its
     * child items and a title, so all three stay aligned by index.
     */
    private void showMeditation(MeditationMusicBean data) {
        List<String> titles = new ArrayList<>();
        for (MeditationMusicData dataBean : data.getData()) {
            tabLayout.addTab(tabLayout.newTab().setText(dataBean.getName()));
            fragments.add(new PsyFmMusicFragment(dataBean.getChild()));
            titles.add(dataBean.getName());
        }
        // Child fragment manager is used because the pages live inside this fragment, not directly
        // in the activity.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments,
                titles.toArray(new String[]{})));
        // Linking the two makes tab taps change the page and swipes change the selected tab.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void initData() {
        // The wrapper has to be created before the first request, since the callbacks switch its
        // state.
        xLoadingView = XLoadingView.wrap(viewPager);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obtainData();
            }
        });
        // First load; later loads happen only through the retry listener set above.
        obtainData();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
