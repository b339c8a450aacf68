/*
 * Lists every video in external media storage with its size and duration, shows a banner ad when a
 * network is available, and opens PlayerActivity on a tap. loadVideos fills arrayList_video from a
 * MediaStore query on the main thread before the adapter is built over that same list. Each tap
 * first updates the recent-videos records through DatabaseHelper, removing any entry for the
 * tapped path with deleteLastOne and adding it again, and then hands the whole list and the tapped
 * position to the player.
 */
package rendanix.videoplayer.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rendanix.videoplayer.Activity.PlayerActivity;
import rendanix.videoplayer.Extara.Video;
import rendanix.videoplayer.R;
import rendanix.videoplayer.adapter.VideoListAdapter;
import rendanix.videoplayer.database.DatabaseHelper;

public class VideosFragment extends Fragment {
    private final String TAG = getTag();
    public ArrayList<Video> arrayList_video = new ArrayList<>();
    VideoListAdapter videoListAdapter;
    View view;
    ListView listview_video;

    DatabaseHelper db;
    Context context;
    private AdView mAdView;
    LinearLayout adsize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.videos_fragment, container, false);
        context = container.getContext();

        // Runs before the adapter is created so the adapter starts with the full list; it uses
        // getActivity while the later steps use the container's context.
        loadVideos(getActivity());
        initView(view);

        mAdView = view.findViewById(R.id.adView);
        adsize = view.findViewById(R.id.adsize);

        if (isOnline()) {
            adsize.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequest.Builder().build());
        } else
            adsize.setVisibility(View.GONE);

        db = new DatabaseHelper(getActivity());

        videoListAdapter = new VideoListAdapter(getActivity(), arrayList_video);
        listview_video.setAdapter(videoListAdapter);

        listview_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                // The stored recent entries are scanned by path to see whether the tapped video is
                // already recorded.
                ArrayList<Video> arrayList = db.getAllRecent();
                String path = arrayList_video.get(i).getPath();
                boolean flag = false;
                Integer id = null;

                // Stops at the first match; flag and id are always set together, so exactly one of
                // the two blocks below runs.
                for (int i1 = 0; i1 < arrayList.size(); i1++) {

                    if (path.equals(arrayList.get(i1).getPath())) {
                        id = 1;
                        flag = true;
                        break;
                    }

                }

                // Path already recorded: the old entry is removed and a new one added. Example: a
                // match at index 2 sets flag and id, so delete then add.
                if (flag) {
                    db.deleteLastOne(path);
                    db.addUserDetail(arrayList_video.get(i).getPath(),
                            arrayList_video.get(i).getTitle(),
                            arrayList_video.get(i).getDuration());
                }

                // Path not recorded: id is still null, so only an add happens.
                if (id == null) {
                    db.addUserDetail(arrayList_video.get(i).getPath(),
                            arrayList_video.get(i).getTitle(),
                            arrayList_video.get(i).getDuration());
                }

                // The whole list is passed serialized in a Bundle with the tapped index, so the
                // player can move through the same list.
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.setAction("video_folder");
                intent.putExtra("position", i);
                Bundle extras = new Bundle();
                extras.putSerializable("ARRAYLIST",arrayList_video);
                intent.putExtra("BUNDLE",extras);
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    protected void initView(View view) {
        listview_video = view.findViewById(R.id.listview_video);
    }

    protected void loadVideos(Context context) {
        // The projection order fixes the column indexes read below, 0 path, 1 name, 2 duration, 3
        // size; with no selection and no sort order, all videos come back in the provider's
        // default order.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE
                },
                null,
                null,
                null
        );
        if (cursor != null) {
            // Cleared first so calling this again does not duplicate entries.
            arrayList_video.clear();

                while (cursor.moveToNext()) {

                    Video video = new Video();

                    String path = cursor.getString(0);
                    String name = cursor.getString(1);
                    int duration = cursor.getInt(2);
                    long size = cursor.getLong(3);

                    // Example: 1,572,864 bytes gives 1536 KB, then 1.5 MB, formatted as 1.50.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    // whole kilobytes first, then megabytes as float
                    String fileSize = decimalFormat.format(size / 1024 / 1024.0F);
                    Log.d("VIDEO", "" + fileSize);

                    // Whole minutes, then the leftover seconds. Example: 125000 ms gives 2 minutes
                    // and 125 - 120 = 5 seconds, shown as 02:05; past an hour the minutes keep
                    // growing, so 3725000 ms shows as 62:05.
                    String durationText = String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(duration),
                            TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(duration)));
                    video.setTitle(name);
                    video.setDuration(durationText);
                    video.setPath(path);
                    video.setSize(fileSize+" MB");
                    arrayList_video.add(video);

                }
            cursor.close();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A network that is still connecting also counts as online; context must already be set, as
     * onCreateView does before calling this.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

}
