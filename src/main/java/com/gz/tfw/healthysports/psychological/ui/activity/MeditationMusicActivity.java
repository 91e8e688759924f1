package com.gz.tfw.healthysports.psychological.ui.activity;

import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.player.PlayerList;

/**
 * Player screen titled by the extra "params"; plays the item of the service's play list whose id
 * is the extra "id".
 */
public class MeditationMusicActivity extends SleepModitationActivity {

    @Override
    public void initData() {
        int id = getIntent().getIntExtra("id", 0);
        for (PlayerList item : BaseApplication.mSleepMusicService.getPlayrList()) {
            if (item.getId() == id) {
                mItem = item;
            }
        }
        showItem(getIntent().getStringExtra("params"));
    }
}
