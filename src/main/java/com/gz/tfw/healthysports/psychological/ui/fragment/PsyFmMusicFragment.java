/*
 * Shows a horizontal row of categories and, below it, a paged list of audio rows for the selected
 * category, loaded 15 at a time from the audio_list endpoint. The category list comes in through
 * the arguments and is read back in onCreate, which also registers a broadcast receiver that
 * onDestroy unregisters. Server pages flow through obtainData into showMeditationCourseMusic,
 * which builds the row adapter once and appends later pages. Playback runs through
 * BaseApplication.mSleepMusicService: row taps start or pause it, and broadcasts with the
 * service's name and duration actions mark the playing row and its progress, but only while
 * isReceived says the page is visible.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.bean.meditation.MeditationCourseBean;
import com.gz.tfw.healthysports.psychological.bean.meditation.MeditationMusicData;
import com.gz.tfw.healthysports.psychological.bean.psy.PsyFmBean;
import com.gz.tfw.healthysports.psychological.impl.IPlayItem;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.gz.tfw.healthysports.psychological.player.SleepMusicService;
import com.gz.tfw.healthysports.psychological.ui.activity.SleepModitationActivity;
import com.gz.tfw.healthysports.psychological.ui.adapter.meditation.MeditationMusicAdapter;
import com.gz.tfw.healthysports.psychological.ui.adapter.meditation.MeditationTitleAdapter;
import com.gz.tfw.healthysports.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.decoration.DividerDecoration;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsyFmMusicFragment extends BaseFragment {

    private static final String TAG = "BaseFragment";
    /**
     * The receiver's filter and its switch both use the service's own action strings, so an intent
     * reaches a case only if its action equals one of them.
     */
    private static final String ACTION_NAME = SleepMusicService.ACTION_NAME;
    private static final String ACTION_DURECTION = SleepMusicService.ACTION_DURECTION;

    @BindView(R.id.rlv_meditation_music)
    RecyclerView meditationMusicRlv;
    @BindView(R.id.rlv_meditation_title)
    RecyclerView meditationTitleRlv;

    MeditationTitleAdapter titleAdapter;

    MeditationMusicAdapter musicAdapter;
    XLoadingView xLoadingView;

    /**
     * Index of the selected category in titleAdapter; it starts at 0 because initData marks the
     * first category selected, and a title tap uses it to clear the old highlight.
     */
    private int currentTitlePos = 0;
    /**
     * Index in musicAdapter of the row last tapped or last matched by an ACTION_NAME broadcast;
     * ACTION_DURECTION writes progress into this row, and a play tap on another row clears its
     * highlight.
     */
    private int currentPos = 0;
    private Map<Integer,List<PlayerList>> meditationPlayerMaps = new HashMap<>();

    /**
     * Category whose pages are being loaded; load-more and retry request it again, and a title tap
     * replaces it.
     */
    private MeditationMusicData mMeditationMusicData;
    List<MeditationMusicData> mMeditations;

    public PsyFmMusicFragment() {
    }

    /**
     * Puts the list in the arguments so that onCreate can read it back when the fragment is
     * rebuilt through the no-argument constructor; the cast throws ClassCastException unless the
     * list itself is Serializable.
     */
    public PsyFmMusicFragment(List<MeditationMusicData> meditationMusicDatas){
        this.mMeditations = meditationMusicDatas;
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) meditationMusicDatas);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meditation_music;
    }


    @Override
    public void initView() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments holding the data key; without any arguments getArguments returns null
        // and this line throws.
        mMeditations = (List<MeditationMusicData>) getArguments().getSerializable("data");
        // Registered once per fragment instance and paired with the unregister in onDestroy;
        // onCreate runs after attachment, so getActivity is non-null here.
        initFilter();
    }


    private void initFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NAME);
        filter.addAction(ACTION_DURECTION);
        getActivity().registerReceiver(registerReceiver,filter);
    }

    BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isReceived follows setUserVisibleHint, so a page that is not visible leaves its list
            // untouched, as does a page whose first rows have not arrived.
            if(!isReceived || musicAdapter == null){
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case ACTION_NAME:
                    // A missing id reads as 0. Every row loses its highlight and progress, and
                    // each row whose id equals the broadcast id is highlighted and becomes
                    // currentPos; for row ids 5, 7, 9 and id 7, row 1 ends selected and currentPos
                    // is 1. With no match, currentPos keeps its old value.
                    int id = intent.getIntExtra("id",0);
                    Log.i(TAG, "HealthConfig.ACTION_NAME ID = " + id);
                    for (int i = 0; i < musicAdapter.getDataLists().size(); i++) {
                        musicAdapter.getDataLists().get(i).setSelect(false);
                        musicAdapter.getDataLists().get(i).setCurrentDuration(0);
                        musicAdapter.getDataLists().get(i).setAllDuration(0);

                        if (id == musicAdapter.getDataLists().get(i).getId()) {
                            Log.i(TAG, "HealthConfig.ACTION_NAME currentPos = " + currentPos);
                            currentPos = i;
                            musicAdapter.getDataLists().get(i).setSelect(true);
                        }
                    }
                    musicAdapter.notifyDataSetChanged();
                    break;
                case ACTION_DURECTION:
                    Log.i(TAG, "HealthConfig.ACTION_DURECTION currentPos = " + currentPos);
                    // Progress comes from the time extra, 0 when absent, while the total is asked
                    // of the service directly.
                    int currentDuration = intent.getIntExtra("time",0);
                    int allDuration = BaseApplication.mSleepMusicService.getPlayAllDuration();
                    // This writes to the row at currentPos, which was last set by ACTION_NAME or
                    // by a tap, while that row is in the list.
                    if (currentPos >= musicAdapter.getDataLists().size()) {
                        break;
                    }
                    // Example: currentPos 2 in a list of 3 rows updates row 2; after a title tap
                    // empties the list, currentPos 0 meets size 0 and the check above skips the
                    // update.
                    PlayerList playerList = musicAdapter.getItem(currentPos);
                    playerList.setCurrentDuration(currentDuration);
                    playerList.setAllDuration(allDuration);
                    musicAdapter.notifyDataSetChanged();

                    break;
            }

        }
    };


    /**
     * Shows a non-cancelable loading dialog and requests page mPage of the given category, 15 rows
     * per page; the result goes to showMeditationCourseMusic, which advances mPage. A null
     * category returns before any dialog appears.
     */
    private void obtainData(final MeditationMusicData meditationMusicData){
        if(meditationMusicData == null){
            return;
        }
        XLoadingDialog.with(getActivity())
                .setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();
        Log.e(TAG, "musicData.getId()=" + meditationMusicData.getId());
        Map<String, Object> params = new HashMap<>();
        params.put("cid", meditationMusicData.getId());
        params.put("page", mPage);
        params.put("pageSize", 15);
        XHttp.obtain().get("https://api.example/psychologist/audio_list", params,
                new HttpCallBack<PsyFmBean>() {
                    @Override
                    public void onSuccess(PsyFmBean psyFmBean) {
                        // A null activity means the fragment has left it, so the callback returns
                        // without touching the dialog or views.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e(TAG, "onSuccess=" + psyFmBean);
                        XLoadingDialog.with(getActivity()).dismiss();
                        // A null response body is passed on as null, which
                        // showMeditationCourseMusic ignores.
                        showMeditationCourseMusic(psyFmBean == null ? null : psyFmBean.getData());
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isReceived gates both the receiver and the hand-off of rows to the service in the row
        // tap listeners.
        isReceived = isVisibleToUser;
        Log.e(TAG, "setUserVisibleHint=" + isVisibleToUser);
    }

    private boolean isReceived;

    private int mPage = 1;
    /**
     * The first non-empty page creates the row adapter and its listeners; later pages are appended
     * to it. Then mPage moves to the next page or the list shows completion: with last_page 3,
     * loading page 1 sets mPage to 2 and keeps load-more on, and loading page 3 calls
     * showLoadComplete with mPage staying 3.
     */
    private void showMeditationCourseMusic(final MeditationCourseBean meditationCourseBean) {
        if (meditationCourseBean == null) {
            return;
        }
        // An empty page, including a later one, shows a toast, swaps in the empty view and leaves
        // mPage unchanged.
        if (meditationCourseBean.getData() == null || meditationCourseBean.getData().size() <= 0) {
            ToastUtils.show(getActivity(), "没有数据！");
            xLoadingView.showEmpty();
            return;
        }
        xLoadingView.showContent();
        if (musicAdapter == null) {
            musicAdapter = new MeditationMusicAdapter(getActivity(), meditationMusicRlv, meditationCourseBean.getData());
            meditationMusicRlv.setAdapter(musicAdapter);

            // The two tap listeners below hand the service the data list of the page that created
            // the adapter.
            musicAdapter.setPlayMusicListener(new IPlayItem() {
                @Override
                public void playItem(int pos) {
                    if(isReceived){
                        BaseApplication.mSleepMusicService.setPlayrList(meditationCourseBean.getData());
                    }

                    // Tapping the highlighted row pauses playback and clears the row; any other
                    // row clears the highlight at currentPos, takes the highlight and is played by
                    // URL. currentPos then points at the tapped row in both cases.
                    if (musicAdapter.getItem(pos).isSelect()) {
                        BaseApplication.mSleepMusicService.pause();
                        musicAdapter.getItem(pos).setSelect(false);
                    } else {
                        musicAdapter.getItem(currentPos).setSelect(false);
                        musicAdapter.getItem(pos).setSelect(true);
                        BaseApplication.mSleepMusicService.playMusicToUrl(musicAdapter.getItem(pos));
                    }
                    currentPos = pos;
                    musicAdapter.notifyDataSetChanged();

                }
            });

            musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    if(isReceived){
                        BaseApplication.mSleepMusicService.setPlayrList(meditationCourseBean.getData());
                    }

                    // Recording the row here lets later duration broadcasts write their progress
                    // into it.
                    currentPos = position;
                    PlayerList playerList = musicAdapter.getItem(position);
                    Intent intent = new Intent(getActivity(), SleepModitationActivity.class);
                    intent.putExtra("params", playerList);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
                }
            });

            // Both retry and load-more request page mPage of whichever category is current, so
            // they follow title taps.
            musicAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                @Override
                public void onRetry() {
                    obtainData(mMeditationMusicData);
                }

                @Override
                public void onLoadMore() {
                    obtainData(mMeditationMusicData);
                }
            });

        } else {
            musicAdapter.addAll(meditationCourseBean.getData());
        }
        if(mPage < meditationCourseBean.getLast_page()){
            mPage ++ ;
            musicAdapter.isLoadMore(true);
        }else{
            musicAdapter.showLoadComplete();
        }
    }

    @Override
    public void initData() {
        // Wraps the row list so showContent and showEmpty can swap it with an empty state.
        xLoadingView = XLoadingView.wrap(meditationMusicRlv);
        meditationTitleRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        meditationMusicRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration divider = new DividerDecoration(getResources().getColor(R.color.divider), 1);
        meditationMusicRlv.addItemDecoration(divider);


        // titleAdapter is null only on the first initData. Later view creations refill the
        // existing adapter and give both adapters to the new lists.
        if(titleAdapter == null){

            titleAdapter = new MeditationTitleAdapter(getActivity(), meditationTitleRlv, mMeditations);
            meditationTitleRlv.setAdapter(titleAdapter);

            if (mMeditations != null && mMeditations.size() > 0) {
                // remembered so that loading more pages works for the first category too
                mMeditationMusicData = mMeditations.get(0);
                obtainData(mMeditations.get(0));
                // The first category is shown selected, matching the initial currentTitlePos of 0.
                mMeditations.get(0).setSelect(true);
                titleAdapter.notifyDataSetChanged();
            }
        }else {
            titleAdapter.removeAll();
            titleAdapter.addAll(mMeditations);
            meditationTitleRlv.setAdapter(titleAdapter);
            meditationMusicRlv.setAdapter(musicAdapter);
        }




        // Set on every initData; each call replaces the listener on the same title adapter.
        titleAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears the old highlight through currentTitlePos before moving it, so only one
                // title stays selected.
                titleAdapter.getItem(currentTitlePos).setSelect(false);
                titleAdapter.getItem(position).setSelect(true);
                currentTitlePos = position;
                titleAdapter.notifyDataSetChanged();
                mMeditationMusicData = titleAdapter.getItem(position);


                // A new category restarts at page 1 at its first row and clears the rows, so the
                // next addAll fills an empty list.
                mPage = 1;
                currentPos = 0;
                if (musicAdapter != null) {
                    musicAdapter.removeAll();
                }
                obtainData(mMeditationMusicData);
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver stops getting broadcasts once the
        // fragment is destroyed.
        getActivity().unregisterReceiver(registerReceiver);
    }

}
