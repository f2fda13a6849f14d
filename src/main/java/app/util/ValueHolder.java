/*
 * Mutable int box that any holder can read or change.
 */
package app.util;

public final class ValueHolder {
    public int value;
    public ValueHolder(int value) {
        this.value = value;
    }
    public ValueHolder(){};
}
