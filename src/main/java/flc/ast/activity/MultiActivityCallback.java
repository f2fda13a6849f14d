/*
 * Acts as the result and progress callback for several screens, with the constructor index
 * deciding which activity type the stored BaseAc is cast to. In onResult, index 0 fills the
 * HomeDetailsActivity list and any other index handles HomeSearchActivity results. In the progress
 * methods, 2 is VideoCompressActivity, 3 is VideoEditActivity and any other value is
 * VideoExtraActivity. Each instance serves one screen, so the index must match the activity's real
 * type or the cast fails.
 */
package flc.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import callback.ProgressCallback;
import flc.ast.R;
import request.ResultCallback;

import java.util.List;

import stark.common.bean.StkResSetBeanExtraData;

/**
 * 按 index 分派多个页面的请求与处理回调
 */
public final class MultiActivityCallback implements ResultCallback, ProgressCallback {
    public final int index;
    public final flc.ast.BaseAc activity;

    public MultiActivityCallback(flc.ast.BaseAc activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String msg, Object data) {
        switch (index) {
            case 0:
                // A failed or empty details result keeps whatever list is already shown.
                List list = (List) data;
                if (isSuccess && list != null && list.size() != 0) {
                    HomeDetailsActivity.getDetailsAdapter((HomeDetailsActivity) activity).setList(list);
                }
                break;
            default:
                StkResSetBeanExtraData listBeanExtraData = (StkResSetBeanExtraData) data;
                HomeSearchActivity ac = (HomeSearchActivity) activity;
                // A failure or empty search clears the earlier results and shows empty_data. The
                // dialog is dismissed in both cases.
                if (isSuccess && listBeanExtraData != null && listBeanExtraData.articleList != null
                        && listBeanExtraData.articleList.size() != 0) {
                    HomeSearchActivity.getSearchAdapter(ac).setList(listBeanExtraData.articleList);
                } else {
                    HomeSearchActivity.getSearchAdapter(ac).setList(null);
                    ToastUtils.showShort(R.string.empty_data);
                }
                ac.dismissDialog();
                break;
        }
    }

    @Override
    public void onSuccess(String filePath) {
        switch (index) {
            case 2:
                VideoCompressActivity acc = (VideoCompressActivity) activity;
                acc.dismissDialog();
                // The compressed output becomes the shared videoPath, so its file length is shown
                // and the player reloads that file.
                VideoCompressActivity.videoPath = filePath;
                acc.mDataBinding.tvCompressFile.setText(String.valueOf(FileUtils.getFileLength(VideoCompressActivity.videoPath)));
                VideoCompressActivity.runSetPlayer(acc);
                break;
            case 3:
                VideoEditActivity ae = (VideoEditActivity) activity;
                ae.dismissDialog();
                // Pending edit state is cancelled before the output replaces both videoPath and
                // the old path, so later edits start from this result.
                VideoEditActivity.invokeCancelEdit(ae);
                VideoEditActivity.videoPath = filePath;
                VideoEditActivity.setOldPath(ae, filePath);
                VideoEditActivity.invokeSetPlayer(ae);
                // The speed control and the selected speed are reset together, to 5 and 1.0f, for
                // the new clip.
                ae.mDataBinding.sbSpeed.setProgress(5);
                VideoEditActivity.setSelSpeed(ae, 1.0f);
                break;
            default:
                VideoExtraActivity ve = (VideoExtraActivity) activity;
                // An empty output path counts as a failure even though onSuccess was called.
                if (TextUtils.isEmpty(filePath)) {
                    ve.dismissDialog();
                    ToastUtils.showShort(R.string.tip_extract_fail);
                } else {
                    VideoExtraActivity.startExtract(ve, filePath);
                }
                break;
        }
    }

    @Override
    public void onProgress(int progressPercent) {
        switch (index) {
            case 2:
                VideoCompressActivity acc = (VideoCompressActivity) activity;
                // Compress and edit ignore the percent and only keep their dialog shown.
                // Extraction appends it, so 42 gives the tip text followed by 42%.
                acc.showDialog(acc.getString(R.string.tip_compress_ing));
                break;
            case 3:
                VideoEditActivity ae = (VideoEditActivity) activity;
                ae.showDialog(ae.getString(R.string.tip_video_edit));
                break;
            default:
                VideoExtraActivity ve = (VideoExtraActivity) activity;
                ve.showDialog(ve.getString(R.string.tip_extract_ing)+progressPercent+"%");
                break;
        }
    }

    @Override
    public void onFailure() {
        // Each branch dismisses its own screen's dialog and shows its own failure toast.
        switch (index) {
            case 2:
                ToastUtils.showShort(R.string.tip_compress_failed);
                ((VideoCompressActivity) activity).dismissDialog();
                break;
            case 3:
                ((VideoEditActivity) activity).dismissDialog();
                ToastUtils.showShort(R.string.tip_edit_failed);
                break;
            default:
                ((VideoExtraActivity) activity).dismissDialog();
                ToastUtils.showShort(R.string.tip_extract_error);
                break;
        }
    }
}
