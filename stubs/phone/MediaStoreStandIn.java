package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URLConnection;

/**
 * Stand-in for the phone's MediaStore under Robolectric, at the authority "media": one SQLite
 * table each for images and video, chosen by the URI's path (external/images/media,
 * external/video/media). insert takes "_data", a file's path, and fills _id, bucket_id and
 * bucket_display_name from it as the phone's media scanner does; query runs the caller's own
 * projection, selection, arguments and order on that table.
 */
public class MediaStoreStandIn extends ContentProvider {

    private SQLiteDatabase db;

    /** Registers a new, empty stand-in in place of Robolectric's own media provider. */
    public static MediaStoreStandIn register() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /** What the phone's media scanner does for one file: a row in images or video, by its type. */
    public static void scan(String path) {
        String type = String.valueOf(URLConnection.guessContentTypeFromName(path));
        Uri table = type.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : type.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : null;
        if (table != null) {
            ContentValues values = new ContentValues();
            values.put("_data", path);
            RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT,"
                    + " bucket_id TEXT, bucket_display_name TEXT)");
        }
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File folder = new File(values.getAsString("_data")).getParentFile();
        values.put("bucket_id", String.valueOf(folder.getPath().toLowerCase().hashCode()));
        values.put("bucket_display_name", folder.getName());
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Always null, unlike the platform's media provider, which reports a MIME type for its
        // media URIs.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes nothing and always reports 0 rows, whereas the platform's provider deletes the
        // matching media rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and always reports 0, unlike the platform's provider, which updates the
        // matching rows.
        return 0;
    }
}
