/*
 * Fetches articles of one category from the article_list endpoint and shows them in a paged list
 * whose rows open PsyPaperViewActivity with the row's URL. onCreate reads the category id from the
 * arguments, initData wraps the list in a loading view and requests the first page, and each
 * response goes through showPaperData, which creates the adapter once, appends later pages and
 * moves mPage forward. Load-more and retry both call obtainData again for the current mPage.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.psy.PsyPaperRoot;
import com.gz.tfw.healthysports.psychological.ui.activity.PsyPaperViewActivity;
import com.gz.tfw.healthysports.psychological.ui.adapter.PsychologicalPaperAdapter;
import com.gz.tfw.healthysports.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged article list for the category id passed to the constructor and kept in the arguments, 10
 * per page, starting at page 1.
 */
public class PsychologicalPaperFragment extends BaseFragment {

    private static final String TAG = "PsychologicalPaperFragment";
    /**
     * Category id sent as category_id; restored from the arguments in onCreate.
     */
    private int mId;
    /**
     * Next page to request; it rises only after a page arrives with rows and last_page is above
     * it.
     */
    private int mPage = 1;

    public PsychologicalPaperFragment() {
    }

    public PsychologicalPaperFragment(int id) {
        this.mId = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }

    @BindView(R.id.rlv_psy_paper)
    RecyclerView psyPaperRlv;

    PsychologicalPaperAdapter paperAdapter;
    XLoadingView xLoadingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_psy_paper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, which only the id constructor sets; a Bundle without the id key
        // yields 0.
        mId = getArguments().getInt("id");
    }

    @Override
    public void initView() {

    }

    @Override
    protected void bindView(View parent, Bundle savedInstanceState) {
        super.bindView(parent, savedInstanceState);
    }

    @Override
    public void initData() {
        xLoadingView = XLoadingView.wrap(psyPaperRlv);
        psyPaperRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        obtainData();
    }


    private void obtainData() {
        // The dialog is dismissed in both callbacks as long as the activity is still there.
        XLoadingDialog.with(getActivity())
                .setMessage("获取数据中...")
                .show();
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", mId);
        params.put("page", mPage);
        params.put("pageSize", 10);
        XHttp.obtain().get("https://api.example/psychologist/article_list", params, new HttpCallBack<PsyPaperRoot>() {
            @Override
            public void onSuccess(PsyPaperRoot psyPaperRoot) {
                // A null activity means the fragment has left it, so neither the dialog nor the
                // list is touched.
                if (getActivity() == null) {
                    return;
                }
                Log.e(TAG, "onSuccess=" + psyPaperRoot);
                XLoadingDialog.with(getActivity()).dismiss();
                showPaperData(psyPaperRoot);
            }

            @Override
            public void onFailed(String error) {
                if (getActivity() == null) {
                    return;
                }
                XLoadingDialog.with(getActivity()).dismiss();
                ToastUtils.show(getActivity(), error);
            }
        });


    }

    /**
     * Any null level or an empty list, on any page, shows the empty view and keeps mPage.
     */
    private void showPaperData(PsyPaperRoot psyPaperRoot) {
        if (psyPaperRoot == null || psyPaperRoot.getData() == null || psyPaperRoot.getData().getData() == null) {
            xLoadingView.showEmpty();
            return;
        }
        if (psyPaperRoot.getData().getData().size() <= 0) {
            xLoadingView.showEmpty();
            return;
        }
        if (paperAdapter == null) {
            paperAdapter = new PsychologicalPaperAdapter(getActivity(), psyPaperRlv, psyPaperRoot.getData().getData());
            psyPaperRlv.setAdapter(paperAdapter);

            paperAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Each row opens the viewer with that row's URL as the payload passed to
                    // gotoActivity.
                    gotoActivity(getActivity(), PsyPaperViewActivity.class, paperAdapter.getItem(position).getUrl());
                }
            });
            paperAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onRetry() {
                    obtainData();
                }

                @Override
                public void onLoadMore() {
                    obtainData();
                }
            });
        } else {
            paperAdapter.addAll(psyPaperRoot.getData().getData());
        }
        // With last_page 2: page 1 turns load-more on and sets mPage to 2; page 2 shows completion
        // and mPage stays 2.
        if (mPage < psyPaperRoot.getData().getLast_page()) {
            paperAdapter.isLoadMore(true);
            mPage++;
        } else {
            paperAdapter.showLoadComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
