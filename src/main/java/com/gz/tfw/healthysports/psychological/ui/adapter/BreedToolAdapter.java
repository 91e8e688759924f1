/*
 * Shows each BreedToolBean in an item_breed_tool cell, with its image set as a drawable resource
 * and its name as text.
 */
package com.gz.tfw.healthysports.psychological.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.psy.BreedToolBean;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * The home shortcut grid: icon above name.
 */
public class BreedToolAdapter extends XRecyclerViewAdapter<BreedToolBean> {

    public BreedToolAdapter(Context context, RecyclerView recyclerView, List<BreedToolBean> dataLists) {
        super(recyclerView, dataLists, R.layout.item_breed_tool);
    }

    @Override
    protected void bindData(XViewHolder holder, BreedToolBean data, int position) {
        // getImg() goes to setImageResource, so it must hold a resource id, not a URL or a path.
        holder.setImageResource(R.id.iv_tool_img, data.getImg())
                .setText(R.id.tv_tool_name, data.getName());
    }
}
