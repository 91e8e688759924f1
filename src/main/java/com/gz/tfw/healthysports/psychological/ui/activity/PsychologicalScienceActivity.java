/*
 * Lists psychology science audio items read from a bundled JSON asset and opens the player screen
 * for the tapped one. initData sets a linear layout manager, and initScienceData then parses the
 * asset with fastjson into a MeditationHomeMusicBean. The bean's data list feeds the adapter. A
 * tap passes that item's PlayerList to SleepModitationActivity under "params" and plays the
 * right-in, left-out transition.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.meditation.MeditationHomeMusicBean;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.psychological.ui.adapter.meditation.MeditationPsyScienceAdapter;
import com.gz.tfw.healthysports.utils.FileUtil;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

public class PsychologicalScienceActivity extends BaseTitleActivity {

    private static final String TAG = "PsychologicalScienceActivity";
    @BindView(R.id.rlv_science)
    RecyclerView scienceRlv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_psy_science;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("心理科普");

        scienceRlv.setLayoutManager(new LinearLayoutManager(this));
        initScienceData();
    }

    private void initScienceData() {
        String jsonStr = FileUtil.getAssets(this, "meditation_science_music.json");
        // The list content comes entirely from the in-app asset, with no network call, so the list
        // is filled before initData returns.
        MeditationHomeMusicBean mMeditationHomeBean = JSONObject.parseObject(jsonStr, MeditationHomeMusicBean.class);
        MeditationPsyScienceAdapter musicAdapter = new MeditationPsyScienceAdapter(this, scienceRlv, mMeditationHomeBean.getData());
        scienceRlv.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The listener captures the adapter, so the position is resolved against the same
                // data set the list shows.
                PlayerList item = musicAdapter.getItem(position);
                Intent intent = new Intent(PsychologicalScienceActivity.this, SleepModitationActivity.class);
                // This putExtra overload compiles only because PlayerList is Parcelable or
                // Serializable.
                intent.putExtra("params", item);
                startActivity(intent);
                // Must follow startActivity so that it applies to this transition.
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
