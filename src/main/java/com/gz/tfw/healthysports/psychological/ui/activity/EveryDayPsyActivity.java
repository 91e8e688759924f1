package com.gz.tfw.healthysports.psychological.ui.activity;

import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;

/**
 * The "每天心理" shortcut's screen: its title bar.
 */
public class EveryDayPsyActivity extends BaseTitleActivity {

    @Override
    public void initData() {
        titleTv.setText("每天心理");
    }
}
