/*
 * Runs on the UI thread to finish a video edit that a type-0 VideoEditorListener started. On
 * success (type 0) it dismisses the progress dialog, publishes the output path as
 * VideoEditActivity.videoPath and rebuilds the player; on any other type it dismisses the dialog
 * and reports failure.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.T;

import flc.ast.R;

public final class EditResultRunnable implements Runnable {
    public final int type;
    public final VideoEditorListener listener;

    /**
     * i is 0 when VideoEditorListener posts this from onSuccess and 1 from onFailure; any nonzero
     * value takes the failure branch.
     */
    public EditResultRunnable(VideoEditorListener videoEditorListener, int i) {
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
                VideoEditActivity videoEditActivity2 = this.listener.activity;
                videoEditActivity2.dismissDialog();
                T.b(videoEditActivity2.getString(R.string.handle_failed));
                return;
        }
    }
}
