/*
 * Plays videoPath with a running time label and a clip track whose two sliders set the range to
 * extract. Saving first cuts that range through VideoCompressorHolder; startExtract then takes the
 * cut file, shows a progress dialog that cannot be cancelled and extracts its audio, with
 * VideoExtraProgressListener as the listener. Helper classes share the handler, time task, video
 * length and progress bar through the static accessors. An empty videoPath leaves the player and
 * track unset.
 */
package flc.ast.activity;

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

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import cliptrack.ClipVideoListener;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoExtraBinding;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import videoeditor.VideoCompressorHolder;

/**
 * Extracts the audio of a chosen range of videoPath: the range is cut first, then its audio is pulled out and
 * saved to the public Music folder. The caller sets videoPath before starting the activity.
 */
public class VideoExtraActivity extends BaseAc<ActivityVideoExtraBinding> implements ClipVideoListener {

    /**
     * Read in initData; an empty string makes initData return before anything is set up.
     */
    public static String videoPath = "";
    /**
     * Created in setPlayer, so it stays null when videoPath is empty, and stopTime checks for
     * that.
     */
    private Handler mHandler;
    private long videoLength;
    /**
     * Range bounds from the clip sliders. Both stay 0 until a slider moves, which save treats as
     * no range chosen.
     */
    private long tailorStartTime, tailorEndTime;
    private Dialog mySaveDialog;
    private SeekBar sbSave;
    /**
     * startTime posts it on mHandler and stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new TimeUpdateTask(this, 15);

    /**
     * These static accessors let helper classes in the package reach private state.
     */
    public static long getVideoLength(VideoExtraActivity activity) {
        return activity.videoLength;
    }

    public static Handler getHandler(VideoExtraActivity activity) {
        return activity.mHandler;
    }

    public static SeekBar getProgressBar(VideoExtraActivity activity) {
        return activity.sbSave;
    }

    public static void callStopTime(VideoExtraActivity activity) {
        activity.stopTime();
    }

    /**
     * The range has been cut to cutPath: its audio is extracted with the save dialog showing the progress.
     */
    public static void startExtract(VideoExtraActivity activity, String cutPath) {
        // When this runs on the UI thread, runOnUiThread inside dismissDialog acts at once, so the
        // save dialog closes before it is shown again below.
        activity.dismissDialog();
        // The bar restarts from 0 for each extraction.
        activity.sbSave.setProgress(0);
        activity.mySaveDialog.show();
        VideoCompressorHolder.INSTANCE.extractAudio(cutPath, new VideoExtraProgressListener(activity));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_extra;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 12));
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvFullScreen.setOnClickListener(this);
        mDataBinding.tvExtract.setOnClickListener(this);
        mySaveDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_save, null);
        mySaveDialog.setContentView(inflate);
        // Not cancelable, so back or a tap outside cannot close it while extraction runs.
        mySaveDialog.setCancelable(false);
        Window window = mySaveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Widens the dialog to the full screen width; the change takes effect only once written
        // back with setAttributes.
        lp.width = metrics.widthPixels;
        window.setAttributes(lp);
        sbSave = inflate.findViewById(R.id.sbSave);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
        // The track is put in CLIP mode, and of the slider callbacks below only the clip pair
        // updates the range.
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.loadVideo(videoLength, videoLength, videoPath);
        mDataBinding.clipTrackView.setClipVideoListener(this);
        // Before any slider moves, the labels show the whole video while the stored range is still
        // 0 to 0.
        mDataBinding.tvStartTime.setText("00:00");
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(videoLength));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Playback and the time task are toggled together, so the label stops updating while
        // paused.
        if (id == R.id.ivExtraPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlay.setImageResource(R.drawable.bof);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivPlay.setImageResource(R.drawable.bofang4);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.tvExtraTitle) {
            // Opens the full-screen player on the same source file.
            PlayActivity.videoPlayUrl = videoPath;
            startActivity(PlayActivity.class);
        } else if (id == R.id.tvExtraSave) {
            // 0 to 0 means no slider has moved yet; a range starting at 0 passes as long as its
            // end is above 0.
            if (tailorStartTime == 0 && tailorEndTime == 0) {
                ToastUtils.showShort(R.string.please_choose_cut_range);
                return;
            }
            // Cuts the chosen range out of the source file, and the result goes to
            // MultiActivityCallback with kind 4.
            VideoCompressorHolder.INSTANCE.cutVideo(videoPath, tailorStartTime, tailorEndTime, new MultiActivityCallback(this, 4));
        }
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Also closes the save dialog; runOnUiThread lets this be called from any thread.
        runOnUiThread(() -> mySaveDialog.dismiss());
    }

    private void setPlayer() {
        mHandler = new Handler();
        // This duration feeds the time label, the track length and the end label.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Moves to the 1 ms position before playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 4));
        mDataBinding.ivPlay.setImageResource(R.drawable.bofang4);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes only pending posts of the time task; a null handler means the player was never
        // set up.
        if (mHandler != null) mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and the time task and shows the paused icon, so a tap
        // is needed to resume.
        mDataBinding.ivPlay.setImageResource(R.drawable.bof);
        mDataBinding.videoView.pause();
        stopTime();
    }

    /**
     * Stores the values exactly as the track reports them, for example sliders at 5000 and 20000
     * store 5000 and 20000, which cutVideo later receives.
     */
    private void setRange(long startTime, long endTime) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(startTime));
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(endTime));
    }

    @Override
    public void clipLeftSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
        // Each clip slider reports the full range, so either one just replaces both bounds.
        setRange(startTime, endTime);
    }

    @Override
    public void clipRightSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
        setRange(startTime, endTime);
    }

    /**
     * The crop and split callbacks do nothing on this screen.
     */
    @Override
    public void cropFirstLeftSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void cropFirstRightSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void cropSecondLeftSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void cropSecondRightSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void splitFirstSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void splitSecondSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }
}
