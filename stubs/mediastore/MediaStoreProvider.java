// Stand-in for the device's MediaStore provider (authority "media") on the Robolectric host: lists the video or
// audio files in shared storage (outside Android/ and the app's own folders) at query time, with ids stable per
// path, one row when the Uri ends in its id; inserts a new file at RELATIVE_PATH and opens it by its Uri; deletes a
// row together with its file.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stark.common.basic.utils.MediaUtil;

public class MediaStoreProvider extends ContentProvider {

    private static final List<String> VIDEO_EXT = Arrays.asList("mp4", "mkv", "avi", "mov", "3gp", "webm", "flv", "wmv", "ts", "m4v");
    private static final List<String> AUDIO_EXT = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr");
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "duration", "_size", "mime_type", "date_modified"};
    private static final Map<String, Long> IDS = new HashMap<>();
    private static long nextId = 1;

    /** Registers this provider for the "media" authority on the Robolectric host. */
    public static void install() {
        try {
            Class.forName("org.robolectric.Robolectric").getMethod("setupContentProvider", Class.class, String.class)
                    .invoke(null, MediaStoreProvider.class, MediaStore.AUTHORITY);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static synchronized long idOf(String path) {
        Long id = IDS.get(path);
        if (id == null) {
            IDS.put(path, id = nextId++);
        }
        return id;
    }

    private static synchronized File fileOf(Uri uri) {
        long id = ContentUris.parseId(uri);
        for (Map.Entry<String, Long> e : IDS.entrySet()) {
            if (e.getValue() == id) {
                return new File(e.getKey());
            }
        }
        return null;
    }

    private static boolean isAudio(Uri uri) {
        return uri.getPathSegments().contains("audio");
    }

    private static void scan(File dir, File own, List<String> ext, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null || dir.equals(own)) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (!f.getName().equals("Android")) {
                    scan(f, own, ext, out);
                }
            } else if (ext.contains(f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                out.add(f);
            }
        }
    }

    private static List<File> files(List<String> ext) {
        List<File> out = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), new File(PathUtils.getFilesPathExternalFirst()), ext, out);
        out.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return out;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] cols = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(cols);
        String only = selection != null && selection.contains("_data") && selectionArgs != null ? selectionArgs[0] : null;
        if (uri.getLastPathSegment().matches("\\d+")) {
            File one = fileOf(uri);
            only = one == null ? "" : one.getAbsolutePath();
        }
        boolean audio = isAudio(uri);
        for (File f : files(audio ? AUDIO_EXT : VIDEO_EXT)) {
            String path = f.getAbsolutePath();
            if (only != null && !only.equals(path)) {
                continue;
            }
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String col : cols) {
                switch (col) {
                    case "_id": row.add(idOf(path)); break;
                    case "_data": row.add(path); break;
                    case "_display_name": row.add(f.getName()); break;
                    case "duration": row.add(MediaUtil.getDuration(path)); break;
                    case "_size": row.add(f.length()); break;
                    case "mime_type": row.add((audio ? "audio/" : "video/") + path.substring(path.lastIndexOf('.') + 1)); break;
                    case "date_modified": row.add(f.lastModified() / 1000); break;
                    default: row.add(null);
                }
            }
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File f = fileOf(uri);
        return f != null && f.delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (dir == null) {
            dir = isAudio(uri) ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_MOVIES;
        }
        File f = new File(new File(Environment.getExternalStorageDirectory(), dir), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        f.getParentFile().mkdirs();
        try {
            f.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, idOf(f.getAbsolutePath()));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = fileOf(uri);
        if (f == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
