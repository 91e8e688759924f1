/*
 * Binds each PsyPaperItem into the shared item_title_desc row, with the title in one text view and
 * the description in the other. It keeps no state of its own.
 */
package com.gz.tfw.healthysports.psychological.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.psy.PsyPaperItem;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * Article rows: title and description.
 */
public class PsychologicalPaperAdapter extends XRecyclerViewAdapter<PsyPaperItem> {

    public PsychologicalPaperAdapter(Context context, RecyclerView recyclerView, List<PsyPaperItem> dataLists) {
        super(recyclerView, dataLists, R.layout.item_title_desc);
    }

    @Override
    protected void bindData(XViewHolder holder, PsyPaperItem data, int position) {
        // The test-paper and science lists use the same layout and view ids, so a change to
        // item_title_desc affects all three.
        holder.setText(R.id.tv_item_title, data.getTitle())
                .setText(R.id.tv_item_desc, data.getDescription());
    }
}
