/*
 * Plays a list of local videos with a seek bar, play and pause, previous and next that wrap around
 * the list, a three-step speed toggle, a lock, a control hide toggle, and side dialogs for file
 * info, the playlist and further actions. The static listPlay and playPosition are filled by the
 * caller before launch, and are handed to PlayShuActivity when the screen is switched, so both
 * screens use one list and one index. setPlayer loads the entry at playPosition, creates a fresh
 * Handler and starts mTaskUpdateTime. That task reposts itself every 300 ms to move the seek bar
 * and time label until stopTime cancels it or the end position is reached. Package helper classes
 * reach private state through the static accessors. Deletion, renaming and the album move are
 * handed to callback and task objects that receive this activity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PlayListAdapter;
import flc.ast.bean.MyPlayBean;
import flc.ast.databinding.ActivityPlayHengBinding;
import flc.ast.view.SlideRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

public class PlayHengActivity extends BaseAc<ActivityPlayHengBinding> {
    /**
     * Shared with PlayShuActivity: the ivScreen branch copies this reference and playPosition
     * across before finishing. The selected flags are set directly on these entries, both here and
     * in the playlist dialog.
     */
    public static List<MyPlayBean> listPlay = new ArrayList<>();
    /**
     * Index into listPlay of the current video. playListDialog and setPlayer index with it
     * directly, so it must be valid before initView runs, and switchVideo keeps it within
     * 0..size-1 by wrapping.
     */
    public static int playPosition;
    private Dialog myInfoDialog, myPlayListDialog, myMoreDialog, myRenameDialog;
    private EditText dialogRename;
    private TextView infoText1, infoText2, infoText3, infoText4, infoText5, infoText6;
    private PlayListAdapter listAdapter;
    /**
     * Kept so setSpeed can reload the same file after changing speed.
     */
    private String videoPath = "";
    /**
     * Duration from MediaUtil.getDuration, divided by 1000 for the seek bar's whole-second range
     * and compared with the current position in mTaskUpdateTime.
     */
    private long videoLength;

    /**
     * Replaced on every setPlayer call. startTime and stopTime act on whichever handler is current
     * at the time of the call.
     */
    private Handler mHandler;
    /**
     * Posted on mHandler, it reposts itself every 300 ms. Progress is in whole seconds, so at
     * 61500 ms the bar shows 61 and the label shows that position against videoLength. When the
     * reported position equals videoLength exactly, it calls shootPink and returns without
     * reposting.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.getCurrentPosition() == videoLength) {
                shootPink();
                return;
            }
            mDataBinding.sbProgress.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            long position = mDataBinding.videoView.getCurrentPosition();
            mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(position) + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 300);
        }
    };

    /**
     * Speed step, where 0 is 1x, 1 is 2x and 2 is 0.5x. setSpeed advances it in a cycle and keeps
     * selSpeed and the label in step with it.
     */
    private int speedKind = 0;
    private float selSpeed = 1.0f;
    /**
     * isLock is toggled by the lock button. isShow is toggled from ivScreenShot, which ignores
     * taps while locked.
     */
    private boolean isLock = false;
    private boolean isShow = false;

    // Accessors used by the listener and task classes in this package.
    public static Context accessContext(PlayHengActivity activity) {
        return activity.mContext;
    }

    public static PlayListAdapter getListAdapter(PlayHengActivity activity) {
        return activity.listAdapter;
    }

    public static Handler getHandler(PlayHengActivity activity) {
        return activity.mHandler;
    }

    public static float getSelSpeed(PlayHengActivity activity) {
        return activity.selSpeed;
    }

    public static long getVideoLength(PlayHengActivity activity) {
        return activity.videoLength;
    }

    /**
     * Each of these forwards to a private method so package helpers can reload the player or start
     * and stop the progress task on the handler that is current.
     */
    public static void callSetPlayer(PlayHengActivity activity) {
        activity.setPlayer();
    }

    public static void callStartTime(PlayHengActivity activity) {
        activity.startTime();
    }

    public static void callStopTime(PlayHengActivity activity) {
        activity.stopTime();
    }

    /**
     * Sets the paused icon, pauses the view and cancels the progress task once the task sees the
     * end position.
     */
    private void shootPink() {
        mDataBinding.ivPlay.setImageResource(R.drawable.aazanting);
        mDataBinding.videoView.pause();
        stopTime();
    }

    /**
     * post, not postDelayed, so the first update runs as soon as the main loop is free.
     * removeCallbacks in stopTime drops every pending copy of the task.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_play_heng;
    }

    @Override
    public void initView() {
        // Back finishes directly, and every other control routes to onClickCallback through this
        // activity. The four dialogs are built once here and only shown later. playListDialog
        // reads listPlay.get(playPosition), so the list needs that index by this point.
        mDataBinding.ivHengBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivHengInfo.setOnClickListener(this);
        mDataBinding.ivHengList.setOnClickListener(this);
        mDataBinding.ivScreen.setOnClickListener(this);
        mDataBinding.ivHengMore.setOnClickListener(this);
        mDataBinding.ivHengLock.setOnClickListener(this);
        mDataBinding.ivLast.setOnClickListener(this);
        mDataBinding.ivHengNext.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivSpeed.setOnClickListener(this);
        mDataBinding.ivHengShare.setOnClickListener(this);
        mDataBinding.ivScreenShot.setOnClickListener(this);
        infoDialog();
        playListDialog();
        moreDialog();
        renameDialog();
    }

    @Override
    public void initData() {
        // With a null or empty list, setPlayer is skipped and the view gets no source.
        if (listPlay != null && listPlay.size() != 0) {
            setPlayer();
        }
    }

    @Override
    public void onClickCallback(View v) {
        // One dispatcher for the screen controls and also for the dialog buttons, which register
        // this activity as their listener.
        switch (v.getId()) {
            case R.id.ivHengPlay:
                // Branches on the view's own playing state, so the icon and the progress task
                // follow it.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazanting);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazhanting);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivLast:
                switchVideo(-1);
                break;
            case R.id.ivHengNext:
                switchVideo(1);
                break;
            case R.id.ivHengMore:
                myMoreDialog.show();
                break;
            case R.id.ivScreen:
                // Hands the shared list and index to PlayShuActivity, then finishes so that only
                // one player screen stays open.
                PlayShuActivity.playPosition = playPosition;
                PlayShuActivity.listPlay = listPlay;
                startActivity(PlayShuActivity.class);
                finish();
                break;
            case R.id.ivHengList:
                myPlayListDialog.show();
                break;
            case R.id.ivHengInfo:
                setInfo();
                break;
            case R.id.ivHengLock:
                // Locking hides the play button and the top and bottom bars. The lock button itself
                // stays visible so the user can unlock.
                isLock = !isLock;
                mDataBinding.ivHengLock.setImageResource(isLock ? R.drawable.aasuoban : R.drawable.aaweisuoban);
                mDataBinding.ivPlay.setVisibility(isLock ? View.INVISIBLE : View.VISIBLE);
                mDataBinding.rlHengTopBar.setVisibility(isLock ? View.INVISIBLE : View.VISIBLE);
                mDataBinding.llHengBottomBar.setVisibility(isLock ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.ivScreenShot:
                // Toggles every control, the lock included, but does nothing while locked, so the
                // lock button stays reachable for unlocking.
                if (isLock) return;
                isShow = !isShow;
                mDataBinding.ivHengLock.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);

                mDataBinding.ivPlay.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
                mDataBinding.rlHengTopBar.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
                mDataBinding.llHengBottomBar.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.ivSpeed:
                setSpeed();
                break;
            case R.id.ivHengShare:
                // Shares the file at the current index, not a row chosen in the playlist dialog.
                shareVideo(listPlay.get(playPosition).getPath());
                break;
            case R.id.tvCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvRenameTxt:
                myMoreDialog.dismiss();
                // Cleared so each rename starts from a blank field.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvShare:
                myMoreDialog.dismiss();
                addPrivacyAlbum();
                break;
            case R.id.tvDelete:
                myMoreDialog.dismiss();
                deleteVideo(listPlay.get(playPosition).getPath());
                break;
            case R.id.tvOk:
                // An empty name stops here and the rename dialog stays open. Otherwise the dialog
                // closes before the permission request.
                String name = dialogRename.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    com.blankj.utilcode.util.T.a(R.string.name_empty);
                    return;
                }
                myRenameDialog.dismiss();
                renameVideo(name);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llPosition:
                // The old row is unmarked and redrawn before playPosition moves, so the highlight
                // moves to the tapped row, and then that entry is loaded.
                listAdapter.getItem(playPosition).selected = false;
                listAdapter.notifyItemChanged(playPosition);
                playPosition = position;
                listAdapter.getItem(playPosition).selected = true;
                listAdapter.notifyItemChanged(playPosition);
                setPlayer();
                break;
            case R.id.tvDeleteSlide:
                // Deletes the file of the swiped row, which may not be the one playing.
                deleteVideo(listPlay.get(position).getPath());
                break;
        }
    }

    //切换到视频
    private void switchVideo(int index) {
        listAdapter.getItem(playPosition).selected = false;
        listAdapter.notifyItemChanged(playPosition);
        // Wraps at both ends. With 3 videos, next from index 2 gives 3, which becomes 0, and
        // previous from 0 gives -1, which becomes 2.
        playPosition += index;
        if (playPosition > listPlay.size() - 1) {
            playPosition = 0;
        } else if (playPosition < 0) {
            playPosition = listPlay.size() - 1;
        }
        listAdapter.getItem(playPosition).selected = true;
        listAdapter.notifyItemChanged(playPosition);
        setPlayer();
    }

    private void setPlayer() {
        // Each call replaces mHandler, and startTime and stopTime act only on the current handler,
        // so a task still posted on the earlier handler is removed before it is replaced.
        if (mHandler != null) stopTime();
        mHandler = new Handler();
        videoPath = listPlay.get(playPosition).getPath();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTitle.setText(com.blankj.utilcode.util.FileUtils.getFileName(videoPath));
        mDataBinding.tvPlayTime.setText("00:00" + "/" + TimeUtil.getMmss(videoLength));
        // Whole seconds: a 125000 ms video gives a max of 125, which matches the progress values
        // set by mTaskUpdateTime.
        mDataBinding.sbProgress.setMax((int) (videoLength / 1000));
        // The seek and completion listener objects are created again for each video, each given
        // this activity.
        mDataBinding.sbProgress.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 0));
        // The playing icon is set here because start follows right away.
        mDataBinding.ivPlay.setImageResource(R.drawable.aazhanting);
        mDataBinding.videoView.start();
        startTime();
    }

    private void setSpeed() {
        // Cycles 1x, 2x, 0.5x and back to 1x. The video is then reloaded from videoPath with a new
        // prepared listener, and selSpeed is already updated at that point for anything that reads
        // it through getSelSpeed.
        if (speedKind == 0) {
            speedKind = 1;
            selSpeed = 2.0f;
            mDataBinding.ivSpeed.setText("2x");
        } else if (speedKind == 1) {
            speedKind = 2;
            selSpeed = 0.5f;
            mDataBinding.ivSpeed.setText("0.5x");
        } else if (speedKind == 2) {
            speedKind = 0;
            selSpeed = 1.0f;
            mDataBinding.ivSpeed.setText("1x");
        }
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.setOnPreparedListener(new PlaybackPreparedListener(this, 0));
    }

    @Override
    public void onStop() {
        // Pauses and cancels the progress task whenever the screen stops, so the bar is not
        // updated while it is hidden.
        super.onStop();
        mDataBinding.ivPlay.setImageResource(R.drawable.aazanting);
        mDataBinding.videoView.pause();
        stopTime();
    }

    //移动到私人相册
    private void addPrivacyAlbum() {
        // A progress dialog is shown first, and then AddPrivacyAlbumTask, given this activity, is
        // passed to RxUtil.create.
        showDialog(getString(R.string.share_ing));
        RxUtil.create(new AddPrivacyAlbumTask(this));
    }

    //分享视频
    private void shareVideo(String videoUrl) {
        Uri videoUri = UriUtil.path2Uri(mContext, videoUrl);
        Intent videoIntent = new Intent();
        videoIntent.setAction(Intent.ACTION_SEND);
        videoIntent.setType("video/*");
        videoIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        startActivity(Intent.createChooser(videoIntent, "Share"));
    }

    private void deleteVideo(String videoPath) {
        // Requests the manage-external-storage permission with an explanation. The work itself
        // goes to DeleteVideoCallback, built with the path from the caller.
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.please_give_permission))
            .callback(new DeleteVideoCallback(this, videoPath))
            .request();
    }

    private void renameVideo(String name) {
        // Same permission flow as deleteVideo, with its own explanation text. RenameVideoCallback
        // receives the new name.
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.rename_permission_desc))
            .callback(new RenameVideoCallback(this, name))
            .request();
    }

    private void infoDialog() {
        // The info, playlist and more dialogs share this setup: placed on the right, 40% of the
        // screen width, for example 768 px on a display 1920 px wide. Only the six text views are
        // kept, and setInfo fills them.
        myInfoDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_heng_info, null);
        myInfoDialog.setContentView(inflate);
        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.4);
        window.setAttributes(p);
        infoText1 = inflate.findViewById(R.id.tvInfoText1);
        infoText2 = inflate.findViewById(R.id.tvInfoText2);
        infoText3 = inflate.findViewById(R.id.tvInfoText3);
        infoText4 = inflate.findViewById(R.id.tvInfoText4);
        infoText5 = inflate.findViewById(R.id.tvInfoText5);
        infoText6 = inflate.findViewById(R.id.tvInfoText6);
    }

    private void setInfo() {
        // Every value is read again for the current entry each time the dialog opens.
        infoText1.setText(com.blankj.utilcode.util.FileUtils.getFileName(listPlay.get(playPosition).getPath()));
        infoText2.setText(com.blankj.utilcode.util.FileUtils.getFileByPath(listPlay.get(playPosition).getPath()).getAbsolutePath());
        // Size appears twice: rounded to one decimal by byte2FitMemorySize, then as the raw byte
        // count after "(" and followed by the full_data string.
        String size = com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(listPlay.get(playPosition).size, 1);
        String count = "(" + listPlay.get(playPosition).size + getString(R.string.full_data);
        infoText3.setText(size + " " + count);
        infoText4.setText(com.blankj.utilcode.util.TimeUtils.millis2String(com.blankj.utilcode.util.FileUtils.getFileLastModified(listPlay.get(playPosition).getPath()), new SimpleDateFormat("yyyy年MM月dd日 HH:mm")));
        infoText5.setText(com.blankj.utilcode.util.FileUtils.getFileExtension(listPlay.get(playPosition).getPath()));
        // The duration is read again from the file rather than taken from videoLength.
        infoText6.setText(TimeUtil.getMmss(MediaUtil.getDuration(listPlay.get(playPosition).getPath())));
        myInfoDialog.show();
    }

    private void playListDialog() {
        // The adapter is built over listPlay with only the current index marked. All flags are
        // cleared first because the static entries may keep marks from earlier use.
        myPlayListDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_list, null);
        myPlayListDialog.setContentView(inflate);
        myPlayListDialog.setCancelable(true);
        Window window = myPlayListDialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.4);
        window.setAttributes(p);
        inflate.findViewById(R.id.tvAllList).setOnClickListener(this);
        SlideRecyclerView slideRecyclerViewHorizontal = inflate.findViewById(R.id.rvLength);
        slideRecyclerViewHorizontal.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listAdapter = new PlayListAdapter();
        slideRecyclerViewHorizontal.setAdapter(listAdapter);
        // Row taps and the slide delete button arrive as child clicks in onItemClickCallback.
        listAdapter.addChildClickViewIds(R.id.llPosition, R.id.tvDeleteSlide);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);
        for (MyPlayBean myPlayBean : listPlay) {
            myPlayBean.selected = false;
        }
        listPlay.get(playPosition).selected = true;
        listAdapter.setList(listPlay);
    }

    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.RIGHT);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.4);
        window.setAttributes(p);
        TextView renameTxt = inflate.findViewById(R.id.tvRenameTxt);
        TextView share = inflate.findViewById(R.id.tvShare);
        TextView delete = inflate.findViewById(R.id.tvDelete);
        renameTxt.setOnClickListener(this);
        share.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    private void renameDialog() {
        // Unlike the side dialogs, this one sits at the bottom, spans the full width and has no
        // setCancelable call.
        myRenameDialog = new Dialog(mContext, R.style.DialogTheme);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_heng_rename, null);
        myRenameDialog.setContentView(view);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvOk = view.findViewById(R.id.tvOk);
        dialogRename = view.findViewById(R.id.etRename);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }
}
