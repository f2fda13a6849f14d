// Stand-in for R8-outlined string helpers of the libraries.
package util;

public final class TextUtil {
    public static String appendToString(StringBuilder sb, String s, String tail) {
        return sb.append(s).append(tail).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
