/*
 * Plays one entry from the list the caller sends, at the index it sends, in a VideoView created in
 * code and used as the whole screen.
 */
package rendanix.videoplayer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import java.util.ArrayList;

import rendanix.videoplayer.Extara.Video;

/** Plays the video at "position" of the list handed in Bundle "BUNDLE" under "ARRAYLIST". */
public class PlayerActivity extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Video> videos = (ArrayList<Video>) getIntent().getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
        videoView = new VideoView(this);
        setContentView(videoView);
        // Without "position" the first video plays; the index must fit the list sent, and
        // AdapterList sends the very list its rows show.
        videoView.setVideoPath(videos.get(getIntent().getIntExtra("position", 0)).getPath());
        videoView.start();
    }
}
