/*
 * ListView adapter for folders on the platform two-line row; its static bind also serves
 * AdapterFolder, so both lists show a folder alike.
 */
package rendanix.videoplayer.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import rendanix.videoplayer.Folder.FolderItem;

/** A row a folder: its name and how many videos it holds. */
public class FolderListViewAdapter extends ArrayAdapter<FolderItem> {
    public FolderListViewAdapter(Activity activity, ArrayList<FolderItem> folders) {
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, folders);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super inflates or reuses the row and writes the item's toString into text1; bind then
        // overwrites both lines.
        View row = super.getView(position, convertView, parent);
        bind(row, getItem(position));
        return row;
    }

    /**
     * Needs a non-null videoList; the count is not pluralised, e.g. 2 gives "2 videos" and 1 gives
     * "1 videos".
     */
    static void bind(View row, FolderItem folder) {
        ((TextView) row.findViewById(android.R.id.text1)).setText(folder.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(folder.videoList.size() + " videos");
    }
}
