/*
 * ListView adapter for videos on the platform two-line row; its static bind also fills
 * AdapterList's rows, so both lists format a video alike.
 */
package rendanix.videoplayer.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import rendanix.videoplayer.Extara.Video;

/** A row a video: its title, then its duration and size. */
public class VideoListAdapter extends ArrayAdapter<Video> {
    public VideoListAdapter(Activity activity, ArrayList<Video> videos) {
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, videos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super inflates or reuses the row and puts the item's toString in text1; bind overwrites
        // it.
        View row = super.getView(position, convertView, parent);
        bind(row, getItem(position));
        return row;
    }

    /**
     * Duration and size are shown as stored, joined by two spaces, e.g. "02:05  3.50 MB".
     */
    static void bind(View row, Video video) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(video.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(video.getDuration() + "  " + video.getSize());
    }
}
