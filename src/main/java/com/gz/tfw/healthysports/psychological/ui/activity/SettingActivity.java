/*
 * A settings screen whose only behaviour is logging out after a confirm dialog. Confirming clears
 * the in-memory token and the stored USER_TOKEN preference, shows a tip and closes the screen.
 * Once BaseApplication.TOKEN is null, requests such as those in SelectAddressActivity return
 * early.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.utils.SharedPreferenceUtil;

public class SettingActivity extends BaseTitleActivity {

    private static final String TAG = "SettingActivity";
    @BindView(R.id.btn_exit_login)
    Button exitLoginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The button field is used right after super.onCreate, so it must already be bound when
        // that call returns.
        exitLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipDialog("提示", "确定退出吗？", new BaseActivity.TipCallBack() {
                    @Override
                    public void confirm() {
                        BaseApplication.TOKEN = null;
                        // The saved preference is overwritten with null alongside the static
                        // field, so neither one holds the old token.
                        SharedPreferenceUtil.saveString(SettingActivity.this, "USER_TOKEN", null);
                        showTips("退出登录成功！");
                        finish();
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("设置");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
