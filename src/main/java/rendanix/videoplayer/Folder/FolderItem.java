/*
 * A folder's name, path and videos; videoList is public and the row binders read it directly.
 */
package rendanix.videoplayer.Folder;

import java.util.ArrayList;
import java.util.Objects;

import rendanix.videoplayer.Extara.Video;

/** A folder of videos. Two items are equal when their paths are. */
public class FolderItem {
    private String name;
    private String path;
    public ArrayList<Video> videoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // Only the path counts: name and videoList are ignored, and two null paths are equal.
        return o instanceof FolderItem && Objects.equals(path, ((FolderItem) o).path);
    }

    @Override
    public int hashCode() {
        // Hashes only the path, matching equals; a null path hashes to 0.
        return Objects.hashCode(path);
    }
}
