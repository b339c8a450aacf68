/*
 * Robolectric helpers: they fill MediaProvider with video rows, cut the network, start
 * MainActivity and wait for its folder list, lay lists out to read their rows, and open the player
 * a tap started. Work posted to the main looper runs when idle is called.
 */
package rendanix.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rendanix.videoplayer.Activity.MainActivity;
import rendanix.videoplayer.Activity.PlayerActivity;

/** The host as the tests and StartApp use it: the media store, the app's start and its lists. */
public class Device {
    public static void registerMediaStore() {
        // "media" is the authority of MediaStore's URIs, so resolver inserts and queries reach
        // this provider; each call installs a new, empty instance, which
        // anEmptyStoreGivesNoFolders relies on.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    public static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // Leaves ConnectivityManager with no active network, as when offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Duration is in milliseconds and size in bytes, the media store's units; the display name is
     * the file name, e.g. a.mp4.
     */
    public static void addVideo(String path, long durationMs, long size) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        values.put(MediaStore.Video.Media.SIZE, size);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Starts the launcher and waits until the folder list has loaded off the UI thread. */
    public static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView folders = activity.findViewById(R.id.listview_folders);
        // Up to 500 rounds of a 10 ms sleep and an idle, about five seconds: the sleep lets
        // loading run, the idle runs what it posted; on timeout it returns anyway.
        for (int i = 0; i < 500 && folders.getAdapter() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        return activity;
    }

    /** Opens the player that from started last and returns the path that it plays. */
    public static String playing(Activity from) {
        // Consumes the recorded intent, so the next call sees the one started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // Null unless start was called, so a path that was set but not started reads as not
        // playing.
        return shadowOf(video).getCurrentVideoState() == ShadowVideoView.START ? shadowOf(video).getVideoPath() : null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows that a list shows, each as "text1 | text2". */
    public static List<String> rows(ViewGroup list) {
        // A list adds row views only during layout, so it is laid out at 480 by 2000 pixels first;
        // rows below that height are not children and are left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(android.R.id.text1)).getText() + " | "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        return rows;
    }
}
