/*
 * Each row is inflated from the platform two-line layout and filled by the shared static bind,
 * which puts a folder's name in text1 and its video count in text2.
 */
package rendanix.videoplayer.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import rendanix.videoplayer.Folder.FolderItem;

/** The folders in a RecyclerView, with FolderListViewAdapter's rows. */
public class AdapterFolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<FolderItem> folders;

    public AdapterFolder(Activity activity, ArrayList<FolderItem> folders) {
        // The list is kept, not copied, so changes the caller makes to it show here after a notify
        // call.
        this.folders = folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; bind finds
        // the text views by id on every call instead of caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderListViewAdapter.bind(holder.itemView, folders.get(position));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
