// Stand-in for Guava's Preconditions.checkArgument.
package checks;

public final class Preconditions {
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
