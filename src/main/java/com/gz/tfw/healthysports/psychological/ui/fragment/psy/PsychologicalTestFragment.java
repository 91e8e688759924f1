/*
 * Shows a paged list of psychological test papers for one category, requesting 10 at a time with
 * the category id and page number. initData wraps the list in a loading view and starts the first
 * request. Each successful reply either creates the adapter, wiring item clicks and load-more, or
 * appends to it, then compares mPage with the reply's last page to choose between loading more and
 * finishing. Clicking a paper needs a login token: without one it opens WechatLoginActivity,
 * otherwise PsychologicalTestingActivity with the paper id. mPage and testAdapter are the state
 * carried between requests.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment.psy;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.bean.psy.PsychologicalTestBean;
import com.gz.tfw.healthysports.psychological.bean.psy.PsychologicalTestRoot;
import com.gz.tfw.healthysports.psychological.ui.activity.WechatLoginActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.psy.PsychologicalTestingActivity;
import com.gz.tfw.healthysports.psychological.ui.adapter.PsychologicalTestAdapter;
import com.gz.tfw.healthysports.psychological.ui.fragment.BaseFragment;
import com.gz.tfw.healthysports.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.Map;

/**
 * 心理测试列表
 */
public class PsychologicalTestFragment extends BaseFragment {

    @BindView(R.id.rlv_psy)
    RecyclerView psyTestRlv;


    /**
     * Created on the first successful reply; being non-null afterwards means later pages are
     * appended.
     */
    PsychologicalTestAdapter testAdapter;

    /**
     * Set in initData by wrapping the list; its retry click re-runs the current request.
     */
    XLoadingView xLoadingView;

    /**
     * 当前页码: the next page to request, starting at 1. It advances only after a page is shown
     * and more pages remain.
     */
    private int mPage = 1;
    private int mCid;

    /**
     * Leaves mCid at 0 here; onCreate then reads it from the arguments.
     */
    public PsychologicalTestFragment() {
    }

    /**
     * cid is sent as cate_id on every request. It is kept in the arguments, so a fragment that the
     * system recreates asks for the same category.
     */
    public PsychologicalTestFragment(int cid) {
        mCid = cid;
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding "cid"; it is re-read even when the cid constructor already
        // set the field.
        mCid = getArguments().getInt("cid");
    }

    @Override
    public void initView() {

    }

    /**
     * Requests page mPage; the loading dialog shown first is dismissed in either callback once an
     * activity is present.
     */
    private void obtainData() {
        XLoadingDialog.with(getActivity()).show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cate_id", mCid);
        map.put("page", mPage);
        // 每次请求10个数据
        map.put("pageSize", 10);
        XHttp.obtain().get("https://service.example/psychologist/evaluation_paper", map, new HttpCallBack<PsychologicalTestRoot>() {
            @Override
            public void onSuccess(PsychologicalTestRoot psychologicalTestRoot) {
                // When the fragment has lost its activity by the time the reply arrives, it
                // returns before touching the dialog, toast or list.
                if (getActivity() == null) {
                    return;
                }
                Log.e("PSY", "onSuccess=" + psychologicalTestRoot);
                XLoadingDialog.with(getActivity()).dismiss();
                // A missing root or data only shows a toast; the list and mPage stay unchanged.
                if (psychologicalTestRoot != null && psychologicalTestRoot.getData() != null) {
                    showPaperLists(psychologicalTestRoot.getData());
                } else {
                    ToastUtils.show(getActivity(), "没有数据");
                }
            }

            @Override
            public void onFailed(String message) {
                if (getActivity() == null) {
                    return;
                }
                Log.e("PSY", "onFailed=" + message);
                // mPage is not changed on failure, so a retry asks for the same page again.
                ToastUtils.show(getActivity(), message);
                XLoadingDialog.with(getActivity()).dismiss();
            }
        });
    }

    private void showPaperLists(PsychologicalTestBean data) {
        if (testAdapter == null) {
            testAdapter = new PsychologicalTestAdapter(getActivity(), psyTestRlv, data.getData());
            psyTestRlv.setAdapter(testAdapter);
            testAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Without a login token the test is not opened, since results could not be
                    // recorded.
                    if (BaseApplication.TOKEN == null) {
                        ToastUtils.show(getActivity(), "还未登录，无法记录测试数据，请先登录吧！");
                        gotoActivity(getActivity(), WechatLoginActivity.class);
                        return;
                    }
                    // The paper id is turned into a string before being passed to the testing
                    // activity.
                    gotoActivity(getActivity(), PsychologicalTestingActivity.class, testAdapter.getItem(pos).getId() + "");
                }
            });

            testAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onRetry() {
                    // Retry and load-more both call obtainData, which asks for mPage, already
                    // advanced after the last successful page.
                    obtainData();
                }

                @Override
                public void onLoadMore() {
                    obtainData();
                }
            });

        } else {
            // Later pages are appended to the existing adapter instead of replacing its items.
            testAdapter.addAll(data.getData());
        }

        // With last_page 3: page 1 sets mPage to 2 and keeps loading on; page 2 sets it to 3; page
        // 3 fails 3 < 3, so loading is marked complete and mPage stays 3.
        if (mPage < data.getLast_page()) {
            testAdapter.isLoadMore(true);
            mPage++;
        } else {
            testAdapter.showLoadComplete();
        }
    }

    @Override
    public void initData() {
        // The loading view must exist before the first request, so that its retry listener is set.
        xLoadingView = XLoadingView.wrap(psyTestRlv);
        psyTestRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtainData();
            }
        });
        // The first request uses page 1, because mPage starts at 1.
        obtainData();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain rlv_psy for the generated binding.
        return R.layout.fragment_psychological_test;

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
