package com.gz.tfw.healthysports.psychological.app;

import android.app.Application;
import android.content.Intent;

import com.gz.tfw.healthysports.psychological.player.SleepMusicService;
import com.gz.tfw.healthysports.utils.SharedPreferenceUtil;

public class BaseApplication extends Application {

    /**
     * Login token, null while logged out. Read from "USER_TOKEN" at start.
     */
    public static String TOKEN;
    /**
     * Set by the service itself once it is created.
     */
    public static SleepMusicService mSleepMusicService;

    @Override
    public void onCreate() {
        super.onCreate();
        TOKEN = SharedPreferenceUtil.getString(this, "USER_TOKEN");
        startService(new Intent(this, SleepMusicService.class));
    }
}
