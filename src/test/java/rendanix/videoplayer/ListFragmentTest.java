/*
 * Checks FolderVideoActivity as reached by tapping the launcher's folder row 1: its title and
 * rows, search by title, which hides the title while open and leaves the folder's list untouched,
 * and playing a filtered row.
 */
package rendanix.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import rendanix.videoplayer.Pager.FolderVideoActivity;
import rendanix.videoplayer.fragments.FolderFragment;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {
    private FolderVideoActivity activity;

    @Before
    public void openFolder() throws Exception {
        Device.registerMediaStore();
        Device.addVideo("/sdcard/DCIM/x.mp4", 0, 0);
        Device.addVideo("/sdcard/Movies/Alpha.mp4", 61_000, 0);
        Device.addVideo("/sdcard/Movies/beta.mp4", 0, 0);
        // Row 1 is Movies, since DCIM's x.mp4 was added first; an odd row opens the folder at
        // once, and that intent starts the activity here.
        activity = Robolectric.buildActivity(FolderVideoActivity.class,
                shadowOf(FolderFragmentTest.tap(Device.start(), 1)).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheTappedFolderNameAndItsVideos() {
        assertEquals("Movies", ((TextView) activity.findViewById(R.id.title)).getText());
        // 61000 ms shows as 01:01 and a size of 0 as 0.00 MB.
        assertEquals(Arrays.asList("Alpha.mp4 | 01:01  0.00 MB", "beta.mp4 | 00:00  0.00 MB"),
                Device.rows(activity.findViewById(R.id.rvList)));
    }

    @Test
    public void withNoFolderTappedTheListStaysEmpty() {
        // -1 marks that no folder was tapped; the screen is then expected to set no adapter.
        Glob.pos = -1;
        FolderVideoActivity empty = Robolectric.setupActivity(FolderVideoActivity.class);
        assertNull(((RecyclerView) empty.findViewById(R.id.rvList)).getAdapter());
    }

    @Test
    public void searchFiltersByTitleAndClosingShowsAllAndTheTitle() {
        SearchView search = activity.findViewById(R.id.search);
        View title = activity.findViewById(R.id.title);
        RecyclerView list = activity.findViewById(R.id.rvList);
        search.setIconified(false);
        assertEquals(View.GONE, title.getVisibility());
        // Upper case still matches Alpha.mp4, since matching ignores case.
        search.setQuery("ALP", false);
        assertEquals(Collections.singletonList("Alpha.mp4 | 01:01  0.00 MB"), Device.rows(list));
        // An empty query is expected to bring both videos back.
        search.setQuery("", false);
        assertEquals(2, Device.rows(list).size());
        search.setIconified(true);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(2, Device.rows(list).size());
        // The folder's own list must still hold both videos after filtering.
        assertEquals(2, FolderFragment.folderList.get(1).videoList.size());
    }

    @Test
    public void tapOnAFilteredRowPlaysThatVideo() {
        SearchView search = activity.findViewById(R.id.search);
        search.setIconified(false);
        search.setQuery("beta", false);
        RecyclerView list = activity.findViewById(R.id.rvList);
        Device.rows(list);
        list.getChildAt(0).performClick();
        // Filtered row 0 must play beta.mp4, not the folder's first video, Alpha.mp4.
        assertEquals("/sdcard/Movies/beta.mp4", Device.playing(activity));
    }
}
