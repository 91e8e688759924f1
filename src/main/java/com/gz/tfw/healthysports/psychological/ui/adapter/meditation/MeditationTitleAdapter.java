/*
 * Shows MeditationMusicData sub-categories in item_fm_title cells and highlights them by each
 * item's own select flag, not by a position kept in the adapter.
 */
package com.gz.tfw.healthysports.psychological.ui.adapter.meditation;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.meditation.MeditationMusicData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * The FM sub-category row; the selected one is highlighted.
 */
public class MeditationTitleAdapter extends XRecyclerViewAdapter<MeditationMusicData> {

    public MeditationTitleAdapter(Context context, RecyclerView recyclerView, List<MeditationMusicData> dataLists) {
        super(recyclerView, dataLists, R.layout.item_fm_title);
    }

    @Override
    protected void bindData(XViewHolder holder, MeditationMusicData data, int position) {
        holder.setText(R.id.tv_fm_title, data.getName());
        // setSelected is called with false as well as true because rows are recycled. Otherwise a
        // reused view would keep the highlight of the item it showed last.
        holder.getView(R.id.tv_fm_title).setSelected(data.isSelect());
    }
}
