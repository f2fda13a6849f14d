// Stand-in for the maker's media-picker loader (obfuscated internal "media.MediaQuery"): queries the device
// MediaStore for videos, newest first, skipping rows whose file is missing or empty.
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaQuery {

    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.SIZE};

    /** type 2 = video, the only type the app asks for. */
    public static List<SelectMediaEntity> queryMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        Uri base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = context.getContentResolver().query(base, PROJECTION, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                long size = c.getLong(4);
                if (path == null || size <= 0 || !new File(path).exists()) {
                    continue;
                }
                list.add(new SelectMediaEntity(path, ContentUris.withAppendedId(base, c.getLong(0)).toString(),
                        c.getString(2), c.getLong(3), size));
            }
        }
        return list;
    }

    public static ArrayList loadMedia(Context context, int type) {
        return new ArrayList<>(queryMedia(context, type));
    }
}
