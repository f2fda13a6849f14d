/*
 * Turns export editor events into UI-thread work on VideoEditActivity. Each ExecListener reaches
 * the activity through its target, whose class depends on kind, and posts a result runnable built
 * with 0 on success or 1 on failure.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import flc.ast.R;

/**
 * Editor listeners of the sticker (kind 13) and text (kind 14) exports. value is the output path.
 */
public final class EditorCallbacks {

    public static final class ExecListener implements OnEditorListener {
        public final Object target;
        public final Object value;
        public final int kind;

        public ExecListener(Object target, Object value, int kind, boolean flag) {
            this.target = target;
            this.value = value;
            this.kind = kind;
        }

        private VideoEditActivity activity() {
            // Kind 13 casts target to StickerExportCallback, and any other kind is treated as the
            // text export.
            return kind == 13 ? ((StickerExportCallback) target).activity : ((OverlayExportCallback) target).activity;
        }

        @Override
        public void onSuccess() {
            activity().runOnUiThread(kind == 13 ? new StickerExportResultRunnable(this, 0) : new OverlayExportResultRunnable(this, 0));
        }

        @Override
        public void onFailure() {
            activity().runOnUiThread(kind == 13 ? new StickerExportResultRunnable(this, 1) : new OverlayExportResultRunnable(this, 1));
        }

        @Override
        public void onProgress(float progress) {
            VideoEditActivity activity = activity();
            // Every progress event shows the editing dialog again, and runOnUiThread moves that
            // view work onto the UI thread.
            activity.runOnUiThread(() -> activity.showDialog(activity.getString(R.string.editing)));
        }
    }
}
