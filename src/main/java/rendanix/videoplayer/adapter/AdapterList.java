/*
 * folderVideos holds the folder's full list and shown a separate copy; filter rebuilds shown from
 * folderVideos, while the count, the binding and taps read only shown, so a row position is an
 * index into shown.
 */
package rendanix.videoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import rendanix.videoplayer.Activity.PlayerActivity;
import rendanix.videoplayer.Extara.Video;

/**
 * A folder's videos in a RecyclerView. filter shows the videos whose title holds the text; the
 * folder's own list is only read. A tap plays the row's video from the list shown.
 */
public class AdapterList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Video> folderVideos;
    private final ArrayList<Video> shown;

    public AdapterList(Context context, ArrayList<Video> videos, int folderIndex) {
        this.context = context;
        this.folderVideos = videos;
        // A copy, so clearing shown in filter never empties the caller's list.
        this.shown = new ArrayList<>(videos);
    }

    public void filter(String text) {
        shown.clear();
        for (Video video : folderVideos) {
            // Both sides are lower-cased, so "ALP" matches Alpha.mp4; an empty text is contained
            // in every title and brings the whole list back.
            if (video.getTitle().toLowerCase().contains(text.toLowerCase())) {
                shown.add(video);
            }
        }
        // The whole list is redrawn because rows can both drop out and come back.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        VideoListAdapter.bind(holder.itemView, shown.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.setAction("video_folder");
                // Read at click time rather than captured from position, so it is the row's
                // current place in shown even after a filter moved it.
                intent.putExtra("position", holder.getAdapterPosition());
                Bundle extras = new Bundle();
                // shown, not folderVideos, is sent, because the index above counts rows of the
                // filtered list; e.g. with "beta" typed, index 0 is beta.mp4.
                extras.putSerializable("ARRAYLIST", shown);
                intent.putExtra("BUNDLE", extras);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
