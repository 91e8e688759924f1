package com.gz.tfw.healthysports.psychological;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.player.SleepMusicService;
import com.gz.tfw.healthysports.psychological.ui.activity.WechatLoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * Runs each test against the stub backend, with the playback service created as the app's start
 * would, and MediaPlayer knowing every source as a two-minute track.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static StubServer server;

    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            server = StubServer.start();
        }
        System.setProperty("xhttp.base", server.base());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        Robolectric.setupService(SleepMusicService.class);
    }

    static HttpServer empty;

    /** A backend whose every answer is an empty body, which parses to null. */
    public static String emptyBackend() throws IOException {
        if (empty == null) {
            empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            empty.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            empty.start();
        }
        return "http://127.0.0.1:" + empty.getAddress().getPort();
    }

    /**
     * Recreates a new cls screen while its first page loads, then returns the list listId of each
     * of its fragments, once every one has an adapter.
     */
    public static List<RecyclerView> listsAfterRecreate(Class<? extends FragmentActivity> cls, int listId) {
        FragmentActivity again = Robolectric.buildActivity(cls).create().start().resume().recreate().get();
        Supplier<List<RecyclerView>> lists = () -> again.getSupportFragmentManager().getFragments().stream()
                .map(f -> (RecyclerView) f.getView().findViewById(listId)).collect(Collectors.toList());
        waitUntil(() -> lists.get().stream().allMatch(list -> list.getAdapter() != null));
        return lists.get();
    }

    /** Runs the main looper until the condition holds, while the HTTP threads answer. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in through the app's own login screen. */
    public static void signIn() {
        WechatLoginActivity login = start(WechatLoginActivity.class, null);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
    }

    /** The row view at position, laid out by the list. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The intent that activity started last, checked to open cls. */
    public static Intent next(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
