// Stand-in for the maker's SDK class TimeUtil: formats a length in ms.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** "mm:ss"; minutes go past 59 for long media. */
    public static String getMmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static String getHHmmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
