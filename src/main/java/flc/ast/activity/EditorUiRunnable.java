/*
 * Does the same success handling as EditResultRunnable and is posted by VideoEditorListener for
 * every listener type other than 0. It differs only on failure, where it passes the string
 * resource id to T.a instead of passing a resolved string to T.b.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.T;

import flc.ast.R;

public final class EditorUiRunnable implements Runnable {
    public final int type;
    public final VideoEditorListener listener;

    /**
     * i is 0 after onSuccess and 1 after onFailure; any nonzero value falls into the failure
     * branch.
     */
    public EditorUiRunnable(VideoEditorListener videoEditorListener, int i) {
        this.type = i;
        this.listener = videoEditorListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VideoEditActivity videoEditActivity = listener.activity;
                videoEditActivity.dismissDialog();
                VideoEditActivity.videoPath = listener.outputPath;
                // A preview confirmed before it was ready is committed now that it is.
                if (videoEditActivity.commitOnResult) {
                    VideoEditActivity.setOldPath(videoEditActivity, listener.outputPath);
                }
                VideoEditActivity.invokeSetPlayer(videoEditActivity);
                return;
            default:
                this.listener.activity.dismissDialog();
                T.a(R.string.handle_failed);
                return;
        }
    }
}
