/*
 * Receives the callbacks of a VideoHandle edit and turns them into UI work on VideoEditActivity.
 * Type 0 posts EditResultRunnable and every other type posts EditorUiRunnable, with runnable type
 * 0 for success and 1 for failure. outputPath is carried along so that the success runnable can
 * publish it.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import flc.ast.R;

public final class VideoEditorListener implements OnEditorListener {
    public final VideoEditActivity activity;
    public final String outputPath;
    public final int type;

    public VideoEditorListener(VideoEditActivity videoEditActivity, String str, int i) {
        this.type = i;
        this.activity = videoEditActivity;
        this.outputPath = str;
    }

    @Override
    public final void onFailure() {
        switch (this.type) {
            case 0:
                this.activity.runOnUiThread(new EditResultRunnable(this, 1));
                return;
            default:
                this.activity.runOnUiThread(new EditorUiRunnable(this, 1));
                return;
        }
    }

    @Override
    public final void onProgress(float f) {
        // Each progress report calls showDialog again, with the editing text for type 0 or the
        // file-handling text otherwise; unlike the other two callbacks, it does not go through
        // runOnUiThread.
        switch (this.type) {
            case 0:
                activity.showDialog(activity.getString(R.string.editing));
                return;
            default:
                activity.showDialog(activity.getString(R.string.file_handling));
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                this.activity.runOnUiThread(new EditResultRunnable(this, 0));
                return;
            default:
                this.activity.runOnUiThread(new EditorUiRunnable(this, 0));
                return;
        }
    }
}
