/*
 * Runs one MediaPlayer at a time over a shared play list. The service publishes itself in
 * BaseApplication.mSleepMusicService in onCreate and clears it in onDestroy, so screens call its
 * methods directly instead of binding. playMusicToUrl either resumes the prepared current item or
 * releases the old player and prepares a new one asynchronously. The prepared callback then sets
 * the flag, announces the id and starts the one-second progress loop, and completion moves on to
 * the following item by id.
 */
package com.gz.tfw.healthysports.psychological.player;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.gz.tfw.healthysports.psychological.app.BaseApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the items of the play list with MediaPlayer. Broadcasts ACTION.NAME with the item's id when
 * a track starts and ACTION.DURECTION with the position (ms) each second while playing; at the end
 * of a track it plays the next one of the list.
 */
public class SleepMusicService extends Service {

    private static final String TAG = "SleepMusicService";
    public static final String ACTION_NAME = "com.gz.tfw.healthysports.ACTION.NAME";
    public static final String ACTION_DURECTION = "com.gz.tfw.healthysports.ACTION.DURECTION";

    /**
     * Handler on the main looper, so the progress loop runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never null, because setPlayrList replaces a null list with an empty one.
     */
    private List<PlayerList> playList = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private PlayerList current;
    /**
     * True only between the prepared callback and the next release. It guards resuming, isPlaying
     * and getPlayAllDuration against a player that is not ready.
     */
    private boolean prepared;

    /**
     * Sends the position, then reposts itself after 1000 ms. It ends on its own at the first tick
     * after a pause or the end of a track, because isPlaying is then false.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                sendBroadcast(new Intent(ACTION_DURECTION).putExtra("time", mediaPlayer.getCurrentPosition()));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes this instance for the screens. Until this runs, after BaseApplication.onCreate
        // starts the service, the static field is null.
        BaseApplication.mSleepMusicService = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it is reached only through the static
        // reference.
        return null;
    }

    public void setPlayrList(List<PlayerList> list) {
        // The list is stored as given, not copied, so the caller's later changes to it are seen by
        // playNext.
        playList = list == null ? new ArrayList<>() : list;
    }

    public List<PlayerList> getPlayrList() {
        return playList;
    }

    /**
     * Resumes the item when it is the paused current one, else plays it from the start.
     */
    public void playMusicToUrl(PlayerList item) {
        if (item == null) {
            return;
        }
        // The same id while prepared means the player already holds this track, so it resumes
        // instead of reloading. current is not null here, because prepared is only set after
        // current has been assigned.
        if (prepared && item.getId() == current.getId()) {
            startPlaying();
            return;
        }
        // Frees the old player and clears prepared first, so a resume check cannot match until the
        // new track is ready.
        release();
        current = item;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // Runs when prepareAsync finishes. Starting is only valid from here on, so ACTION_NAME
        // marks the moment the track really begins.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            sendBroadcast(new Intent(ACTION_NAME).putExtra("id", item.getId()));
            startPlaying();
        });
        // At the end of a track the next list item is played. After the last item playNext finds
        // nothing and playback stops.
        mediaPlayer.setOnCompletionListener(mp -> playNext());
        try {
            mediaPlayer.setDataSource(item.getUrl());
            // Asynchronous, so loading from a network URL does not block the calling thread.
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + item.getUrl(), e);
        }
    }

    /**
     * Starts only if the player is not already running, then restarts the loop. Removing the loop
     * first keeps exactly one loop even when resume is tapped twice.
     */
    private void startPlaying() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    /**
     * Finds the current item by id and plays the one after it. The bound i + 1 < size never
     * matches the last entry, so the last item, or an id no longer in the list, ends playback.
     * Example: with list ids 5, 7, 9, current 7 plays 9, while current 9 plays nothing.
     */
    private void playNext() {
        for (int i = 0; i + 1 < playList.size(); i++) {
            if (playList.get(i).getId() == current.getId()) {
                playMusicToUrl(playList.get(i + 1));
                return;
            }
        }
    }

    /**
     * Pausing also ends the progress loop at its next tick, because isPlaying turns false.
     */
    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /**
     * Length of the current track in ms, 0 before it is prepared.
     */
    public int getPlayAllDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Stops the loop and clears prepared before freeing the player, leaving the service ready for
     * a new track. With no player it only clears the flag and the pending loop.
     */
    private void release() {
        handler.removeCallbacks(progress);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Frees the player and clears the static reference, so screens no longer reach this
        // instance.
        release();
        BaseApplication.mSleepMusicService = null;
        super.onDestroy();
    }
}
