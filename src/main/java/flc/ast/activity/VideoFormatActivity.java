/*
 * Shows a preview of the video at videoPath and lets the user set resolution, container format,
 * bitrate and frame rate from four bottom-sheet dialogs; the confirm button then re-encodes the
 * file through EpEditor.videoCompress. Each choice is stored only as the text of a summary label
 * on the screen, and startConv reads those labels back through getFbl, getMl and getFormat. Source
 * width, height and bitrate reach private fields through static setters, and helper objects built
 * with this use the static getters. A Handler, created only in setPlayer, reposts mTaskUpdateTime
 * while playback runs.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import callback.VideoCompressListener;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.T;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoFormatBinding;

import videoeditor.VideoCompressorHolder;

import videoeditor.VideoCompressor;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    /**
     * Must be set before this screen opens. When it is empty, initData skips setPlayer, so
     * mHandler stays null and the timer calls become no-ops. It is also handed to PlayActivity
     * when the preview is tapped.
     */
    public static String videoPath = "";

    /**
     * Option rows of the resolution dialog, found in fblDialog. They are null until initView runs,
     * so clearViewFbl and the highlight code depend on that order; the format, bitrate and
     * frame-rate groups below follow the same pattern.
     */
    private TextView fbl2k;
    private TextView fbl1080p;
    private TextView fbl720p;
    private TextView fbl540p;
    private TextView fbl480p;

    private TextView formatMp4;
    private TextView formatMkv;
    private TextView formatAvi;
    private TextView format3gp;
    private TextView formatMov;

    private TextView ml250;
    private TextView ml1000;
    private TextView ml1500;
    private TextView ml2000;
    private TextView ml3000;

    private TextView zl20;
    private TextView zl30;
    private TextView zl50;
    private TextView zl60;
    private TextView zl80;

    /**
     * Built once in initView and reused on every tap; showing them before initView would throw a
     * NullPointerException.
     */
    private Dialog myFblDialog;
    private Dialog myFormatDialog;
    private Dialog myMlDialog;
    private Dialog myZlDialog;

    /**
     * Progress dialog shown by comVideo. sbSave is its SeekBar and is handed out through
     * getSaveSeekBar so progress can be written from outside this class.
     */
    private Dialog mySaveDialog;
    private SeekBar sbSave;

    private Handler mHandler;
    /**
     * Posted to and removed from mHandler by startTime and stopTime. Both do nothing until
     * setPlayer has created mHandler.
     */
    private final Runnable mTaskUpdateTime = new TimeUpdateTask(this, 16);
    /**
     * Stay 0 until the static setters run. comVideo multiplies these by the resolution factor, so
     * a conversion started before then asks for a 0×0 output.
     */
    private int videoWidth;
    private int videoHeight;
    private long videoLength;
    /**
     * Base value for getMl, which scales it by a factor and does not use the kb/s number in the
     * label.
     */
    private int mOriVideoBitrate;

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        // Every view registered with this is handled by onClickCallback. The back button gets its
        // own ClickListener instead.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 13));
        mDataBinding.flPlayVideo.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.clFbl.setOnClickListener(this);
        mDataBinding.clGs.setOnClickListener(this);
        mDataBinding.clMl.setOnClickListener(this);
        mDataBinding.clZl.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);

        // The dialogs must exist before any tap, because the option clicks and the clearView
        // methods use the views found here.
        formatDialog();
        fblDialog();
        mlDialog();
        zlDialog();

        //转换过程弹窗
        saveDialog();
    }

    /**
     * These static accessors take the instance as a parameter, so helper objects built with this
     * can read or write private state without it being exposed as instance methods.
     */
    public static long getVideoLength(VideoFormatActivity videoFormatActivity) {
        return videoFormatActivity.videoLength;
    }

    public static SeekBar getSaveSeekBar(VideoFormatActivity videoFormatActivity) {
        return videoFormatActivity.sbSave;
    }

    public static void stopTimer(VideoFormatActivity videoFormatActivity) {
        videoFormatActivity.stopTime();
    }

    public static void setVideoWidth(VideoFormatActivity videoFormatActivity, int videoWidth) {
        videoFormatActivity.videoWidth = videoWidth;
    }

    public static void setVideoHeight(VideoFormatActivity videoFormatActivity, int videoHeight) {
        videoFormatActivity.videoHeight = videoHeight;
    }

    public static void setOriVideoBitrate(VideoFormatActivity videoFormatActivity, int oriVideoBitrate) {
        videoFormatActivity.mOriVideoBitrate = oriVideoBitrate;
    }

    public static Handler getHandler(VideoFormatActivity videoFormatActivity) {
        return videoFormatActivity.mHandler;
    }

    @Override
    public void initData() {
        // Without a path there is nothing to play or measure, so player setup is skipped entirely.
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        // One dispatcher serves the main screen and all four dialogs, since each builder
        // registered this as the click listener. Selecting an option only rewrites a summary
        // label, which is read later.
        switch (view.getId()) {
            case R.id.tvConfirm:
                // 转码按钮
                startConv();
                break;
            case R.id.flPlayVideo:
                // PlayActivity reads the URL from its static field, so it has to be assigned
                // before the activity is started.
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivFormatPlay:
                // Toggles playback. The icon, the VideoView state and the time-update task are
                // switched together, so the label stops advancing while the video is paused.
                if (mDataBinding.vPlay.isPlaying()) {//正在播放
                    mDataBinding.ivPlay.setImageResource(R.drawable.zanting);
                    mDataBinding.vPlay.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bofang);
                    mDataBinding.vPlay.start();
                    startTime();
                }
                break;
            case R.id.clFbl:
                myFblDialog.show();
                break;
            case R.id.tv2k:
                // Resets all five rows and closes the dialog first, then highlights the tapped
                // row, so exactly one row in the group looks selected. For example, tapping 720p
                // leaves tvFblNum reading "720p", which getFbl later turns into 0.6.
                clearViewFbl();
                fbl2k.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                fbl2k.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvFblNum.setText("2k");
                break;
            case R.id.tv1080p:
                clearViewFbl();
                fbl1080p.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                fbl1080p.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvFblNum.setText("1080p");
                break;
            case R.id.tv720p:
                clearViewFbl();
                fbl720p.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                fbl720p.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvFblNum.setText("720p");
                break;
            case R.id.tv540p:
                clearViewFbl();
                fbl540p.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                fbl540p.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvFblNum.setText("540p");
                break;
            case R.id.tv480p:
                clearViewFbl();
                fbl480p.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                fbl480p.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvFblNum.setText("480p");
                break;
            case R.id.clGs:
                myFormatDialog.show();
                break;
            case R.id.tvFormatMp4:
                clearViewFormat();
                formatMp4.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                formatMp4.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvGs.setText("mp4");
                break;
            case R.id.tvFormatAvi:
                clearViewFormat();
                formatAvi.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                formatAvi.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvGs.setText("avi");
                break;
            case R.id.tvFormatMkv:
                clearViewFormat();
                formatMkv.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                formatMkv.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvGs.setText("mkv");
                break;
            case R.id.tvFormat3gp:
                clearViewFormat();
                format3gp.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                format3gp.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvGs.setText("3gp");
                break;
            case R.id.tvFormatMov:
                clearViewFormat();
                formatMov.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                formatMov.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvGs.setText("mov");
                break;
            case R.id.clMl:
                myMlDialog.show();
                break;
            case R.id.tvMl250:
                clearViewMl();
                ml250.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                ml250.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvMl.setText("250kb/s");
                break;
            case R.id.tvMl1000:
                clearViewMl();
                ml1000.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                ml1000.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvMl.setText("1000kb/s");
                break;
            case R.id.tvMl1500:
                clearViewMl();
                ml1500.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                ml1500.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvMl.setText("1500kb/s");
                break;
            case R.id.tvMl2000:
                clearViewMl();
                ml2000.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                ml2000.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvMl.setText("2000kb/s");
                break;
            case R.id.tvMl3000:
                clearViewMl();
                ml3000.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                ml3000.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvMl.setText("3000kb/s");
                break;
            case R.id.clZl:
                myZlDialog.show();
                break;
            case R.id.tvZl20:
                clearViewZl();
                zl20.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                zl20.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvZl.setText("20fps");
                break;
            case R.id.tvZl30:
                clearViewZl();
                zl30.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                zl30.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvZl.setText("30fps");
                break;
            case R.id.tvZl50:
                clearViewZl();
                zl50.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                zl50.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvZl.setText("50fps");
                break;
            case R.id.tvZl60:
                clearViewZl();
                zl60.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                zl60.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvZl.setText("60fps");
                break;
            case R.id.tvZl80:
                clearViewZl();
                zl80.setBackgroundResource(R.drawable.tv_vnum_bg_select);
                zl80.setTextColor(Color.parseColor("#74FFE3"));
                mDataBinding.tvZl.setText("80fps");
                break;
        }
    }

    private void fblDialog() {
        // Inflates the dialog, pins it to the bottom at full screen width, and allows it to be
        // cancelled. The other option dialogs are built the same way.
        myFblDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(dialogView);
        myFblDialog.setCancelable(true);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
        fbl2k = dialogView.findViewById(R.id.tv2k);
        fbl1080p = dialogView.findViewById(R.id.tv1080p);
        fbl720p = dialogView.findViewById(R.id.tv720p);
        fbl540p = dialogView.findViewById(R.id.tv540p);
        fbl480p = dialogView.findViewById(R.id.tv480p);
        // Routes the option taps back to onClickCallback, where they are told apart by view id.
        fbl2k.setOnClickListener(this);
        fbl1080p.setOnClickListener(this);
        fbl720p.setOnClickListener(this);
        fbl540p.setOnClickListener(this);
        fbl480p.setOnClickListener(this);
    }

    private void formatDialog() {
        myFormatDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_format, null);
        myFormatDialog.setContentView(dialogView);
        myFormatDialog.setCancelable(true);
        Window window = myFormatDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
        formatMp4 = dialogView.findViewById(R.id.tvFormatMp4);
        formatMkv = dialogView.findViewById(R.id.tvFormatMkv);
        formatAvi = dialogView.findViewById(R.id.tvFormatAvi);
        formatMov = dialogView.findViewById(R.id.tvFormatMov);
        format3gp = dialogView.findViewById(R.id.tvFormat3gp);

        formatMp4.setOnClickListener(this);
        formatAvi.setOnClickListener(this);
        formatMkv.setOnClickListener(this);
        format3gp.setOnClickListener(this);
        formatMov.setOnClickListener(this);
    }

    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(dialogView);
        myMlDialog.setCancelable(true);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
        ml250 = dialogView.findViewById(R.id.tvMl250);
        ml1000 = dialogView.findViewById(R.id.tvMl1000);
        ml1500 = dialogView.findViewById(R.id.tvMl1500);
        ml2000 = dialogView.findViewById(R.id.tvMl2000);
        ml3000 = dialogView.findViewById(R.id.tvMl3000);
        ml250.setOnClickListener(this);
        ml1000.setOnClickListener(this);
        ml1500.setOnClickListener(this);
        ml2000.setOnClickListener(this);
        ml3000.setOnClickListener(this);
    }


    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(dialogView);
        myZlDialog.setCancelable(true);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
        zl20 = dialogView.findViewById(R.id.tvZl20);
        zl30 = dialogView.findViewById(R.id.tvZl30);
        zl50 = dialogView.findViewById(R.id.tvZl50);
        zl60 = dialogView.findViewById(R.id.tvZl60);
        zl80 = dialogView.findViewById(R.id.tvZl80);
        zl20.setOnClickListener(this);
        zl30.setOnClickListener(this);
        zl50.setOnClickListener(this);
        zl60.setOnClickListener(this);
        zl80.setOnClickListener(this);
    }

    /**
     * Centred and not cancellable, so the user cannot dismiss it by tapping outside or with back
     * while the conversion runs.
     */
    private void saveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_conver, null);
        mySaveDialog.setContentView(dialogView);
        mySaveDialog.setCancelable(false);
        Window window = mySaveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);
        sbSave = dialogView.findViewById(R.id.savePb);
    }

    /**
     * Restores the unselected background and white text on every resolution row and dismisses the
     * dialog. The caller then applies the selected style to one row.
     */
    private void clearViewFbl() {
        fbl2k.setBackgroundResource(R.drawable.tv_vnum_bg);
        fbl1080p.setBackgroundResource(R.drawable.tv_vnum_bg);
        fbl720p.setBackgroundResource(R.drawable.tv_vnum_bg);
        fbl540p.setBackgroundResource(R.drawable.tv_vnum_bg);
        fbl480p.setBackgroundResource(R.drawable.tv_vnum_bg);
        fbl2k.setTextColor(Color.parseColor("#FFFFFF"));
        fbl1080p.setTextColor(Color.parseColor("#FFFFFF"));
        fbl720p.setTextColor(Color.parseColor("#FFFFFF"));
        fbl540p.setTextColor(Color.parseColor("#FFFFFF"));
        fbl480p.setTextColor(Color.parseColor("#FFFFFF"));
        myFblDialog.dismiss();
    }

    private void clearViewFormat() {
        formatMp4.setBackgroundResource(R.drawable.tv_vnum_bg);
        formatMkv.setBackgroundResource(R.drawable.tv_vnum_bg);
        formatAvi.setBackgroundResource(R.drawable.tv_vnum_bg);
        formatMov.setBackgroundResource(R.drawable.tv_vnum_bg);
        format3gp.setBackgroundResource(R.drawable.tv_vnum_bg);
        formatMp4.setTextColor(Color.parseColor("#FFFFFF"));
        formatMkv.setTextColor(Color.parseColor("#FFFFFF"));
        formatAvi.setTextColor(Color.parseColor("#FFFFFF"));
        formatMov.setTextColor(Color.parseColor("#FFFFFF"));
        format3gp.setTextColor(Color.parseColor("#FFFFFF"));
        // Unlike the other groups, this also resets the colour of the summary label tvGs that
        // startConv checks.
        mDataBinding.tvGs.setTextColor(Color.parseColor("#FFFFFF"));
        myFormatDialog.dismiss();
    }

    private void clearViewMl() {
        ml250.setBackgroundResource(R.drawable.tv_vnum_bg);
        ml1000.setBackgroundResource(R.drawable.tv_vnum_bg);
        ml1500.setBackgroundResource(R.drawable.tv_vnum_bg);
        ml2000.setBackgroundResource(R.drawable.tv_vnum_bg);
        ml3000.setBackgroundResource(R.drawable.tv_vnum_bg);
        ml250.setTextColor(Color.parseColor("#FFFFFF"));
        ml1000.setTextColor(Color.parseColor("#FFFFFF"));
        ml1500.setTextColor(Color.parseColor("#FFFFFF"));
        ml2000.setTextColor(Color.parseColor("#FFFFFF"));
        ml3000.setTextColor(Color.parseColor("#FFFFFF"));
        myMlDialog.dismiss();
    }

    private void clearViewZl() {
        zl20.setBackgroundResource(R.drawable.tv_vnum_bg);
        zl30.setBackgroundResource(R.drawable.tv_vnum_bg);
        zl50.setBackgroundResource(R.drawable.tv_vnum_bg);
        zl60.setBackgroundResource(R.drawable.tv_vnum_bg);
        zl80.setBackgroundResource(R.drawable.tv_vnum_bg);
        zl20.setTextColor(Color.parseColor("#FFFFFF"));
        zl30.setTextColor(Color.parseColor("#FFFFFF"));
        zl50.setTextColor(Color.parseColor("#FFFFFF"));
        zl60.setTextColor(Color.parseColor("#FFFFFF"));
        zl80.setTextColor(Color.parseColor("#FFFFFF"));
        myZlDialog.dismiss();
    }

    /**
     * mHandler is created first so that startTime, called below, actually posts the update task.
     * The duration is read synchronously, and the label starts as "00:00/" followed by the total
     * formatted by TimeUtil.getMmss.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        //duration
        mDataBinding.tvPlayTime.setText(String.format("00:00/%s", TimeUtil.getMmss(videoLength)));
        mDataBinding.vPlay.setVideoPath(videoPath);
        // Seeking to 1 ms makes the VideoView render a first frame.
        mDataBinding.vPlay.seekTo(1);
        mDataBinding.vPlay.setOnCompletionListener(new CompletionListener(this, 5));
        // icon & start
        mDataBinding.ivPlay.setImageResource(R.drawable.bofang);
        mDataBinding.vPlay.start();
        // Timer
        startTime();
        mDataBinding.vPlay.setOnPreparedListener(new PlaybackPreparedListener(this, 2));
        // The work done here runs through RxUtil in the BackgroundTask built with this activity.
        RxUtil.create(new BackgroundTask(this));
    }

    /**
     * Refuses to start while the format label still shows the placeholder string, and shows it as
     * a toast instead. Resolution and bitrate have no such check and fall back to factor 1 when
     * unchosen.
     */
    private void startConv() {
        String text = mDataBinding.tvGs.getText().toString();
        if (text.equals(getString(R.string.select))) {
            T.a(R.string.select);
            return;
        }
        float fbl = getFbl();
        int ml = getMl();
        String format = getFormat();
        comVideo(fbl, ml, format);
    }

    /**
     * The progress dialog is shown before the encode begins. The shared
     * VideoCompressorHolder.INSTANCE and the CompressCallback carrying the format are passed into
     * the VideoCompressListener together with the output path.
     */
    private void comVideo(float fbl, int ml, String format) {
        mySaveDialog.show();
        // The cast truncates. For example, a 1366-pixel-wide source at 720p gives 1366 × 0.6 =
        // 819.6, which becomes 819.
        int dstWidth = (int) (videoWidth * fbl);
        int dstHeight = (int) (videoHeight * fbl);
        VideoCompressor videoHandle = VideoCompressorHolder.INSTANCE;
        String srcFilePath = videoPath;
        CompressCallback compressCallback = new CompressCallback(this, format);
        // The output path carries the chosen format's suffix, so ffmpeg writes that container.
        String dstFilePath = stark.common.basic.utils.FileUtil.generateFilePath("/myTemp", format);
        EpEditor.videoCompress(srcFilePath, dstFilePath, dstWidth, dstHeight, ml,
                new VideoCompressListener(19, videoHandle, compressCallback, dstFilePath));
    }

    /**
     * Maps the resolution label to a scale factor applied to the source size, not to a fixed pixel
     * height. For example, "1080p" gives 0.8, so a 1920×1080 source becomes 1536×864.
     */
    private float getFbl() {
        String s = mDataBinding.tvFblNum.getText().toString();
        // An unset or unrecognised label keeps the factor at 1, which is the same as "2k", so the
        // output keeps the source size.
        float itr = 1.0f;
        // the dialog writes lower-case labels such as "1080p"
        if (s.equalsIgnoreCase("2k")) {
            itr = 1f;
        } else if (s.equalsIgnoreCase("1080P")) {
            itr = 0.8f;
        } else if (s.equalsIgnoreCase("720P")) {
            itr = 0.6f;
        } else if (s.equalsIgnoreCase("540P")) {
            itr = 0.5f;
        } else if (s.equalsIgnoreCase("480P")) {
            itr = 0.4f;
        }
        return itr;
    }

    /**
     * Turns the bitrate label into a fraction of mOriVideoBitrate. For example, "1500kb/s" on a
     * 4,000,000 source gives 0.6 × 4,000,000 = 2,400,000. An unmatched label gives the full
     * original bitrate, and an unset original gives 0.
     */
    private int getMl() {
        String s = mDataBinding.tvMl.getText().toString();
        float ml = 1f;
        if (s.equals("250kb/s")) {
            ml = 0.4f;
        } else if (s.equals("1000kb/s")) {
            ml = 0.5f;
        } else if (s.equals("1500kb/s")) {
            ml = 0.6f;
        } else if (s.equals("2000kb/s")) {
            ml = 0.8f;
        } else if (s.equals("3000kb/s")) {
            ml = 1f;
        }
        return (int) (mOriVideoBitrate * ml);
    }

    /**
     * Any label other than the four matched alternatives falls back to the MP4 suffix. startConv
     * has already rejected the placeholder.
     */
    private String getFormat() {
        String s = mDataBinding.tvGs.getText().toString();
        VideoFormat contentFormat = VideoFormat.MP4;
        String format = contentFormat.getSuffix();
        if (s.equals("mp4")) {
            format = contentFormat.getSuffix();
        } else if (s.equals("avi")) {
            format = VideoFormat.AVI.getSuffix();
        } else if (s.equals("mkv")) {
            format = VideoFormat.MKV.getSuffix();
        } else if (s.equals("3gp")) {
            format = VideoFormat.THREE_GP.getSuffix();
        } else if (s.equals("mov")) {
            format = VideoFormat.MOV.getSuffix();
        }
        return format;
    }

    /**
     * Guarded because mHandler exists only after setPlayer. Posting the same Runnable again while
     * it is queued would add a second pending run.
     */
    private void startTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes every pending post of the task, which stops the time label from updating.
     */
    private void stopTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Leaving the screen pauses playback, shows the paused icon and cancels the timer. Returning
     * does not resume it until the play control is tapped.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivPlay.setImageResource(R.drawable.zanting);
        mDataBinding.vPlay.pause();
        stopTime();
    }
}
