// Stand-in for utilcodex 1.31.1 PathUtils (R8-renamed "o"): the app's files root (myPrivacy, myRecord, myTemp live under it).
package com.blankj.utilcode.util;

public final class o {
    public static String b() {
        return PathUtils.getFilesPathExternalFirst();
    }
}
