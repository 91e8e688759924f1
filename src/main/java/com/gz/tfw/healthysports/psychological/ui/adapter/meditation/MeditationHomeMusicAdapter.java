/*
 * Binds PlayerList entries into item_home_music cells through XRecyclerViewAdapter, writing each
 * entry's name.
 */
package com.gz.tfw.healthysports.psychological.ui.adapter.meditation;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * Home music and video items: cover and name.
 */
public class MeditationHomeMusicAdapter extends XRecyclerViewAdapter<PlayerList> {

    public MeditationHomeMusicAdapter(Context context, RecyclerView recyclerView, List<PlayerList> dataLists) {
        super(recyclerView, dataLists, R.layout.item_home_music);
    }

    @Override
    protected void bindData(XViewHolder holder, PlayerList data, int position) {
        // The name is the only field this adapter reads from PlayerList, and it is rewritten on
        // every bind of a recycled cell.
        holder.setText(R.id.tv_music_name, data.getName());
    }
}
