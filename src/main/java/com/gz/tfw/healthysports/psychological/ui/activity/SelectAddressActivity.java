/*
 * Shows the signed-in user's saved addresses from the server, lets the user delete one, and
 * returns a tapped address to the caller as the activity result. getAddressInfo fetches the list
 * in initData and again in onRestart. showAddress builds the adapter on the first result and swaps
 * its contents on later ones. editAddress removes a row only after the server reports success.
 * Both requests send BaseApplication.TOKEN and do nothing when it is null.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.bean.AddressListBean;
import com.gz.tfw.healthysports.psychological.bean.AddressListData;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.psychological.ui.adapter.AddressListAdapter;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressActivity extends BaseTitleActivity {

    private static final String TAG = "SelectAddressActivity";

    @BindView(R.id.rlv_address)
    RecyclerView addressRlv;
    /**
     * Null until the first non-empty list arrives. Whether it is set decides if showAddress
     * creates the adapter or refills it.
     */
    private AddressListAdapter addressListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_add_address)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                gotoActivity(AddAddressActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getAddressInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("选择地址");
        addressRlv.setLayoutManager(new LinearLayoutManager(this));
        addressRlv.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.divider), 1));
        getAddressInfo();

    }

    private void getAddressInfo() {
        // Without a token no dialog is shown and the list keeps whatever it held.
        if (BaseApplication.TOKEN == null) {
            return;
        }
        // The user cannot cancel the dialog, so it stays up until one of the callbacks below
        // dismisses it.
        XLoadingDialog.with(this).setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setMessageColor(getResources().getColor(R.color.colorPrimary))
                .setMessage("获取中...")
                .show();
        XHttp.obtain().get("https://app.example/sso/address_list", BaseApplication.TOKEN, null, new HttpCallBack<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean result) {
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();
                Log.i(TAG, "result=" + result);
                // A null result, null data or an empty list only shows a tip. Rows already in the
                // adapter are left as they were.
                if (result != null && result.getData() != null) {
                    if (result.getData().size() > 0) {
                        showAddress(result.getData());
                    } else {
                        showTips("请新增你的地址信息！");
                    }
                } else {
                    showTips("请新增你的地址信息！");
                }

            }

            @Override
            public void onFailed(String msg) {
                Log.i(TAG, "result error=" + msg);
                // A failed fetch only closes the dialog. No message is shown and the current rows
                // stay.
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();
            }
        });
    }

    private void showAddress(List<AddressListData> result) {
        if (addressListAdapter == null) {
            addressListAdapter = new AddressListAdapter(this, addressRlv, result);
            addressRlv.setAdapter(addressListAdapter);
            // Only the adapter's delete callback has behaviour. Item selection is handled by the
            // click listener below instead.
            addressListAdapter.setOnItemSelectListener(new AddressListAdapter.IAddressListener() {
                @Override
                public void item(int pos) {

                }

                @Override
                public void delectAddress(int pos) {
                    editAddress(pos);
                }
            });
            addressListAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intent intent = new Intent();
                    // Hands back the tapped AddressListData under "param" with result code 10,
                    // which the calling activity has to match when it reads the result.
                    intent.putExtra("param", addressListAdapter.getItem(position));
                    setResult(10, intent);
                    finish();
                }
            });
        } else {
            // Later loads replace the whole list in place, so the listeners stay attached to this
            // same adapter.
            addressListAdapter.removeAll();
            addressListAdapter.addAll(result);
        }
    }


    private void editAddress(int pos) {
        if (BaseApplication.TOKEN == null) {
            return;
        }
        XLoadingDialog.with(this).setMessage("删除中...").show();
        Map<String, Object> map = new HashMap<>();
        // The request is sent as type 3 with the row's id, and the loading and result messages
        // treat it as a delete.
        map.put("type", 3);
        map.put("address_id", addressListAdapter.getItem(pos).getId());
        XHttp.obtain().post("https://app.example/sso/address_update", BaseApplication.TOKEN, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();
                Log.i(TAG, "result=" + result);
                showTips("删除成功！");
                // pos is the index captured when delete was pressed, so the row is removed by that
                // position once the server answers.
                addressListAdapter.remove(pos);
                addressListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                Log.i(TAG, "result error=" + msg);
                XLoadingDialog.with(SelectAddressActivity.this).dismiss();
                showTips("删除失败！");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
