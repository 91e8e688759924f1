package com.gz.tfw.healthysports.psychological.ui.activity.health;

/**
 * The "睡眠" shortcut's screen: its title bar.
 */
public class HealthSleepActivity extends BaseTitleActivity {

    @Override
    public void initData() {
        titleTv.setText("睡眠");
    }
}
