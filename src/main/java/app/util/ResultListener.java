/*
 * Callback that receives a result carried in a ValueHolder.
 */
package app.util;

public interface ResultListener {

    void onResult(ValueHolder holder);

}
