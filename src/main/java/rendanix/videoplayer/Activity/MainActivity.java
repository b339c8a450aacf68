/*
 * Launcher screen: inflates activity_main and fills its videos and folders containers with a
 * VideosFragment and a FolderFragment.
 */
package rendanix.videoplayer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import rendanix.videoplayer.R;
import rendanix.videoplayer.fragments.FolderFragment;
import rendanix.videoplayer.fragments.VideosFragment;

/** The launcher: all videos above, their folders below. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores both fragments
        // itself, so adding them again would put a second copy in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.videos, new VideosFragment())
                    .add(R.id.folders, new FolderFragment())
                    .commit();
        }
    }
}
