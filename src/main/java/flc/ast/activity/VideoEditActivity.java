/*
 * Runs a single-video editor. It plays the file named by the static videoPath and offers six
 * tools: cut, filter, music, speed, sticker and text. The tools share one edit panel, and isEdit
 * plus one flag per tool allow one tool open at a time, until ivRight confirms it through
 * rightEdit or ivCancel closes it through cancelEdit. Two paths carry the state: oldPath is the
 * committed video, while videoPath is what the player shows, which can be an uncommitted filter or
 * music preview that EpEditor renders from oldPath into a file under /myTemp. Cut, speed, sticker,
 * text and save hand their work to helper objects built with this activity, and the public static
 * accessors expose its private fields and steps to them. initView must run before saveVideo
 * because it builds the save dialog, and initData does nothing when videoPath is empty, which
 * leaves mHandler null.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cliptrack.ClipVideoListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.adapter.FilterAdapter;
import flc.ast.adapter.MusicAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.bean.MyFilterBean;
import flc.ast.bean.MyMusicBean;
import flc.ast.bean.MyStickerBean;
import flc.ast.databinding.ActivityVideoEditBinding;

import videoeditor.VideoCompressorHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Implements ClipVideoListener so clipTrackView can report slider moves back to this activity;
 * setCutData registers it.
 */
public class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> implements ClipVideoListener {
    /**
     * Path of the committed video. ivCancel and filter item 0 put it back into videoPath,
     * setFilter and saveMusic render from it, and confirming a filter or music preview copies
     * videoPath into it.
     */
    private String oldPath;
    /**
     * Replaced with a new Handler on each setPlayer call and null until the first one, which is
     * why startTime and stopTime check it.
     */
    private Handler mHandler;

    private FilterAdapter filterAdapter;
    private MusicAdapter musicAdapter;
    private StickerAdapter stickerAdapter;
    private ColorAdapter colorAdapter;

    /**
     * Set from MediaUtil.getDuration in setPlayer and formatted with the same TimeUtil.getMmss as
     * the player position, both in the time label and in the clip track range.
     */
    private long videoLength;
    /**
     * Written and read only through the static setters and getters below, not by the code of this
     * class.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Both stay 0 until a clip slider callback arrives, and cutVideo treats 0 and 0 as "no range
     * chosen".
     */
    private long tailorStartTime;//裁剪开始时间
    private long tailorEndTime;//裁剪结束时间
    /**
     * Every tool opener returns early while this is set, so a second tool can't open until the
     * current one is confirmed or cancelled.
     */
    private boolean isEdit;//正在编辑视频中
    private boolean isCut;//裁剪
    private boolean isFilter;//滤镜
    /**
     * Starts at 0 to match the first filter item, the empty filter, which initData creates already
     * selected.
     */
    private int oldFilterPos;//上一个选中滤镜下标
    /**
     * Set when a filter or music preview is confirmed, so a preview that is still being made then
     * becomes the committed video when it arrives. A new preview clears it.
     */
    boolean commitOnResult;
    private boolean isMusic;//音乐
    /**
     * Read only when a music track is mixed, so toggling it changes the next mix and not a preview
     * that was already made.
     */
    private boolean isOpenVoice;//是否开启视频原声
    private int oldMusicPos;//上一个选中配乐下标
    private boolean isSpeed;//变速
    /**
     * Reset to 1 by every setPlayer call, changed through setSelSpeed, and passed to changeSpeed
     * when the speed tool is confirmed.
     */
    private float selSpeed;//选中倍速
    private boolean isSticker;//贴纸
    private int oldStickerPos;//上一个选中贴纸下标
    private boolean isText;//文字
    private int oldColorPos;//上一个选中文字颜色下标

    /**
     * Built once by saveDialog from initView, and shown with its progress bar by saveVideo.
     */
    private Dialog mySaveDialog;
    private SeekBar sbSave;

    public VideoEditActivity() {
        this.oldPath = "";
        this.isEdit = false;
        this.isCut = false;
        this.isFilter = false;
        this.oldFilterPos = 0;
        this.isMusic = false;
        this.isOpenVoice = false;
        this.oldMusicPos = 0;
        this.isSpeed = false;
        this.selSpeed = 1f;
        this.isSticker = false;
        this.oldStickerPos = 0;
        this.isText = false;
        this.oldColorPos = 0;
    }

    /**
     * Static, so it outlives any one instance. It names the file the player currently shows, and
     * PlayActivity receives the same value for full-screen playback.
     */
    public static String videoPath = "";
    /**
     * Reposts itself every 1000 ms, so after one post it keeps ticking until stopTime removes it.
     * It reads mHandler when it runs, so once setPlayer replaces the handler, later ticks go to
     * the new one.
     */
    private final Runnable mTaskUpdateTime = () -> {
        int position = mDataBinding.videoView.getCurrentPosition();
        mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(position) + "/" + TimeUtil.getMmss(videoLength));
        mHandler.postDelayed(this.mTaskUpdateTime, 1000);
    };

    // 供同包回调类访问私有成员
    public static SeekBar getSeekBar(VideoEditActivity activity) {
        return activity.sbSave;
    }

    public static Dialog getSaveDialog(VideoEditActivity activity) {
        return activity.mySaveDialog;
    }

    public static Handler getHandler(VideoEditActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(VideoEditActivity activity) {
        return activity.videoLength;
    }

    public static int getVideoWidth(VideoEditActivity activity) {
        return activity.videoWidth;
    }

    public static int getVideoHeight(VideoEditActivity activity) {
        return activity.videoHeight;
    }

    public static void setVideoWidth(VideoEditActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }

    public static void setVideoHeight(VideoEditActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static float getSelSpeed(VideoEditActivity activity) {
        return activity.selSpeed;
    }

    public static void setSelSpeed(VideoEditActivity activity, float selSpeed) {
        activity.selSpeed = selSpeed;
    }

    public static void setOldPath(VideoEditActivity activity, String oldPath) {
        activity.oldPath = oldPath;
    }

    /**
     * The invoke* bridges let callback classes run private steps. invokeSetPlayer reloads from
     * whatever videoPath holds at that moment, so a caller must set the path first.
     */
    public static void invokeCancelEdit(VideoEditActivity activity) {
        activity.cancelEdit();
    }

    public static void invokeSetPlayer(VideoEditActivity activity) {
        activity.setPlayer();
    }

    public static void invokeSetSpeed(VideoEditActivity activity) {
        activity.setSpeed();
    }

    public static void invokeStartTime(VideoEditActivity activity) {
        activity.startTime();
    }

    public static void invokeStopTime(VideoEditActivity activity) {
        activity.stopTime();
    }

    public static void invokeStickerVideo(VideoEditActivity activity) {
        activity.stickerVideo();
    }

    public static void invokeTextVideo(VideoEditActivity activity) {
        activity.textVideo();
    }

    @Override
    public int onCreate() {
        // Returns the layout resource id for this screen.
        return R.layout.activity_video_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        // The back button goes to a separate ClickListener instead of onClickCallback, unlike the
        // other views registered here.
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 11));
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivFullScreen.setOnClickListener(this);
        mDataBinding.ivCut.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivMusic.setOnClickListener(this);
        mDataBinding.ivSpeed.setOnClickListener(this);
        mDataBinding.ivSticker.setOnClickListener(this);
        mDataBinding.ivText.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivRight.setOnClickListener(this);
        mDataBinding.llOpenVoice.setOnClickListener(this);
        mDataBinding.ivTextConfirm.setOnClickListener(this);
        // Built here so that mySaveDialog and sbSave already exist when tvSave is tapped.
        saveDialog();
    }

    /**
     * Makes a centred dialog as wide as the screen. setCancelable(false) keeps the back key from
     * closing it while the timed progress runs.
     */
    private void saveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_save, null);
        mySaveDialog.setContentView(inflate);
        mySaveDialog.setCancelable(false);

        Window dialogWindow = mySaveDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.widthPixels);
        dialogWindow.setAttributes(lp);

        sbSave = inflate.findViewById(R.id.sbSave);
    }

    @Override
    public void onClickCallback(View view) {
        // The tool cases share one pattern. Each returns if its own tool is already open or any
        // tool is open, then sets both flags, switches its icon to the "on" drawable, titles the
        // panel, and shows llEditPanel with its own sub-panel. cancelEdit undoes every one of
        // these steps.
        switch (view.getId()) {
            case R.id.ivTextConfirm:
                String textStr = mDataBinding.etText.getText().toString();
                // Empty input only shows a toast, and the text sticker keeps its previous text.
                if (TextUtils.isEmpty(textStr)) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                mDataBinding.textStickerView.setText(textStr);
                break;
            case R.id.llOpenVoice:
                // Only flips the flag and the icon; the new volume choice is applied by the next
                // saveMusic call.
                isOpenVoice = !isOpenVoice;
                mDataBinding.ivOpenVoice.setImageResource(isOpenVoice ? R.drawable.ic_voice_on : R.drawable.ic_voice_off);
                break;
            case R.id.tvSave:
                saveVideo();
                break;
            case R.id.ivCancel:
                // Hides the panel, then drops any uncommitted preview by pointing videoPath back
                // at oldPath, and setPlayer reloads the player from it.
                cancelEdit();
                videoPath = oldPath;
                setPlayer();
                break;
            case R.id.ivFullScreen:
                // Passes the current videoPath, which may be a filter or music preview that hasn't
                // been confirmed yet.
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivCut:
                // Tapping the open tool again does nothing. While another tool is open, the user
                // has to confirm or cancel it first.
                if (isCut) {
                    return;
                }
                if (isEdit) {
                    return;
                }
                isEdit = true;
                isCut = true;

                mDataBinding.ivCut.setImageResource(R.drawable.ic_edit_cut_on);
                mDataBinding.tvEditTitle.setText(R.string.edit_cut);
                mDataBinding.llEditPanel.setVisibility(View.VISIBLE);
                mDataBinding.llCut.setVisibility(View.VISIBLE);

                // Reloads the clip track from the current videoPath and videoLength, so a cut made
                // after a filter or music change works on the video being shown.
                setCutData();
                break;
            case R.id.ivFilter:
                if (isFilter) {
                    return;
                }
                if (isEdit) {
                    return;
                }
                isEdit = true;
                isFilter = true;

                mDataBinding.ivFilter.setImageResource(R.drawable.ic_edit_filter_on);
                mDataBinding.tvEditTitle.setText(R.string.edit_filter);
                mDataBinding.llEditPanel.setVisibility(View.VISIBLE);
                // Opening the filter panel renders nothing; rendering starts when a filter item is
                // picked in onItemClickCallback.
                mDataBinding.llFilter.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMusic:
                if (isMusic) {
                    return;
                }
                if (isEdit) {
                    return;
                }
                isEdit = true;
                isMusic = true;

                mDataBinding.ivMusic.setImageResource(R.drawable.ic_edit_music_on);
                mDataBinding.tvEditTitle.setText(R.string.edit_music);
                mDataBinding.llEditPanel.setVisibility(View.VISIBLE);
                mDataBinding.llMusic.setVisibility(View.VISIBLE);
                break;
            case R.id.ivEditSpeed:
                if (isSpeed) {
                    return;
                }
                if (isEdit) {
                    return;
                }
                isEdit = true;
                isSpeed = true;

                mDataBinding.ivSpeed.setImageResource(R.drawable.ic_edit_speed_on);
                mDataBinding.tvEditTitle.setText(R.string.edit_speed);
                mDataBinding.llEditPanel.setVisibility(View.VISIBLE);
                mDataBinding.llSpeed.setVisibility(View.VISIBLE);
                break;
            case R.id.ivSticker:
                if (isSticker) {
                    return;
                }
                if (isEdit) {
                    return;
                }
                isEdit = true;
                isSticker = true;

                mDataBinding.ivSticker.setImageResource(R.drawable.ic_edit_sticker_on);
                mDataBinding.tvEditTitle.setText(R.string.edit_sticker);
                mDataBinding.llEditPanel.setVisibility(View.VISIBLE);
                mDataBinding.llSticker.setVisibility(View.VISIBLE);
                // The sticker overlay is visible only while this tool is open; cancelEdit hides it
                // again.
                mDataBinding.stickerView.setVisibility(View.VISIBLE);
                break;
            case R.id.ivText:
                if (isText) {
                    return;
                }
                if (isEdit) {
                    return;
                }
                isEdit = true;
                isText = true;

                mDataBinding.ivText.setImageResource(R.drawable.ic_edit_text_on);
                mDataBinding.tvEditTitle.setText(R.string.edit_text);
                mDataBinding.llEditPanel.setVisibility(View.VISIBLE);
                mDataBinding.llText.setVisibility(View.VISIBLE);
                mDataBinding.textStickerView.setVisibility(View.VISIBLE);
                break;
            case R.id.ivRight:
                rightEdit();
                break;
            case R.id.ivEditPlay:
                // Keeps the icon, the player and the time ticker in step: pausing stops the ticks,
                // and starting posts one at once.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bof);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bofang4);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    /**
     * Clears every tool flag, hides every panel and overlay, and restores the "off" icons. It
     * leaves videoPath and oldPath alone, so each caller decides which video stays: ivCancel
     * restores oldPath, while filterVideo and musicVideo commit first.
     */
    private void cancelEdit() {
        isEdit = false;
        isCut = false;
        isFilter = false;
        isMusic = false;
        isSpeed = false;
        isSticker = false;
        isText = false;

        mDataBinding.llEditPanel.setVisibility(View.GONE);
        mDataBinding.llCut.setVisibility(View.GONE);
        mDataBinding.llFilter.setVisibility(View.GONE);
        mDataBinding.llMusic.setVisibility(View.GONE);
        mDataBinding.llSpeed.setVisibility(View.GONE);
        mDataBinding.llSticker.setVisibility(View.GONE);
        mDataBinding.llText.setVisibility(View.GONE);

        mDataBinding.ivCut.setImageResource(R.drawable.ic_edit_cut_off);
        mDataBinding.ivFilter.setImageResource(R.drawable.ic_edit_filter_off);
        mDataBinding.ivMusic.setImageResource(R.drawable.ic_edit_music_off);
        mDataBinding.ivSpeed.setImageResource(R.drawable.ic_edit_speed_off);
        mDataBinding.ivSticker.setImageResource(R.drawable.ic_edit_sticker_off);
        mDataBinding.ivText.setImageResource(R.drawable.ic_edit_text_off);
        mDataBinding.stickerView.setVisibility(View.GONE);
        mDataBinding.textStickerView.setVisibility(View.GONE);
    }

    /**
     * Puts clipTrackView in operation and clip mode over the whole video. The labels start at
     * 00:00 and the full length, and the cut range itself comes only from the slider callbacks.
     */
    private void setCutData() {
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);//裁剪模式
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.loadVideo(videoLength, videoLength, videoPath);
        mDataBinding.clipTrackView.setClipVideoListener(this);
        mDataBinding.tvStartTime.setText("00:00");
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(videoLength));
    }

    /**
     * Progress here is driven only by timers: 10, then 40 at 500 ms, 70 at 1000 ms, 90 at 1500 ms,
     * and at 2000 ms 100, then VideoEditFinishRunnable dismisses and saves.
     */
    private void saveVideo() {
        mySaveDialog.show();
        sbSave.setProgress(10);
        // Each step posts on a new Handler, and stopTime and onStop don't remove these posts, so
        // the sequence runs to the end once started.
        new Handler().postDelayed(() -> sbSave.setProgress(40), 500);
        new Handler().postDelayed(() -> sbSave.setProgress(70), 1000);
        new Handler().postDelayed(() -> {
            sbSave.setProgress(90);
            new Handler().postDelayed(() -> sbSave.setProgress(100), 500);
            new Handler().postDelayed(new VideoEditFinishRunnable(this), 500);
        }, 1500);
    }

    /**
     * Dispatches on the one tool flag that is set. isEdit keeps the flags exclusive, so at most
     * one branch runs, and with no tool open nothing happens.
     */
    private void rightEdit() {
        if (isCut) {
            cutVideo();
        } else if (isFilter) {
            filterVideo();
        } else if (isMusic) {
            musicVideo();
        } else if (isSpeed) {
            speedVideo();
        } else if (isSticker) {
            // The sticker view's stickerMap is read directly; when it is null or empty, a toast is
            // shown and nothing is exported.
            AbstractMap<?, ?> stickerBitmapList = mDataBinding.stickerView.stickerMap;
            if (null == stickerBitmapList || stickerBitmapList.size() <= 0) {
                ToastUtils.showShort(R.string.please_add_sticker);
                return;
            }
            // The helper tool is hidden first, and the 500 ms post gives the view time to redraw
            // without it before stickerVideo runs. The text branch below does the same with
            // setShowHelpBox.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            new Handler().postDelayed(this::stickerVideo, 500);
        } else if (isText) {
            mDataBinding.textStickerView.setShowHelpBox(false);
            new Handler().postDelayed(this::textVideo, 500);
        }
    }

    private void cutVideo() {
        // Both fields default to 0, so this catches "no slider moved". A range from 0 to 5000
        // passes, because the end is not 0.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.please_choose_cut_range);
            return;
        }
        // Cuts the video currently shown, videoPath, and passes the result to VideoEditCallback.
        VideoCompressorHolder.INSTANCE.cutVideo(videoPath, tailorStartTime, tailorEndTime, new VideoEditCallback(this));
    }

    private void filterVideo() {
        showDialog(getString(R.string.adding_filter));
        // The filter file was started when the item was picked. Confirming commits the current
        // videoPath after a short wait, and a filter file that is not ready by then on its arrival.
        new Handler().postDelayed(() -> {
            oldPath = videoPath;
            commitOnResult = true;
            cancelEdit();
            dismissDialog();
        }, 1000);
    }

    /**
     * Uses the same commit sequence as filterVideo. The mixed file was already started by
     * saveMusic when the track was picked.
     */
    private void musicVideo() {
        showDialog(getString(R.string.adding_music));
        new Handler().postDelayed(() -> {
            oldPath = videoPath;
            commitOnResult = true;
            cancelEdit();
            dismissDialog();
        }, 1000);
    }

    private void speedVideo() {
        // Renders from oldPath, the committed video, at the chosen selSpeed, and routes the result
        // through MultiActivityCallback.
        VideoCompressorHolder.INSTANCE.changeSpeed(oldPath, selSpeed, new MultiActivityCallback(this, 3));
    }

    private void stickerVideo() {
        // Runs the sticker export through RxUtil with a callback that holds this activity;
        // textVideo does the same for the text overlay.
        RxUtil.create(new StickerExportCallback(this));
    }

    private void textVideo() {
        RxUtil.create(new OverlayExportCallback(this));
    }

    @Override
    public void initData() {
        // With no path, none of the setup below runs: no handler, no lists and no listeners.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The incoming video is the first committed state, so cancelling before any confirm
        // returns to it.
        oldPath = videoPath;
        setPlayer();

        // Starts playing right away and starts the ticker with the play icon.
        mDataBinding.ivPlay.setImageResource(R.drawable.bofang4);
        mDataBinding.videoView.start();
        startTime();

        setCutData();

        // Item 0 has an empty filter string and is created selected, which matches oldFilterPos 0.
        // Picking it restores oldPath without rendering anything. Each other string is handed
        // unchanged to EpVideo.addFilter.
        List<MyFilterBean> listFilter = new ArrayList<>();
        getString(R.string.filter_0);
        listFilter.add(new MyFilterBean("", "#00000000", true));
        getString(R.string.filter_1);
        listFilter.add(new MyFilterBean("lutyuv='u=128:v=128'", "#323333", false));
        getString(R.string.filter_2);
        listFilter.add(new MyFilterBean("hue='h=60:s=-3'", "#C376F3", false));
        getString(R.string.filter_3);
        listFilter.add(new MyFilterBean("lutyuv='y=maxval+minval-val:u=maxval+minval-val:v=maxval+minval-val'", "#6F7171", false));
        getString(R.string.filter_4);
        listFilter.add(new MyFilterBean("lutyuv=y=negval", "#505151", false));
        getString(R.string.filter_5);
        listFilter.add(new MyFilterBean("lutyuv='u=128:v=128'", "#999999", false));
        getString(R.string.filter_6);
        listFilter.add(new MyFilterBean("lutyuv='y=2*val'", "#513232", false));
        getString(R.string.filter_7);
        listFilter.add(new MyFilterBean("unsharp", "#787A7A", false));
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(listFilter);

        // Each track carries an icon, a display name and a raw resource. The raw resource is
        // copied to a file before it is mixed.
        List<MyMusicBean> listMusic = new ArrayList<>();
        listMusic.add(new MyMusicBean(R.drawable.ic_music_1, getString(R.string.music_name_1), R.raw.music_1));
        listMusic.add(new MyMusicBean(R.drawable.ic_music_2, getString(R.string.music_name_2), R.raw.music_2));
        listMusic.add(new MyMusicBean(R.drawable.ic_music_3, getString(R.string.music_name_3), R.raw.music_3));
        listMusic.add(new MyMusicBean(R.drawable.ic_music_4, getString(R.string.music_name_4), R.raw.music_4));
        listMusic.add(new MyMusicBean(R.drawable.ic_music_5, getString(R.string.music_name_5), R.raw.music_5));
        mDataBinding.rvMusic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvMusic.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setList(listMusic);

        mDataBinding.sbSpeed.setOnSeekBarChangeListener(new SeekBarListener(this, 3));

        // setPlayer has already installed VideoPreparedListener mode 1, and this call replaces it
        // with mode 0, because the player keeps only the prepared listener set last. The next
        // setPlayer call puts mode 1 back.
        setSticker();

        List<MyStickerBean> listSticker = new ArrayList<>();
        listSticker.add(new MyStickerBean(R.drawable.sticker_1));
        listSticker.add(new MyStickerBean(R.drawable.sticker_2));
        listSticker.add(new MyStickerBean(R.drawable.sticker_3));
        listSticker.add(new MyStickerBean(R.drawable.sticker_4));
        listSticker.add(new MyStickerBean(R.drawable.sticker_5));
        listSticker.add(new MyStickerBean(R.drawable.sticker_6));
        listSticker.add(new MyStickerBean(R.drawable.sticker_7));
        listSticker.add(new MyStickerBean(R.drawable.sticker_8));
        listSticker.add(new MyStickerBean(R.drawable.sticker_9));
        listSticker.add(new MyStickerBean(R.drawable.sticker_10));
        listSticker.add(new MyStickerBean(R.drawable.sticker_11));
        listSticker.add(new MyStickerBean(R.drawable.sticker_12));
        listSticker.add(new MyStickerBean(R.drawable.sticker_13));
        listSticker.add(new MyStickerBean(R.drawable.sticker_14));
        listSticker.add(new MyStickerBean(R.drawable.sticker_15));
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        stickerAdapter.setList(listSticker);

        List<MyColorBean> listColor = new ArrayList<>();
        listColor.add(new MyColorBean("#FFFFFF"));
        listColor.add(new MyColorBean("#000000"));
        listColor.add(new MyColorBean("#FF3E34"));
        listColor.add(new MyColorBean("#3A52BD"));
        listColor.add(new MyColorBean("#9BA9DE"));
        listColor.add(new MyColorBean("#00B8AB"));
        listColor.add(new MyColorBean("#63CDC3"));
        listColor.add(new MyColorBean("#FFB000"));
        listColor.add(new MyColorBean("#FF6159"));
        listColor.add(new MyColorBean("#FF5592"));
        listColor.add(new MyColorBean("#D990DE"));
        listColor.add(new MyColorBean("#8455C7"));
        listColor.add(new MyColorBean("#4C78FF"));
        listColor.add(new MyColorBean("#00E9FF"));
        listColor.add(new MyColorBean("#BEE29E"));
        listColor.add(new MyColorBean("#FF7400"));
        // Eight columns for sixteen colours gives two rows.
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        colorAdapter.setList(listColor);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == filterAdapter) {
            if (oldFilterPos != position) {
                filterAdapter.getItem(oldFilterPos).selected = false;
                filterAdapter.notifyItemChanged(oldFilterPos);

                oldFilterPos = position;
                filterAdapter.getItem(position).selected = true;
                filterAdapter.notifyItemChanged(position);
                // Position 0 is the empty filter: it returns the player to the committed video
                // instead of rendering.
                if (position == 0) {
                    videoPath = oldPath;
                    setPlayer();
                    return;
                }
                String filterStr = filterAdapter.getItem(position).getFilter();
                setFilter(filterStr);
            }
        } else if (adapter == musicAdapter) {
            if (oldMusicPos != position) {
                musicAdapter.getItem(oldMusicPos).selected = false;
                musicAdapter.notifyItemChanged(oldMusicPos);

                oldMusicPos = position;
                musicAdapter.getItem(position).selected = true;
                musicAdapter.notifyItemChanged(position);
                // The progress dialog opens before the raw resource is copied and the mix is
                // started.
                showDialog(getString(R.string.music_handling));
                //保存乐曲到SDCard
                String strUrl = saveToSDCard(musicAdapter.getItem(position).duration);
                saveMusic(strUrl);
            }

        } else if (adapter == stickerAdapter) {
            if (oldStickerPos != position) {
                stickerAdapter.getItem(oldStickerPos).selected = false;
                stickerAdapter.notifyItemChanged(oldStickerPos);

                oldStickerPos = position;
                stickerAdapter.getItem(position).selected = true;
                stickerAdapter.notifyItemChanged(position);
                // Decodes the chosen drawable and adds it as one more sticker. Stickers added
                // earlier stay, and picking the same item twice adds nothing because of the
                // position guard.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).getImg());
                mDataBinding.stickerView.addSticker(bitmap);
            }
        } else if (adapter == colorAdapter) {
            colorAdapter.getItem(oldColorPos).selected = false;
            colorAdapter.notifyItemChanged(oldColorPos);

            oldColorPos = position;
            colorAdapter.getItem(position).selected = true;
            colorAdapter.notifyItemChanged(position);
            // Parses the item's "#RRGGBB" string, for example "#FF3E34", into a colour int for the
            // text.
            mDataBinding.textStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
        }
    }

    /**
     * Clears commitOnResult so that an earlier confirm doesn't turn this new render into the
     * committed video. It always renders from oldPath, so filters don't stack: picking filter 2
     * and then filter 3 gives the committed video with filter 3 only.
     */
    private void setFilter(String filter) {
        commitOnResult = false;
        videoPath = oldPath;
        EpVideo epVideo = new EpVideo(videoPath);
        epVideo.addFilter(filter);
        String outputPath = FileUtil.generateFilePath("/myTemp", ".mp4", videoPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new VideoEditorListener(this, outputPath, 1));
    }

    private void saveMusic(String musicPath) {
        // Mixes onto the committed video, so a newly picked track replaces the previous one. The
        // original audio volume is 10 when the original sound is turned on, and 0 otherwise.
        commitOnResult = false;
        // Resetting videoPath first makes the mix read the committed file, not the music preview
        // currently playing.
        videoPath = oldPath;
        String outputPath = FileUtil.generateFilePath("/myTemp", ".mp4");
        EpEditor.music(videoPath, musicPath, outputPath, isOpenVoice ? 10 : 0, 1f, new VideoEditorListener(this, outputPath, 0));
    }

    @Override
    public void clipLeftSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(tailorEndTime));
    }

    @Override
    public void cropSecondLeftSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void cropFirstRightSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void cropSecondRightSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void clipRightSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(tailorEndTime));
    }

    @Override
    public void cropFirstLeftSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void splitFirstSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    @Override
    public void splitSecondSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
    }

    /**
     * Copies a raw resource into a new file under /myTemp with a .mp4 name and returns that path,
     * or null on IOException. The whole resource is read into memory in 10-byte chunks and then
     * written in one call, so a 1,000-byte resource takes 100 reads before the single write.
     */
    private String saveToSDCard(int resId) {
        InputStream is = this.getResources().openRawResource(resId);
        String fileName = FileUtil.generateFilePath("/myTemp", ".mp4");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileName);
            byte[] buffer = new byte[10];
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch = 0;
            while ((ch = is.read(buffer)) != -1) {
                bytestream.write(buffer, 0, ch);
            }
            byte[] data = bytestream.toByteArray();
            fos.write(data);
            bytestream.close();
            is.close();
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return fileName;
    }

    private void setPlayer() {
        // A tick still posted on the previous handler is removed first, or it would run on.
        stopTime();
        // A new handler per load; mTaskUpdateTime is posted on it by the next startTime.
        mHandler = new Handler();
        // The duration is read from whichever file videoPath names now, which may be a preview.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(videoLength));

        // Playback speed goes back to 1 on every load, and setSpeed then points the player at
        // videoPath.
        selSpeed = 1f;
        setSpeed();
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 3));
    }

    private void startTime() {
        // no handler yet when no video was loaded
        if (mHandler == null) {
            return;
        }
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Does nothing before the first setPlayer, when no handler exists.
     */
    private void stopTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivPlay.setImageResource(R.drawable.bof);
        mDataBinding.videoView.pause();
        stopTime();
    }

    /**
     * Loads videoPath into the player and installs VideoPreparedListener mode 1. setPlayer calls
     * it, and invokeSetSpeed exposes it to the callback classes.
     */
    private void setSpeed() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 1));
    }

    /**
     * Installs VideoPreparedListener mode 0 and a layout change listener, so later player
     * preparations and layout changes go to those listener classes.
     */
    private void setSticker() {
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 0));
        mDataBinding.videoView.addOnLayoutChangeListener(new VideoLayoutChangeListener(this));
    }
}
