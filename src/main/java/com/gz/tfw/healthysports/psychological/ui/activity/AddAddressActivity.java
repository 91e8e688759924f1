/*
 * Reads the three form fields only when save is tapped and posts them together with
 * BaseApplication.TOKEN. On success it shows a tip and finishes, returning to the previous screen.
 * On failure it shows the message and keeps the form open, so the typed input is not lost.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.widget.EditText;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * Form for a new address, sent to address_update as an add (type 1); closes when saved.
 */
public class AddAddressActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_save_address).setOnClickListener(v -> saveAddress());
    }

    @Override
    public void initData() {
        titleTv.setText("新增地址");
    }

    /**
     * Returns a field's current text. Values are sent as typed, empty strings included, since
     * nothing here validates them.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    private void saveAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("name", text(R.id.et_name));
        map.put("phone", text(R.id.et_phone));
        map.put("address", text(R.id.et_address));
        // TOKEN is null while logged out, and it is passed on as it is.
        XHttp.obtain().post("https://app.example/sso/address_update", BaseApplication.TOKEN, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                showTips("添加成功！");
                finish();
            }

            @Override
            public void onFailed(String msg) {
                showTips(msg);
            }
        });
    }
}
