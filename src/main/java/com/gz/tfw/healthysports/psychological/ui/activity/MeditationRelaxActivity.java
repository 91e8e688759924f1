package com.gz.tfw.healthysports.psychological.ui.activity;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;

/**
 * The screen of the home page's first "more" link: its title bar.
 */
public class MeditationRelaxActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_title;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("冥想放松");
    }
}
