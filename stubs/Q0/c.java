// Stand-in for SmartRefreshLayout 1.x's (obfuscated) SpinnerStyle: the ways a header moves; a is its index in h.
package Q0;

public class c {
    /** Translate, Scale, FixedBehind, FixedFront, MatchLayout. */
    public static final c[] h = {new c(0), new c(1), new c(2), new c(3), new c(4)};
    public final int a;

    private c(int a) {
        this.a = a;
    }
}
