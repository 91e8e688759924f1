package com.gz.tfw.healthysports.psychological.ui.activity.health;

/**
 * The "心率" shortcut's screen: its title bar.
 */
public class HealthHeartRateActivity extends BaseTitleActivity {

    @Override
    public void initData() {
        titleTv.setText("心率");
    }
}
