package com.gz.tfw.healthysports.psychological.ui.activity.health;

/**
 * The "血压" shortcut's screen: its title bar.
 */
public class HealthBloodPressureActivity extends BaseTitleActivity {

    @Override
    public void initData() {
        titleTv.setText("血压");
    }
}
