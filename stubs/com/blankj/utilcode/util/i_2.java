// Stand-in for utilcodex 1.31.1's R8-renamed FileFilter "i_2": accepts regular files.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public final class i_2 implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
