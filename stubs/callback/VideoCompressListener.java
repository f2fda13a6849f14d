// Stand-in for the maker's SDK compress listener: hands an EpEditor run on to a ProgressCallback with the output path.
package callback;

import VideoHandle.OnEditorListener;
import videoeditor.VideoCompressor;

public class VideoCompressListener implements OnEditorListener {
    private final ProgressCallback callback;
    private final String outPath;

    public VideoCompressListener(int tag, VideoCompressor owner, ProgressCallback callback, String outPath) {
        this.callback = callback;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess(outPath);
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onProgress(float progress) {
        callback.onProgress((int) (progress * 100));
    }
}
