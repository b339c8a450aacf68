/*
 * Groups the device's videos by parent folder and lists the folders; tapping one records its index
 * and name in Glob and opens FolderVideoActivity, with an interstitial ad on the way. onCreateView
 * sets the context, prepares an AdMob interstitial and the banner, then starts LoadVideoAsync,
 * whose background media query feeds getFolders on the main thread to fill the static folderList.
 * ListFragment reads folderList and Glob.pos, so the list must be built before a folder is opened.
 * Even positions go through the arc progress dialog and a Facebook interstitial before navigating,
 * while odd positions navigate at once and then try the AdMob interstitial.
 */
package rendanix.videoplayer.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import rendanix.videoplayer.Extara.Video;
import rendanix.videoplayer.Folder.FolderItem;
import rendanix.videoplayer.Glob;
import rendanix.videoplayer.Pager.FolderVideoActivity;
import rendanix.videoplayer.R;
import rendanix.videoplayer.adapter.AdapterFolder;
import rendanix.videoplayer.adapter.FolderListViewAdapter;
import rendanix.videoplayer.adapter.SystemMediaQuery;
import rendanix.videoplayer.fbads.ArcConfiguration;
import rendanix.videoplayer.fbads.SimpleArcDialog;
import rendanix.videoplayer.fbads.SimpleArcLoader;
import rendanix.videoplayer.utils.SpacesItemDecoration;

public class FolderFragment extends Fragment {
    private final String TAG = getTag();
    private AdapterFolder adapter;
    RecyclerView rList;
    ListView listview_folders;
    /**
     * Static so ListFragment can read a folder's videos by index; each grouping pass replaces it
     * with a new list rather than appending.
     */
    public static ArrayList<FolderItem> folderList;
    /**
     * Holds the list passed to the most recent grouping pass.
     */
    public static ArrayList<Video> videoList;
    SimpleArcDialog ArcLoader;
    FolderItem item;
    View view;
    Context context;

    private AdView mAdView;
    LinearLayout adsize;
    FolderListViewAdapter folderListViewAdapter;
    private InterstitialAd interstitialAdFB;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must be set first: createAdmobFullAd and isOnline both use this context.
        context = container.getContext();
        ArcLoader = new SimpleArcDialog(getActivity());

        // The field must be assigned before loadAdmobAd, which calls loadAd on it; the listener
        // set inside also requests a new ad whenever one is closed.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd(); // AdMob Full Ad

        view = inflater.inflate(R.layout.folders_fragment, container, false);
        initView(view);

        mAdView = view.findViewById(R.id.adView);
        adsize = view.findViewById(R.id.adsize);

        // The banner container is hidden when no network is active or connecting, so an ad that
        // cannot load takes no space.
        if (isOnline()) {
            adsize.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequest.Builder().build());
        } else
            adsize.setVisibility(View.GONE);

        // The media query runs off the main thread; the list gets its adapter only when
        // onPostExecute calls getFolders, so until then there are no rows to tap.
        new LoadVideoAsync().execute();

        listview_folders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The row position indexes folderList directly, which holds because the adapter is
                // built from that same list.
                item = folderList.get(position);
                Glob.pos = position;
                Glob.foldername = item.getName();
                Glob.totalCount++;

                // The ad route alternates by row: positions 0, 2, 4 show the progress dialog and a
                // Facebook interstitial before navigating, while 1, 3, 5 start the activity first
                // and then show the AdMob ad only if one has loaded.
                if (position % 2 == 0) {
                    ShowProgressDialog();
                } else {
                    context.startActivity(new Intent(context, FolderVideoActivity.class));
                    showAdmobInterstitial(); // For Show AdMob Full Ad
                }
            }
        });
        return view;
    }

    protected void initView(View view) {
        rList = view.findViewById(R.id.rvList);
        listview_folders = view.findViewById(R.id.listview_folders);
    }

    /**
     * Builds one FolderItem per distinct parent path, in the order paths are first seen, appending
     * each video to its folder. Example: videos in /a, /b, /a give two items, /a holding two
     * videos and /b one.
     */
    protected void getFolders(ArrayList<Video> videos) {
        folderList = new ArrayList<>();
        videoList = videos;
        for (int i = 0; i < videoList.size(); i++) {
            Video video = videoList.get(i);
            FolderItem folder = new FolderItem();
            // This probe carries only the path; contains and indexOf use FolderItem equality to
            // decide whether two videos share an entry.
            folder.setPath(video.getParentPath());
            if (folderList.contains(folder)) {
                FolderItem fd = folderList.get(folderList.indexOf(folder));
                if (fd.videoList == null)
                    fd.videoList = new ArrayList<>();
                fd.videoList.add(video);
            } else {
                FolderItem folder1 = new FolderItem();
                folder1.setName(video.getParentFolder());
                folder1.setPath(video.getParentPath());
                folder1.videoList = new ArrayList<>();
                folder1.videoList.add(video);
                folderList.add(folder1);
            }
        }
        // A new adapter replaces any earlier one, so a reload shows only this pass's folders.
        folderListViewAdapter = new FolderListViewAdapter(getActivity(), folderList);
        listview_folders.setAdapter(folderListViewAdapter);
    }

    /**
     * Same grouping as getFolders, but the result goes into the RecyclerView as a one-column grid
     * with spacing of 5, using AdapterFolder instead of the ListView.
     */
    private void updateUI(ArrayList<Video> videos) {
        folderList = new ArrayList<>();
        videoList = videos;
        for (int i = 0; i < videoList.size(); i++) {
            Video video = videoList.get(i);
            FolderItem folder = new FolderItem();
            folder.setPath(video.getParentPath());
            if (folderList.contains(folder)) {
                FolderItem fd = folderList.get(folderList.indexOf(folder));
                if (fd.videoList == null)
                    fd.videoList = new ArrayList<>();
                fd.videoList.add(video);
            } else {
                FolderItem folder1 = new FolderItem();
                folder1.setName(video.getParentFolder());
                folder1.setPath(video.getParentPath());
                folder1.videoList = new ArrayList<>();
                folder1.videoList.add(video);
                folderList.add(folder1);
            }
        }
        adapter = new AdapterFolder(getActivity(), folderList);
        rList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rList.addItemDecoration(new SpacesItemDecoration(5));
        rList.setAdapter(adapter);
    }
    private class LoadVideoAsync extends AsyncTask<Void, Void, ArrayList<Video>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected ArrayList<Video> doInBackground(Void... voids) {
            // The result is handed unchanged to getFolders on the main thread in onPostExecute.
            return SystemMediaQuery.getTrackList(getActivity());
        }
        @Override
        protected void onPostExecute(ArrayList<Video> videos) {
            getFolders(videos);
            super.onPostExecute(videos);
        }

    }

    /**
     * Both assigns and returns the field; onAdClosed requests a fresh ad so one can be ready for
     * the next odd-position tap.
     */
    private com.google.android.gms.ads.InterstitialAd createAdmobFullAd() {
        mInterstitialAdMob = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAdMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdMob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return mInterstitialAdMob;
    }

    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    private void showAdmobInterstitial() {
        // If no ad has finished loading nothing is shown, and the folder screen opened just before
        // stays in front.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as online.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    private void callNext() {
        context.startActivity(new Intent(context, FolderVideoActivity.class));
    }

    /**
     * The dialog cannot be cancelled by the user; it stays up until an ad callback or the offline
     * timer dismisses it.
     */
    public void ShowProgressDialog() {
        ArcConfiguration configuration = new ArcConfiguration(getActivity());
        configuration.setColors(
                new int[]{
                        Color.parseColor("#2B898A"),
                        Color.parseColor("#F49232"),
                        Color.parseColor("#373D4A")});
        configuration.setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
        configuration.setText("Please wait...");
        ArcLoader.setConfiguration(configuration);
        ArcLoader.setCancelable(false);
        ArcLoader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        ArcLoader.show();
        // Online, navigation waits on the Facebook ad callbacks; offline, the dialog stays for
        // 1000 ms, then closes and the folder screen opens.
        if (isOnline()) {
            LoadFBAds(); // For Show Facebook Full Ad
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HideProgressDialog();
                    callNext();
                }
            }, 1000);
        }
    }

    public void HideProgressDialog() {
        ArcLoader.dismiss();
    }

    public void LoadFBAds() {
        // A new interstitial is created on each call; every outcome of its listener ends by
        // opening the folder screen.
        interstitialAdFB = new InterstitialAd(getContext(), getResources().getString(R.string.fb_interstitial2));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("TAG", "Interstitial ad dismissed.");
                // Navigation waits until the user closes the ad; the dialog was already hidden in
                // onAdLoaded.
                callNext();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
                // On load failure the dialog is closed and the user still reaches the folder,
                // without an ad.
                HideProgressDialog();
                callNext();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
                HideProgressDialog();
                // The dialog is dismissed first so the ad is not shown behind it.
                interstitialAdFB.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });
        interstitialAdFB.loadAd();
    }

}
