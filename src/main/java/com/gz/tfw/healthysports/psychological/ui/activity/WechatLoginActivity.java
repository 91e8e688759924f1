/*
 * Signs in with one tap by posting to the login endpoint with no token and no parameters. It reads
 * data.token from the JSON reply and keeps it in two places: preferences, which
 * BaseApplication.onCreate reads on the next start, and the static TOKEN, which requests made in
 * this run use. Failure shows the error and keeps the screen open.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.utils.SharedPreferenceUtil;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

/**
 * Stand-in for the WeChat sign-in, which can't be had here: its button asks the backend's sign-in
 * endpoint for a token, stores it as "USER_TOKEN" and in BaseApplication.TOKEN, and closes.
 */
public class WechatLoginActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    @Override
    public void initData() {
        titleTv.setText("登录");
    }

    private void login() {
        XHttp.obtain().post("https://app.example/sso/login", null, null, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                String token = result.getJSONObject("data").getString("token");
                // Saved first so the token survives a restart, then set in memory so later
                // requests in this run carry it at once.
                SharedPreferenceUtil.saveString(WechatLoginActivity.this, "USER_TOKEN", token);
                BaseApplication.TOKEN = token;
                showTips("登录成功！");
                finish();
            }

            @Override
            public void onFailed(String error) {
                showTips(error);
            }
        });
    }
}
