/*
 * Lists PlayerList tracks in item_fm_music rows. Each row shows its progress as mm:ss/mm:ss and
 * marks the selected track, and taps on the play button reach an IPlayItem listener by adapter
 * position. The selected state lives on each PlayerList item, so a row changes only after its item
 * is updated and the row is rebound.
 */
package com.gz.tfw.healthysports.psychological.ui.adapter.meditation;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.impl.IPlayItem;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;
import java.util.Locale;

/**
 * FM audio rows: name, elapsed/total time and a play button that reads "暂停" on the playing row.
 */
public class MeditationMusicAdapter extends XRecyclerViewAdapter<PlayerList> {

    private IPlayItem mPlayMusicListener;

    public MeditationMusicAdapter(Context context, RecyclerView recyclerView, List<PlayerList> dataLists) {
        super(recyclerView, dataLists, R.layout.item_fm_music);
    }

    public void setPlayMusicListener(IPlayItem listener) {
        mPlayMusicListener = listener;
    }

    @Override
    protected void bindData(final XViewHolder holder, PlayerList data, int position) {
        holder.setText(R.id.tv_music_name, data.getName())
                .setText(R.id.tv_music_time, formatTime(data.getCurrentDuration()) + "/" + formatTime(data.getAllDuration()));
        holder.getView(R.id.tv_music_name).setSelected(data.isSelect());
        Button playBtn = holder.getView(R.id.btn_play);
        // The label depends only on isSelect, so switching the playing track needs the flags
        // changed on both items and both rows rebound.
        playBtn.setText(data.isSelect() ? "暂停" : "播放");
        playBtn.setOnClickListener(v -> {
            if (mPlayMusicListener != null) {
                mPlayMusicListener.playItem(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Integer division drops the leftover milliseconds, and minutes are not folded into hours. For
     * example, 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     */
    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
