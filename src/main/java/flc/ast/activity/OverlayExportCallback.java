/*
 * Burns the text sticker layer into the current video. doBackground renders textStickerView to a
 * bitmap, saves it as a PNG under /myTemp and keeps its path in pngPath. accept continues only if
 * that save returned true. It draws the PNG unrotated from (0,0) across the video's full width and
 * height, then exports a new .mp4 through EpEditor, with ExecListener receiving the result.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;


import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class OverlayExportCallback implements RxUtil.Callback {
  public final VideoEditActivity activity;

  /**
   * Set in doBackground and read in accept, so doBackground must run first or EpDraw gets a null
   * path.
   */
  public String pngPath;

  public OverlayExportCallback(VideoEditActivity videoEditActivity) {
    this.activity = videoEditActivity;
  }

  @Override
  public final void accept(Object obj) {
    if (((Boolean) obj).booleanValue()) {
      EpVideo epVideo =
          new EpVideo(VideoEditActivity.videoPath);
      EpDraw epDraw =
          new EpDraw(
              this.pngPath,
              0,
              0,
              VideoEditActivity.getVideoWidth(activity),
              VideoEditActivity.getVideoHeight(activity),
              false);
      epDraw.setRotate(0.0d);
      String outputPath = FileUtil.generateFilePath("/myTemp", ".mp4");
      epVideo.addDraw(epDraw);
      EpEditor.exec(
          epVideo,
          new EpEditor.OutputOption(outputPath),
          new EditorCallbacks.ExecListener(this, outputPath, 14, false));
    }
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    Bitmap bitmap =
        ImageUtils.view2Bitmap(
            this.activity.mDataBinding
                .textStickerView);
    String path = FileUtil.generateFilePath("/myTemp", ".png");
    this.pngPath = path;

    observableEmitter.onNext(ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG));
  }
}
