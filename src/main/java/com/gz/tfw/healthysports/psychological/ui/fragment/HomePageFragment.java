/*
 * Runs the home page: a network-loaded banner, a four-column grid of eight shortcut tiles, a
 * horizontal music list and a two-column video list. The two lists are read from asset JSON files.
 * initData sets the layout managers first and then fills every list, so it relies on the bound
 * RecyclerViews. Clicks either start another activity or switch the host's main tab through the
 * MainActivity captured in onAttach. The banner is started in showBanner, paused in onStop and
 * released in onDestroy.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.gz.tfw.healthysports.psychological.MainActivity;
import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.bean.BannerData;
import com.gz.tfw.healthysports.psychological.bean.meditation.MeditationHomeMusicBean;
import com.gz.tfw.healthysports.psychological.bean.psy.BreedToolBean;
import com.gz.tfw.healthysports.psychological.player.PlayerBean;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.gz.tfw.healthysports.psychological.ui.activity.EveryDayPsyActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.MeditationMusicActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.MeditationRelaxActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.PsychologicalPaperActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.PsychologicalScienceActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.SleepModitationActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.health.HealthBloodPressureActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.health.HealthHeartRateActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.health.HealthSleepActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.psy.PsychologicalTestActivity;
import com.gz.tfw.healthysports.psychological.ui.adapter.BreedToolAdapter;
import com.gz.tfw.healthysports.psychological.ui.adapter.MyBannerAdapter;
import com.gz.tfw.healthysports.psychological.ui.adapter.meditation.MeditationHomeMusicAdapter;
import com.gz.tfw.healthysports.utils.FileUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rlv_meditation_course)
    RecyclerView courseRlv;
    @BindView(R.id.rlv_meditation_music)
    RecyclerView musicRlv;
    @BindView(R.id.rlv_meditation_video)
    RecyclerView videoRlv;

    /**
     * Host activity saved in onAttach; both "more" links and the fourth tile use it to change the
     * visible main tab.
     */
    private MainActivity mMainActivity;
    private Typeface mTypeface;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meditation_home;
    }

    @Override
    public void initView() {

    }


    /**
     * tv_more1 opens the relaxation list activity. tv_more2 switches the host to its meditation
     * tab, the same target as tile 3 in the course grid.
     */
    @OnClick({R.id.tv_more1, R.id.tv_more2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more1:
                gotoActivity(getActivity(), MeditationRelaxActivity.class);
                break;
            case R.id.tv_more2:
                mMainActivity.switchMainFragment(R.id.radio_meditation);
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requires the host to be MainActivity; any other host makes this cast throw when the
        // fragment attaches.
        mMainActivity = (MainActivity) context;
    }


    private void obtainBannerData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 3);
        // Type 3 selects the banner list. On failure, on a null result, or once the fragment has
        // left its activity, the banner is never populated and stays empty.
        XHttp.obtain().get("https://app-api.example/sleep/banner_list", params, new HttpCallBack<BannerData>() {
            @Override
            public void onSuccess(BannerData data) {
                if (data != null && getActivity() != null) {
                    showBanner(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }


    /**
     * Sets up the banner with lifecycle tracking, an adapter over the returned banner items and a
     * dot indicator, then starts it. It runs only from the success callback, once data and the
     * activity have been checked.
     */
    private void showBanner(BannerData data) {

        mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new MyBannerAdapter(getActivity(), data.getData()))
                .setIndicator(new CircleIndicator(getContext()));
        // Each slide stays for 5000 ms before the banner moves on.
        mBanner.setLoopTime(5000);
        mBanner.start(); //开始运行
    }


    @Override
    public void initData() {
        // Managers are set before the init methods below attach adapters: 4 columns for the eight
        // tiles give two full rows, the music list scrolls sideways, and videos use 2 columns.
        courseRlv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        musicRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        videoRlv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        initMeditationCourseData();
        initMeditationVideoData();
        initMusicData();
        // The two network requests go out after the local lists are built, so the lists show even
        // if a request fails.
        obtainAudioData();

        obtainBannerData();
    }


    /**
     * Requests audio type 0 and only logs the result or the error; nothing on screen depends on
     * it.
     */
    private void obtainAudioData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        XHttp.obtain().get("https://app-api.example/meditation/audio_list", params, new HttpCallBack<PlayerBean>() {
            @Override
            public void onSuccess(PlayerBean data) {
                Log.e("SleepMusicService", "onSuccess=" + data);
            }

            @Override
            public void onFailed(String errorMsg) {
                Log.e("MainActivity", "onFailed=" + errorMsg);
            }
        });
    }


    /**
     * Builds the eight shortcut tiles. tab_img and tab_name are read with the same index, so the
     * position of an item in this list is the position handled by the click switch below.
     */
    private void initMeditationCourseData() {
        List<BreedToolBean> data = new ArrayList<>();

        int[] tab_img = {
                R.drawable.ic_svg_psy_mood,
                R.drawable.ic_svg_psy_test,
                R.drawable.ic_svg_psy_epidemic,
                R.drawable.ic_svg_psy_study,
                R.drawable.ic_svg_psy_rest,
                R.drawable.ic_health_rate,
                R.drawable.ic_blood_pressure,
                R.drawable.ic_sleep,
        };
        String[] tab_name = {
                "心理文章",
                "心理测试",
                "心理科普",
                "心理FM",
                "每天心理",
                "心率",
                "血压",
                "睡眠",
        };

        for (int i = 0; i < tab_img.length; i++) {
            BreedToolBean tabBean = new BreedToolBean();
            tabBean.setImg(tab_img[i]);
            tabBean.setName(tab_name[i]);
            data.add(tabBean);
        }

        // The adapter shows tiles in the order of the data list, which is why the click positions
        // 0 to 7 map to the array order above.
        BreedToolAdapter recordAdapter = new BreedToolAdapter(getActivity(), courseRlv, data);
        courseRlv.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside 0 to 7 match no case and do nothing.
                switch (position) {
                    case 0://心理文章
                        gotoActivity(getActivity(), PsychologicalPaperActivity.class);
                        break;
                    case 1://心理测试
                        gotoActivity(getActivity(), PsychologicalTestActivity.class);
                        break;
                    case 2://心理科普
                        gotoActivity(getActivity(), PsychologicalScienceActivity.class);
                        break;
                    case 3://心理FM
                        mMainActivity.switchMainFragment(R.id.radio_meditation);
                        break;
                    case 4://每天心理
                        gotoActivity(getActivity(), EveryDayPsyActivity.class);
                        break;
                    case 5://心率
                        gotoActivity(getActivity(), HealthHeartRateActivity.class);
                        break;
                    case 6://血压
                        gotoActivity(getActivity(), HealthBloodPressureActivity.class);
                        break;
                    case 7://睡眠
                        gotoActivity(getActivity(), HealthSleepActivity.class);
                        break;


                }
            }
        });
    }

    /**
     * Fills the video grid from the meditation_video.json asset, parsed with fastjson into
     * MeditationHomeMusicBean.
     */
    private void initMeditationVideoData() {
        // musicBean is captured by the click listener, so clicks use the same parsed list the
        // adapter shows.
        MeditationHomeMusicBean musicBean = JSONObject.parseObject(FileUtil.getAssets(getActivity(), "meditation_video.json"),
                MeditationHomeMusicBean.class);
        MeditationHomeMusicAdapter musicAdapter = new MeditationHomeMusicAdapter(getActivity(), videoRlv, musicBean.getData());
        videoRlv.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The whole list is handed to the shared music service before the player opens, so
                // the player sees every item, not only the tapped one.
                BaseApplication.mSleepMusicService.setPlayrList(musicBean.getData());
                PlayerList musicList = musicAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), SleepModitationActivity.class);
                // The tapped item itself is passed under "params" for SleepModitationActivity to
                // read.
                intent.putExtra("params", musicList);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    /**
     * Same setup as the video grid, but reads meditation_music.json and opens
     * MeditationMusicActivity.
     */
    private void initMusicData() {
        MeditationHomeMusicBean musicBean = JSONObject.parseObject(FileUtil.getAssets(getActivity(), "meditation_music.json"),
                MeditationHomeMusicBean.class);
        MeditationHomeMusicAdapter musicAdapter = new MeditationHomeMusicAdapter(getActivity(), musicRlv, musicBean.getData());
        musicRlv.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaseApplication.mSleepMusicService.setPlayrList(musicBean.getData());
                PlayerList musicList = musicAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), MeditationMusicActivity.class);
                // Unlike the video path, this passes a display title (a fixed prefix plus the item
                // name) and the item id in place of the item itself.
                intent.putExtra("params", "心理健康冥想——" + musicList.getName());
                intent.putExtra("id", musicList.getId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        // The banner field can still be null if the view was never bound, so it is checked before
        // the banner is paused.
        if (mBanner != null) {
            mBanner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner once the fragment is destroyed. onStop only pauses it.
        if (mBanner != null) {
            //结束轮播
            mBanner.destroy();
        }
    }

}
