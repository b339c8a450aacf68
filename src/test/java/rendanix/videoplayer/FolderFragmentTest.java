/*
 * Checks MainActivity's folder list: videos grouped by parent folder in order of first appearance,
 * a count per folder, and taps. An even row is expected to show a dialog and open
 * FolderVideoActivity once the ad fails or, offline, after one second; an odd row opens it at
 * once, and Glob gets the folder's index and name.
 */
package rendanix.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import rendanix.videoplayer.Activity.MainActivity;
import rendanix.videoplayer.Pager.FolderVideoActivity;

@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {
    @Before
    public void fillMediaStore() {
        // Each test starts with three videos: Movies first, then DCIM, then Movies again.
        Device.registerMediaStore();
        Device.addVideo("/sdcard/Movies/a.mp4", 0, 0);
        Device.addVideo("/sdcard/DCIM/b.mp4", 0, 0);
        Device.addVideo("/sdcard/Movies/c.mp4", 0, 0);
    }

    @Test
    public void videosAreGroupedByFolderInOrderOfFirstAppearance() throws Exception {
        MainActivity activity = Device.start();
        // a.mp4 and c.mp4 share Movies, listed first because a.mp4 came first; DCIM holds only
        // b.mp4.
        assertEquals(Arrays.asList("Movies | 2 videos", "DCIM | 1 videos"),
                Device.rows(activity.findViewById(R.id.listview_folders)));
    }

    @Test
    public void anEmptyStoreGivesNoFolders() throws Exception {
        // Replaces the provider filled in fillMediaStore with an empty one.
        Device.registerMediaStore();
        assertEquals(0, Device.rows(Device.start().findViewById(R.id.listview_folders)).size());
    }

    @Test
    public void evenRowOnlineOpensTheFolderOnceTheAdFails() throws Exception {
        MainActivity activity = tap(Device.start(), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing starts yet: the ad's error is posted to the main looper and has not run.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Running that error is expected to close the dialog and start the folder screen.
        Device.idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, Glob.pos);
        assertEquals("Movies", Glob.foldername);
        assertOpened(activity);
    }

    @Test
    public void evenRowOfflineOpensTheFolderAfterASecond() throws Exception {
        Device.goOffline();
        MainActivity activity = tap(Device.start(), 0);
        // At 999 ms nothing has started; the next millisecond reaches the one-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpened(activity);
    }

    @Test
    public void oddRowOpensTheFolderAtOnce() throws Exception {
        MainActivity activity = tap(Device.start(), 1);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("DCIM", Glob.foldername);
        assertOpened(activity);
    }

    static void assertOpened(MainActivity activity) {
        // Consumes the started intent, so it can be checked once per tap.
        assertEquals(FolderVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static MainActivity tap(MainActivity activity, int position) {
        ListView folders = activity.findViewById(R.id.listview_folders);
        // Laying the list out creates the row views to click.
        Device.rows(folders);
        folders.performItemClick(folders.getChildAt(position), position, position);
        return activity;
    }
}
