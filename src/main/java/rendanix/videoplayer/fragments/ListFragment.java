/*
 * Shows the videos of the folder chosen on the folder screen, with the folder name as title and a
 * search box that filters the list. It reads the static FolderFragment.folderList at index
 * Glob.pos, both set by FolderFragment, and builds no list or listeners if that folder list is
 * null or the index is negative. A SQLite database is opened when the view is created and closed
 * in onDestroyView. The search listeners hide the title while searching, restore it on close, and
 * pass the query text to the adapter's filter.
 */
package rendanix.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import rendanix.videoplayer.Extara.Video;
import rendanix.videoplayer.Glob;
import rendanix.videoplayer.R;
import rendanix.videoplayer.adapter.AdapterList;
import rendanix.videoplayer.utils.SpacesItemDecoration;

public class ListFragment extends Fragment {
    private AdapterList adapter;
    RecyclerView rList;
    public static ArrayList<Video> videoList;
    View view;
    Context context;
    SQLiteDatabase sqLiteDatabase;
    TextView title;
    int currentIndex;
    SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_list, container, false);
        context = container.getContext();

        // Opened with each view and closed in onDestroyView, so each view lifetime holds one
        // handle; the table is created only if absent.
        sqLiteDatabase = context.openOrCreateDatabase("max player",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);
        sqLiteDatabase.execSQL("create table if not exists maxplayer(id text ,time integer)");

        rList = view.findViewById(R.id.rvList);
        title = view.findViewById(R.id.title);
        searchView = view.findViewById(R.id.search);

        currentIndex = Glob.pos;

        // Both the folder list and a non-negative index are required; otherwise the view is
        // returned empty, without search listeners.
        if (currentIndex >= 0 && FolderFragment.folderList != null) {

            // Uses the folder item's own list object as the data for this screen and for the
            // static videoList.
            videoList = FolderFragment.folderList.get(currentIndex).videoList;

            adapter = new AdapterList(context, videoList, currentIndex);
            rList.setLayoutManager(new LinearLayoutManager(context));
            rList.addItemDecoration(new SpacesItemDecoration(0));
            rList.setAdapter(adapter);

            title.setText(FolderFragment.folderList.get(currentIndex).getName());

            searchView.setOnSearchClickListener(new SearchClickListener());
            searchView.setOnCloseListener(new CloseListener());
            searchView.setOnQueryTextListener(new QueryTextListener());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume because getView() is only available once the view exists; the listener
        // consumes the release of the back key while the view receives key events and passes all
        // other keys on.
        this.getView().setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Closed before the superclass tears down the view, pairing with the open in onCreateView.
        sqLiteDatabase.close();
        super.onDestroyView();
    }


    class SearchClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            title.setVisibility(View.GONE);
        }
    }


    class CloseListener implements SearchView.OnCloseListener{

        @Override
        public boolean onClose() {
            title.setVisibility(View.VISIBLE);
            // Closing the search filters with the empty string, the same call an emptied query
            // makes.
            adapter.filter("");
            return false;
        }
    }

    class QueryTextListener implements SearchView.OnQueryTextListener{

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Both branches end in a filter call; an empty query passes the empty string, as
            // CloseListener does.
            if(newText.length()!=0){
                adapter.filter(newText);
            }else {
                adapter.filter("");
            }
            return false;
        }
    }
}
