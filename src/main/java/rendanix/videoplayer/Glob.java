package rendanix.videoplayer;

/** State shared between the folders list and the folder's video list. */
public class Glob {
    public static int pos = -1;
    public static String foldername;
    public static int totalCount;
}
