/*
 * Drives playback through the static BaseApplication.mSleepMusicService. initData takes the item
 * from the Intent, and showItem sets the title and name and starts playback. The button toggles
 * between pause and play, and its label reflects the last action. mItem and showItem are
 * protected, so subclasses can choose the item another way and reuse display and playback.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.gz.tfw.healthysports.psychological.player.SleepMusicService;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;

/**
 * Player screen for the PlayerList in the extra "params": shows its name, plays it through the
 * playback service, and its button pauses and resumes.
 */
public class SleepModitationActivity extends BaseTitleActivity {

    /**
     * May stay null if the extra is missing, in which case showItem only shows a tip and plays
     * nothing.
     */
    protected PlayerList mItem;
    private TextView nameTv;
    private Button playBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public void initView() {
        nameTv = findViewById(R.id.tv_player_name);
        playBtn = findViewById(R.id.btn_player_play);
        playBtn.setOnClickListener(v -> {
            // Read on each tap rather than cached, since the service publishes itself only once it
            // has been created.
            SleepMusicService service = BaseApplication.mSleepMusicService;
            // A track that is still preparing counts as not playing here, so a tap asks to play it
            // again. The service then reloads or resumes it by id.
            if (service.isPlaying()) {
                service.pause();
                playBtn.setText("播放");
            } else {
                play();
            }
        });
    }

    @Override
    public void initData() {
        mItem = (PlayerList) getIntent().getSerializableExtra("params");
        showItem("冥想");
    }

    protected void showItem(String title) {
        titleTv.setText(title);
        if (mItem == null) {
            showTips("没有可播放的内容");
            return;
        }
        nameTv.setText(mItem.getName());
        play();
    }

    private void play() {
        BaseApplication.mSleepMusicService.playMusicToUrl(mItem);
        // The label changes at once, before the service has finished preparing the track.
        playBtn.setText("暂停");
    }
}
