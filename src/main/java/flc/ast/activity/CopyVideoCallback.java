package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyVideoCallback implements RxUtil.Callback {
  public final VideoEditCallback callback;
  public final String sourcePath;

  public CopyVideoCallback(VideoEditCallback videoEditCallback, String str) {
    this.callback = videoEditCallback;
    this.sourcePath = str;
  }

  @Override
  public final void accept(Object obj) {
    String str = (String) obj;
    VideoEditCallback videoEditCallback = this.callback;
    videoEditCallback.activity.dismissDialog();
    VideoEditActivity.invokeCancelEdit(videoEditCallback.activity);
    VideoEditActivity.videoPath = str;
    VideoEditActivity.setOldPath(videoEditCallback.activity, str);
    VideoEditActivity.invokeSetPlayer(videoEditCallback.activity);
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    String outputPath = FileUtil.generateFilePath("/myTemp", ".mp4");

    FileUtils.copy(this.sourcePath, outputPath);
    observableEmitter.onNext(outputPath);
  }
}
