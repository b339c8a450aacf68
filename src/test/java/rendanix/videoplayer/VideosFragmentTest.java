/*
 * Checks the launcher's all-videos list: row text, banners online and offline, a tap playing the
 * tapped video, and recents keeping each tapped path once with the latest last.
 */
package rendanix.videoplayer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import rendanix.videoplayer.Activity.MainActivity;
import rendanix.videoplayer.Extara.Video;
import rendanix.videoplayer.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {
    @Before
    public void fillMediaStore() {
        Device.registerMediaStore();
        // 125000 ms is 2:05; 3670016 bytes are 3.5 × 1048576, shown as 3.50 MB.
        Device.addVideo("/sdcard/Movies/a.mp4", 125_000, 3_670_016);
        // 3725000 ms is 62 min 5 s, expected as 62:05 with no hour part; 3221225472 bytes are 3072
        // × 1048576 and need a long literal, being past the int range.
        Device.addVideo("/sdcard/Movies/b.mp4", 3_725_000, 3_221_225_472L);
    }

    @Test
    public void startShowsAllVideosAndTheirFolders() throws Exception {
        MainActivity activity = Device.start();
        assertEquals(2, Device.rows(activity.findViewById(R.id.listview_video)).size());
        assertEquals(Collections.singletonList("Movies | 2 videos"),
                Device.rows(activity.findViewById(R.id.listview_folders)));
    }

    @Test
    public void rowsShowTitleDurationAndSize() throws Exception {
        MainActivity activity = Device.start();
        assertEquals(Arrays.asList("a.mp4 | 02:05  3.50 MB", "b.mp4 | 62:05  3072.00 MB"),
                Device.rows(activity.findViewById(R.id.listview_video)));
        // Online, the banner view is expected to be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsize).getVisibility());
    }

    @Test
    public void bannersAreHiddenOffline() throws Exception {
        Device.goOffline();
        MainActivity activity = Device.start();
        // Both fragments hold an adsize view, so each is looked up inside its own container.
        assertEquals(View.GONE, activity.findViewById(R.id.videos).findViewById(R.id.adsize).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.folders).findViewById(R.id.adsize).getVisibility());
    }

    @Test
    public void tapPlaysTheTappedVideo() throws Exception {
        MainActivity activity = Device.start();
        ListView list = activity.findViewById(R.id.listview_video);
        Device.rows(list);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("/sdcard/Movies/b.mp4", Device.playing(activity));
    }

    @Test
    public void tapsKeepEachPathOnceInRecentsWithTheLastTappedLast() throws Exception {
        MainActivity activity = Device.start();
        ListView list = activity.findViewById(R.id.listview_video);
        Device.rows(list);
        // Taps a, b, then a again; a's first entry is expected to go, leaving b before a.
        for (int position : new int[]{0, 1, 0}) {
            list.performItemClick(list.getChildAt(position), position, position);
        }
        ArrayList<String> paths = new ArrayList<>();
        // A second helper on the same context opens the recent.db the app wrote.
        for (Video video : new DatabaseHelper(activity).getAllRecent()) {
            paths.add(video.getPath());
        }
        assertEquals(Arrays.asList("/sdcard/Movies/b.mp4", "/sdcard/Movies/a.mp4"), paths);
    }
}
