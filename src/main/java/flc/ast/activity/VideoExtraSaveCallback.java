/*
 * Copies the extracted audio at path into public storage, then closes the dialog, shows the
 * audio-saved toast and opens HomeActivity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;
import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 后台保存提取的音频，完成后返回首页
 */
public final class VideoExtraSaveCallback implements RxUtil.Callback{
    public final VideoExtraProgressListener listener;
    /**
     * Output path from VideoExtraProgressListener.onSuccess, which only gets here when the path is
     * not empty.
     */
    public final String path;

    public VideoExtraSaveCallback(VideoExtraProgressListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public final void accept(Object t) {
        listener.activity.dismissDialog();
        ToastUtils.showShort(R.string.reference_audio_saved_to);
        listener.activity.startActivity(HomeActivity.class);
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        FileP2pUtil.copyPrivateAudioToPublic(listener.activity.mContext, path);
        // Only signals completion, and accept does not read the value.
        e.onNext("");
    }
}
