// Stand-in for the maker's SDK video-handle listener: progress in percent, then the output path or a failure.
package callback;

public interface ProgressCallback {
    void onFailure();

    void onProgress(int progress);

    void onSuccess(String path);
}
