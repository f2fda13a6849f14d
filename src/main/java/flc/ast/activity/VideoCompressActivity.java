/*
 * Shows a video in a VideoView with play/pause and a time label, lists six compression presets in
 * a three-column grid, and starts an EpEditor compression of the original file to a new path each
 * time a preset is tapped. The save and tip dialogs built in initView must exist before
 * onClickCallback or saveVideo show them. initData reads the static videoPath, fills the size and
 * duration labels, builds the preset list and calls setPlayer. Static accessors hand private state
 * such as the handler, save dialog, seek bar and duration to the runnables and listeners
 * constructed here.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.T;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CompressAdapter;
import flc.ast.bean.MyCompressBean;
import flc.ast.databinding.ActivityVideoCompressBinding;

import java.util.ArrayList;
import java.util.List;

import callback.VideoCompressListener;
import videoeditor.VideoCompressorHolder;
import videoeditor.VideoCompressor;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoCompressActivity extends BaseAc<ActivityVideoCompressBinding> {

    /**
     * Read in initData, setPlayer and the ivCompressPlay case; when it is empty at initData,
     * nothing is loaded or bound.
     */
    public static String videoPath = "";
    private CompressAdapter compressAdapter;
    private SeekBar sbSave;
    private Dialog mySaveDialog;
    private Dialog myTipDialog;
    private Handler mHandler;
    /**
     * Within this class these are assigned only through setVideoWidth and setVideoHeight, and they
     * stay 0 until then; both are passed to EpEditor.videoCompress as the output size.
     */
    private int videoWidth;     //视频的宽
    private int videoHeight;    //视频的高
    /**
     * Set from MediaUtil.getDuration in setPlayer and exposed through getVideoLength.
     */
    private long videoLength;   //视频的时长
    /**
     * Copy of videoPath taken in initData; videoCompress reads only from this path, so every
     * preset tap compresses the source file rather than an earlier output.
     */
    private String oldPath = "";

    /**
     * A single shared instance, because removeCallbacks in stopTime only cancels posts of the same
     * Runnable reference that startTime posted.
     */
    private final Runnable mTaskUpdateTime = new CompressProgressRunnable(this, 0);
    /**
     * oldPosition starts at 0, so the first tap clears item 0's flag even though nothing was
     * selected; selPosition stays -1 until a preset is tapped, which the save button checks.
     */
    private int oldPosition = 0, selPosition = -1;

    // 供外部任务与监听类访问的入口
    public static Handler getHandler(VideoCompressActivity activity) {
        // Returns null until setPlayer has run, so callers of this accessor see no handler when no
        // video was loaded.
        return activity.mHandler;
    }

    public static Dialog getSaveDialog(VideoCompressActivity activity) {
        return activity.mySaveDialog;
    }

    public static SeekBar getSaveSeekBar(VideoCompressActivity activity) {
        return activity.sbSave;
    }

    public static long getVideoLength(VideoCompressActivity activity) {
        return activity.videoLength;
    }

    public static void setVideoHeight(VideoCompressActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static void setVideoWidth(VideoCompressActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }

    public static void runSetPlayer(VideoCompressActivity activity) {
        activity.setPlayer();
    }

    public static void runStopTime(VideoCompressActivity activity) {
        activity.stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_compress;
    }

    /**
     * Built once and reused, non-cancelable so it stays up through the staged save, stretched to
     * the full screen width; its sbSave is kept for saveVideo to set progress.
     */
    private void saveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_save, null);
        mySaveDialog.setContentView(inflate);
        mySaveDialog.setCancelable(false);
        Window dialogWindow = mySaveDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的布局属性
        p.width = d.widthPixels;
        dialogWindow.setAttributes(p);
        sbSave = inflate.findViewById(R.id.sbSave);
    }

    /**
     * Same full-width setup as saveDialog but anchored to the bottom and left cancelable.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_compress_tip, null);
        myTipDialog.setContentView(inflate);
        Window dialogWindow = myTipDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的布局属性
        p.width = d.widthPixels;
        dialogWindow.setAttributes(p);
    }

    /**
     * mHandler is created here, so startTime and stopTime do nothing before the first call;
     * seekTo(1) puts a frame on screen, then playback starts at once with the icon and timer in
     * the playing state.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        //播放器
        mDataBinding.videoView.setVideoPath(videoPath);
        //显示图片
        mDataBinding.videoView.seekTo(1);
        //结束
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 2));
        mDataBinding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 1));
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang4);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // no handler yet when no video was loaded
        if (mHandler == null) {
            return;
        }
        // Posts the shared runnable once; any repeat is up to the runnable itself.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void saveVideo() {
        // Shows the dialog at progress 10, then posts two progress steps at 500 and 1000 ms and
        // the completion task at 1500 ms.
        mySaveDialog.show();
        sbSave.setProgress(10);
        // These use separate Handlers rather than mHandler, so stopTime and onStop do not cancel
        // them.
        new Handler().postDelayed(new CompressProgressRunnable(this, 1), 500);
        new Handler().postDelayed(new CompressProgressRunnable(this, 2), 1000);
        new Handler().postDelayed(new CompressCompleteTask(this), 1500);
    }

    @Override
    public void initData() {
        // With no path set, nothing is bound, no preset list is built and setPlayer never runs, so
        // mHandler stays null, which is why startTime and stopTime check for it.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        oldPath = videoPath;
        // Before any compression, the original and compressed labels both show the source file's
        // size and duration.
        mDataBinding.tvOriginalFile.setText(String.valueOf(FileUtils.getFileLength(oldPath)));
        mDataBinding.tvOriginalDuration.setText(TimeUtil.getMmss(MediaUtil.getDuration(videoPath)));
        mDataBinding.tvCompressFile.setText(String.valueOf(FileUtils.getFileLength(videoPath)));
        mDataBinding.tvCompressDuration.setText(TimeUtil.getMmss(MediaUtil.getDuration(videoPath)));
        //监听拖动进程条
        mDataBinding.sbVideo.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

        List<MyCompressBean> myOvBeans = new ArrayList<>();
        myOvBeans.add(new MyCompressBean(getString(R.string.compress_1080p_hd), "1080PHD", 3000000));
        myOvBeans.add(new MyCompressBean(getString(R.string.compress_1080p), "1080P", 2500000));
        myOvBeans.add(new MyCompressBean(getString(R.string.compress_720p_hd), "720PHD", 1500000));
        myOvBeans.add(new MyCompressBean(getString(R.string.compress_720p), "720P", 1200000));
        myOvBeans.add(new MyCompressBean(getString(R.string.compress_540p), "540P", 900000));
        myOvBeans.add(new MyCompressBean(getString(R.string.compress_360p), "360P", 400000));
        // Three columns hold the six presets in two rows.
        mDataBinding.rvCompress.setLayoutManager(new GridLayoutManager(mContext, 3));
        compressAdapter = new CompressAdapter();
        mDataBinding.rvCompress.setAdapter(compressAdapter);
        // Item taps are delivered to onItemClickCallback.
        compressAdapter.setOnItemClickListener(this);
        compressAdapter.setList(myOvBeans);

        setPlayer();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 10));
        // The activity itself is the listener for these views, routing clicks to onClickCallback;
        // only ivBack has its own ClickListener.
        mDataBinding.tvCompressSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivVidCompressTip.setOnClickListener(this);
        // Both dialogs are created here once and reused for every show.
        saveDialog();
        tipDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVidCompressTip:
                //显示提示
                myTipDialog.show();
                break;
            case R.id.ivVideoPlay:
                //播放与暂停
                if (mDataBinding.videoView.isPlaying()) {
                    // Pausing also stops the timer, so the time label freezes while paused.
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bof);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang4);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivCompressPlay:
                //播放视频
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.tvCompressSave:
                // A preset must have been tapped before saving; the early return skips saveVideo.
                if (selPosition == -1) {
                    T.a(R.string.please_choose_compress);
                    return;
                }
                //保存压缩后的视频
                saveVideo();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //更新旧图标
        MyCompressBean myOvBean = compressAdapter.getItem(oldPosition);
        myOvBean.selected = false;
        compressAdapter.notifyItemChanged(oldPosition);
        //更新新图标
        oldPosition = position;
        MyCompressBean myOvBean1 = compressAdapter.getItem(position);
        myOvBean1.selected = true;
        compressAdapter.notifyItemChanged(position);

        selPosition = position;
        // Compression starts on every tap, not when Save is pressed.
        videoCompress();
    }

    private void videoCompress() {
        // Only reached after selPosition is set from a tap, so the index is valid.
        MyCompressBean myCompressBean = compressAdapter.getItem(selPosition);
        VideoCompressor compressor = VideoCompressorHolder.INSTANCE;
        MultiActivityCallback callback = new MultiActivityCallback(this, 2);
        // 按所选码率把原视频压缩到新生成的路径
        String desPath = WorkPathUtil.generateVideoFilePath(oldPath);
        // The output size is videoWidth by videoHeight as last set through the setters.
        EpEditor.videoCompress(oldPath, desPath, videoWidth, videoHeight, myCompressBean.bitrate,
                new VideoCompressListener(19, compressor, callback, desPath));
    }

    @Override
    public void onStop() {
        // Leaving the screen pauses playback, resets the icon to the paused image and stops the
        // timer, the same steps as the pause branch of ivVideoPlay.
        super.onStop();
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bof);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
