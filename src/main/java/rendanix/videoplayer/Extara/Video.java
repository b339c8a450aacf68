/*
 * Serializable bean for one video, with every field kept as a display string, so whole lists of it
 * can ride in intent extras; the path also yields its folder.
 */
package rendanix.videoplayer.Extara;

import java.io.File;
import java.io.Serializable;

public class Video implements Serializable {
    private String title;
    private String duration;
    private String path;
    private String size;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Parent directory, e.g. /sdcard/Movies for /sdcard/Movies/a.mp4.
     */
    public String getParentPath() {
        return new File(path).getParent();
    }

    /**
     * Just that directory's last name, e.g. Movies.
     */
    public String getParentFolder() {
        return new File(getParentPath()).getName();
    }
}
