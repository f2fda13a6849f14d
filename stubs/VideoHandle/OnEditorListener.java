// Stand-in for the EpMedia library's VideoHandle.OnEditorListener: result of one ffmpeg run.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
