/*
 * Puts each PlayerList entry's name into the title view of an item_title_desc row, the same layout
 * that the article and test lists use.
 */
package com.gz.tfw.healthysports.psychological.ui.adapter.meditation;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * Science rows: the item's name.
 */
public class MeditationPsyScienceAdapter extends XRecyclerViewAdapter<PlayerList> {

    public MeditationPsyScienceAdapter(Context context, RecyclerView recyclerView, List<PlayerList> dataLists) {
        super(recyclerView, dataLists, R.layout.item_title_desc);
    }

    @Override
    protected void bindData(XViewHolder holder, PlayerList data, int position) {
        // tv_item_desc is not set here, so it shows whatever the layout defines.
        holder.setText(R.id.tv_item_title, data.getName());
    }
}
