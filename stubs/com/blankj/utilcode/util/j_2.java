// Stand-in for utilcodex 1.31.1 FileUtils (R8-renamed "j_2"): hands on to the real FileUtils.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public final class j_2 {
    public static boolean a(String src, String dest) {
        return FileUtils.copy(src, dest);
    }

    public static boolean f(String path) {
        return FileUtils.delete(path);
    }

    public static File j(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** Extension without the dot. */
    public static String k(String path) {
        return FileUtils.getFileExtension(path);
    }

    public static long l(String path) {
        return FileUtils.getFileLastModified(path);
    }

    public static String n(String path) {
        return FileUtils.getFileName(path);
    }

    /** The file's length in bytes, as text. */
    public static String p(String path) {
        return String.valueOf(FileUtils.getFileLength(path));
    }

    public static ArrayList<File> r(File dir, FileFilter filter, boolean recursive) {
        return new ArrayList<>(FileUtils.listFilesInDirWithFilter(dir, filter, recursive));
    }

    public static boolean s(String path, String newName) {
        return FileUtils.rename(path, newName);
    }
}
