/*
 * Reads the videos by creating an anonymous VideosFragment whose instance initializer runs
 * loadVideos with the given context, then returning that instance's arrayList_video.
 */
package rendanix.videoplayer.adapter;

import android.content.Context;

import java.util.ArrayList;

import rendanix.videoplayer.Extara.Video;
import rendanix.videoplayer.fragments.VideosFragment;

/** The media store's videos, read as VideosFragment reads them. */
public class SystemMediaQuery {
    public static ArrayList<Video> getTrackList(final Context context) {
        return new VideosFragment() {
            {
                loadVideos(context);
            }
        }.arrayList_video;
    }
}
