// Stand-in for the maker's SDK class FileP2pUtil: copies an app-private video or audio file into the public
// Movies or Music folder (through MediaStore on Android 10+, as a plain file copy plus a media scan before).
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    public static boolean copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MOVIES, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/");
    }

    public static boolean copyPrivateAudioToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MUSIC, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/");
    }

    private static boolean copyToPublic(Context context, String path, String dir, Uri collection, String kind) {
        File src = new File(path);
        if (!src.isFile()) return false;
        String ext = FileUtils.getFileExtension(path).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) mime = kind + ext;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dst = new File(Environment.getExternalStoragePublicDirectory(dir), src.getName());
            if (!FileUtils.copy(src, dst)) return false;
            MediaScannerConnection.scanFile(context, new String[]{dst.getPath()}, new String[]{mime}, null);
            return true;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, src.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) return false;
        try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
