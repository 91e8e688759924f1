package com.gz.tfw.healthysports.psychological.ui.activity.health;

import android.widget.TextView;

import butterknife.BindView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.BaseActivity;

/**
 * An activity whose layout includes the title bar (layout_title); by default the layout is
 * activity_base_title and initView does nothing.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    @BindView(R.id.tv_bar_title)
    protected TextView titleTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_title;
    }

    @Override
    public void initView() {

    }
}
