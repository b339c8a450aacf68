package rendanix.videoplayer.Pager;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import rendanix.videoplayer.fragments.ListFragment;

/** Shows the videos of the folder tapped in the folders list. */
public class FolderVideoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ListFragment()).commit();
        }
    }
}
