/*
 * Fills one item_health_ai_sport cell per HealthAISportBean through XRecyclerViewAdapter, with no
 * click handling of its own.
 */
package com.gz.tfw.healthysports.psychological.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.HealthAISportBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * The health readings grid: icon, name and value.
 */
public class HealthAISportAdapter extends XRecyclerViewAdapter<HealthAISportBean> {

    public HealthAISportAdapter(RecyclerView recyclerView, List<HealthAISportBean> dataLists) {
        super(recyclerView, dataLists, R.layout.item_health_ai_sport);
    }

    @Override
    protected void bindData(XViewHolder holder, HealthAISportBean data, int position) {
        // getAiImg() is passed to setImageResource, so it has to be a drawable resource id. The
        // name and the reading are both set as text.
        holder.setImageResource(R.id.iv_ai_img, data.getAiImg())
                .setText(R.id.tv_ai_name, data.getAiName())
                .setText(R.id.tv_ai_data, data.getAiData());
    }
}
