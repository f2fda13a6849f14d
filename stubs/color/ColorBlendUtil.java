// Stand-in for MagicIndicator's ArgbEvaluatorHolder.eval: per-channel ARGB blend from one colour to another.
package color;

public final class ColorBlendUtil {
    public static int blend(int from, float fraction, int to) {
        int a = from >>> 24, r = (from >> 16) & 0xff, g = (from >> 8) & 0xff, b = from & 0xff;
        return (a + (int) (fraction * ((to >>> 24) - a))) << 24
                | (r + (int) (fraction * (((to >> 16) & 0xff) - r))) << 16
                | (g + (int) (fraction * (((to >> 8) & 0xff) - g))) << 8
                | (b + (int) (fraction * ((to & 0xff) - b)));
    }
}
