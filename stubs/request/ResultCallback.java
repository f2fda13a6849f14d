// Stand-in for the maker's SDK request callback: success flag, message and the parsed data.
package request;

public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
