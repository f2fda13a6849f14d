// Stand-in for the maker's SDK class FileUtil: makes a fresh, unique file path under the app's files root
// (the same root as utilcode's PathUtils.getFilesPathExternalFirst(), where myRecord, myTemp and myPrivacy live).
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    private static long last;

    /** Returns root + dir + "/" + a unique name + suffix; dir is created. */
    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        folder.mkdirs();
        return new File(folder, uniqueName() + suffix).getPath();
    }

    /** Same as the two-argument form; the source path is only a hint and not needed for a unique name. */
    public static String generateFilePath(String dir, String suffix, String srcPath) {
        return generateFilePath(dir, suffix);
    }

    static synchronized String uniqueName() {
        last = Math.max(last + 1, System.currentTimeMillis());
        return String.valueOf(last);
    }
}
