/*
 * Keeps played videos in recent.db as path, title and duration rows. Calling deleteLastOne and
 * then addUserDetail for a path keeps it once, at the end, since the delete drops all its rows and
 * the insert appends; getAllRecent reads the rows back.
 */
package rendanix.videoplayer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import rendanix.videoplayer.Extara.Video;

/** The recently played videos, oldest first. */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "recent";

    public DatabaseHelper(Context context) {
        // Schema version 1; raising it calls onUpgrade, which does nothing and leaves the old
        // table as it is.
        super(context, "recent.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or unique constraint, so the same path can be stored more than once.
        db.execSQL("create table " + TABLE + "(path text, title text, duration text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addUserDetail(String path, String title, String duration) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("title", title);
        values.put("duration", duration);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteLastOne(String path) {
        // Removes every row with this path; no match deletes nothing and is no error.
        getWritableDatabase().delete(TABLE, "path = ?", new String[]{path});
    }

    public ArrayList<Video> getAllRecent() {
        ArrayList<Video> videos = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"path", "title", "duration"},
                null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            Video video = new Video();
            // Size is not stored, so videos returned here have a null size.
            video.setPath(cursor.getString(0));
            video.setTitle(cursor.getString(1));
            video.setDuration(cursor.getString(2));
            videos.add(video);
        }
        cursor.close();
        return videos;
    }
}
