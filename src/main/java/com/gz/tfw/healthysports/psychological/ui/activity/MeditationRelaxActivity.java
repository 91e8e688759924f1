package com.gz.tfw.healthysports.psychological.ui.activity;

import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;

/**
 * The screen of the home page's first "more" link: its title bar.
 */
public class MeditationRelaxActivity extends BaseTitleActivity {

    @Override
    public void initData() {
        titleTv.setText("冥想放松");
    }
}
