/*
 * Plays videos in portrait from the static list listPlay, starting at the static index
 * playPosition, and gives controls to pause, seek, step, lock, share, rename, delete and view file
 * info. setPlayer loads the current entry, sets up the seek bar and starts a Handler loop
 * (mTaskUpdateTime) that refreshes the time label and seek bar once a second. initView builds the
 * info, playlist, more and rename dialogs once. onClickCallback and onItemClickCallback then route
 * every tap by view id. Rename and delete first request the manage-external-storage permission and
 * hand the work to callback objects, which reach back through the public static accessors.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PlayListAdapter;
import flc.ast.bean.MyPlayBean;
import flc.ast.databinding.ActivityPlayShuBinding;
import flc.ast.view.SlideRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

public class PlayShuActivity extends BaseAc<ActivityPlayShuBinding> {

    /**
     * Shared static state that callers fill before opening this screen; ivHorizontal passes the
     * same list reference and index on to PlayHengActivity.
     */
    public static List<MyPlayBean> listPlay = new ArrayList<>();
    public static int playPosition;
    /**
     * An empty path means nothing is loaded, and the tick loop ends itself on its next run in that
     * case.
     */
    private String videoPath = "";
    /**
     * Null until the first setPlayer call, and replaced with a new Handler on each later call.
     */
    private Handler mHandler;
    /**
     * Treated as milliseconds: it is divided by 1000 for the seek bar, which counts whole seconds.
     */
    private long videoLength;

    private void stopTime() {
        // Removes any pending tick, so the self-rescheduling loop stops until startTime posts it
        // again.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void startTime() {
        // Posts the tick to run at once; the tick then reschedules itself every 1000 ms.
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Each run reads the player position in milliseconds and shows it as seconds on the seek bar;
     * for example 65400 ms sets progress 65, which is integer division.
     */
    private final Runnable mTaskUpdateTime = () -> {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The tick reschedules itself before it updates the views, so the loop keeps going until
        // stopTime removes it or videoPath becomes empty.
        mHandler.postDelayed(this.mTaskUpdateTime, 1000);
        mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
        mDataBinding.sbProgress.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
    };

    /**
     * Loads the item at playPosition into the video view and starts playback. A new Handler is
     * created on every call, after any tick loop left on the previous handler is stopped.
     * listPlay must be non-empty and playPosition in range, or get() throws.
     */
    private void setPlayer() {
        // Stops the old handler's loop before the handler is replaced, because a tick left on the
        // old handler could not be removed through the new one and would keep running.
        if (mHandler != null) stopTime();
        mHandler = new Handler();
        videoPath = listPlay.get(playPosition).getPath();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvTitle.setText(com.blankj.utilcode.util.FileUtils.getFileName(videoPath));
        mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        // Sets the seek bar range in seconds; a 125000 ms video gives a max of 125.
        mDataBinding.sbProgress.setMax((int) (videoLength / 1000));
        mDataBinding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player; the tick's own setProgress calls also
                // reach this listener, and checking fromUser stops them from seeking back.
                if (fromUser) {
                    // Turns seek-bar seconds back into milliseconds, so progress 30 seeks to 30000
                    // ms.
                    mDataBinding.videoView.seekTo(progress * 1000);
                    mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 1));
        // Shows the pause icon because playback starts right below.
        mDataBinding.ivPlay.setImageResource(R.drawable.aazhanting);
        mDataBinding.videoView.start();
        startTime();
    }

    private void switchVideo(int next) {
        // Clears the highlight on the old row before moving, so that only one row is marked as
        // selected. listAdapter comes from playListDialog and must already exist.
        listAdapter.getItem(playPosition).selected = false;
        listAdapter.notifyItemChanged(playPosition);
        playPosition = playPosition + next;
        // Wraps around both ends. With three items, stepping +1 from index 2 gives 3, which
        // becomes 0, and stepping -1 from 0 gives -1, which becomes 2.
        if (playPosition > listPlay.size() - 1) {
            playPosition = 0;
        } else if (playPosition < 0) {
            playPosition = listPlay.size() - 1;
        }
        listAdapter.getItem(playPosition).selected = true;
        listAdapter.notifyItemChanged(playPosition);
        setPlayer();
    }

    private Dialog myInfoDialog;
    private TextView infoText1, infoText2, infoText3, infoText4, infoText5, infoText6;

    /**
     * Builds the info dialog once. setInfo refills its six text views from the current entry each
     * time it is shown.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogTheme);
        @SuppressLint("InflateParams") View infoView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shu_info, null);
        myInfoDialog.setContentView(infoView);
        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.TOP);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = displayMetrics.widthPixels;
        // Places the dialog 120 px below the top of the screen, at full screen width.
        params.y = 120;
        window.setAttributes(params);
        infoText1 = infoView.findViewById(R.id.infoText1);
        infoText2 = infoView.findViewById(R.id.infoText2);
        infoText3 = infoView.findViewById(R.id.infoText3);
        infoText4 = infoView.findViewById(R.id.infoText4);
        infoText5 = infoView.findViewById(R.id.infoText5);
        infoText6 = infoView.findViewById(R.id.infoText6);
    }

    private PlayListAdapter listAdapter;
    private Dialog myPlayListDialog;

    /**
     * Builds the playlist dialog and its adapter. Row taps and child taps on llPosition and
     * tvDeleteSlide go to this activity's callbacks.
     */
    private void playListDialog() {
        myPlayListDialog = new Dialog(mContext, R.style.DialogTheme);
        @SuppressLint("InflateParams") View playListView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shu_play_list, null);
        myPlayListDialog.setContentView(playListView);
        myPlayListDialog.setCancelable(true);
        Window window = myPlayListDialog.getWindow();
        window.setGravity(Gravity.TOP);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = displayMetrics.widthPixels;
        params.y = 120;
        window.setAttributes(params);
        TextView clearText = playListView.findViewById(R.id.clearText);
        clearText.setOnClickListener(this);
        SlideRecyclerView recyclerView = playListView.findViewById(R.id.playListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(listAdapter = new PlayListAdapter());
        listAdapter.addChildClickViewIds(R.id.llPosition, R.id.tvDeleteSlide);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);
        // Resets every selected flag, then marks only the current entry. listPlay.get throws
        // unless playPosition is within the list.
        for (MyPlayBean playBean : listPlay) {
            playBean.selected = false;
        }
        listPlay.get(playPosition).selected = true;
        listAdapter.setList(listPlay);
    }

    private Dialog myMoreDialog;

    /**
     * Builds the more dialog. Its rename, privacy and delete rows are handled in onClickCallback.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogTheme);
        @SuppressLint("InflateParams") View moreView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shu_more, null);
        myMoreDialog.setContentView(moreView);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.TOP);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = displayMetrics.widthPixels;
        params.y = 120;
        window.setAttributes(params);
        TextView renameText = moreView.findViewById(R.id.renameText);
        TextView privacyText = moreView.findViewById(R.id.privacyText);
        TextView deleteText = moreView.findViewById(R.id.deleteText);
        renameText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
    }

    private Dialog myRenameDialog;
    private EditText dialogRename;

    @SuppressLint("SetTextI18n")
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogTheme);
        @SuppressLint("InflateParams") View renameView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shu_rename, null);
        myRenameDialog.setContentView(renameView);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = displayMetrics.widthPixels;
        window.setAttributes(params);
        TextView btnCancel = renameView.findViewById(R.id.btnCancel);
        TextView btnOk = renameView.findViewById(R.id.btnOk);
        dialogRename = renameView.findViewById(R.id.edtRename);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    private void addPrivacyAlbum() {
        // Shows a progress dialog, then runs PrivacyAlbumTask through RxUtil; this method does not
        // dismiss the progress dialog.
        showDialog(getString(R.string.share_ing));
        RxUtil.create(new PrivacyAlbumTask(this));
    }

    /**
     * Share video.
     */
    private void shareVideo(String videoPath) {
        Uri uri = UriUtil.path2Uri(mContext, videoPath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * The public static methods below give code outside this class access to private fields and
     * methods of a given instance.
     */
    public static Context access$800(PlayShuActivity activity) {
        return activity.mContext;
    }

    public static PlayListAdapter getListAdapter(PlayShuActivity activity) {
        return activity.listAdapter;
    }

    public static Handler getHandler(PlayShuActivity activity) {
        return activity.mHandler;
    }

    public static long getVideoLength(PlayShuActivity activity) {
        return activity.videoLength;
    }

    /**
     * Lets outside code reload the player for the current playPosition, for example after the list
     * or the index changes.
     */
    public static void initPlayer(PlayShuActivity activity) {
        activity.setPlayer();
    }

    public static void endTimeUpdates(PlayShuActivity activity) {
        activity.stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_play_shu;
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivPlay.setImageResource(R.drawable.bof1);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.ivHorizontal.setOnClickListener(this);
        mDataBinding.ivList.setOnClickListener(this);
        mDataBinding.ivPrevious.setOnClickListener(this);
        mDataBinding.ivMore.setOnClickListener(this);
        mDataBinding.ivLock.setOnClickListener(this);
        mDataBinding.ivInfo.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.itemRoot.setOnClickListener(this);
        infoDialog();
        playListDialog();
        moreDialog();
        renameDialog();
    }

    /**
     * isLock hides the play button and both bars while keeping the lock icon visible, and taps on
     * itemRoot are ignored while it is set. isShow tracks whether itemRoot has hidden the
     * controls.
     */
    private boolean isLock = false;
    private boolean isShow = false;

    @Override
    public void initData() {
        // Playback starts only when there is at least one entry. With an empty list, mHandler
        // stays null.
        if (listPlay != null && listPlay.size() != 0) {
            setPlayer();
        }
    }

    private void renameVideo(String videoName) {
        // Renames only after the storage permission request; PlayShuRenamePermissionCallback
        // receives the new name and handles the result.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.rename_permission_desc))
                .callback(new PlayShuRenamePermissionCallback(this, videoName)).request();
    }

    private void deleteVideo(String videoPath) {
        // Deletes through the same permission flow. The path is passed in, so a swiped playlist
        // row can delete an entry other than the one playing.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.please_give_permission))
                .callback(new PlayShuDeletePermissionCallback(this, videoPath)).request();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivHorizontal:
                // Hands the current index and the same list object to the landscape player, then
                // finishes, so only one player screen remains.
                PlayHengActivity.playPosition = playPosition;
                PlayHengActivity.listPlay = listPlay;
                startActivity(PlayHengActivity.class);
                finish();
                break;
            case R.id.ivInfo:
                setInfo();
                break;
            case R.id.ivList:
                myPlayListDialog.show();
                break;
            case R.id.ivLock:
                if (isLock) {
                    isLock = false;
                } else {
                    isLock = true;
                }
                // Only the lock icon stays visible while locked, so the user can always tap it to
                // unlock.
                mDataBinding.ivLock.setImageResource(isLock ? R.drawable.aasuoban : R.drawable.aaweisuoban);
                mDataBinding.ivPlay.setVisibility(isLock ? View.INVISIBLE : View.VISIBLE);
                mDataBinding.llTopBar.setVisibility(isLock ? View.INVISIBLE : View.VISIBLE);
                mDataBinding.llBottomBar.setVisibility(isLock ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.ivMore:
                myMoreDialog.show();
                break;
            case R.id.ivNext:
                switchVideo(1);
                break;
            case R.id.ivShare:
                shareVideo(listPlay.get(playPosition).getPath());
                break;
            case R.id.ivPlay:
                // Toggles playback together with the tick loop, so the label and seek bar update
                // only while the video is playing.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bof1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazhanting);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivPrevious:
                switchVideo(-1);
                break;
            case R.id.itemRoot:
                // Taps on the video area do nothing while locked. Otherwise each tap toggles all
                // four controls, including the lock icon, between hidden and shown.
                if (isLock) return;
                isShow = !isShow;
                mDataBinding.ivLock.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
                mDataBinding.ivPlay.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
                mDataBinding.llTopBar.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
                mDataBinding.llBottomBar.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.renameText:
                myMoreDialog.dismiss();
                // Clears the previous entry so that the rename field always opens empty.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.privacyText:
                myMoreDialog.dismiss();
                addPrivacyAlbum();
                break;
            case R.id.deleteText:
                myMoreDialog.dismiss();
                deleteVideo(listPlay.get(playPosition).getPath());
                break;
            case R.id.btnCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.btnOk:
                String videoName = dialogRename.getText().toString();
                // An empty name shows a message and returns early, leaving the rename dialog open
                // for another try.
                if (TextUtils.isEmpty(videoName)) {
                    com.blankj.utilcode.util.T.a(R.string.name_empty);
                    return;
                }
                myRenameDialog.dismiss();
                renameVideo(videoName);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void setInfo() {
        infoText1.setText(com.blankj.utilcode.util.FileUtils.getFileName(listPlay.get(playPosition).getPath()));
        infoText2.setText(com.blankj.utilcode.util.FileUtils.getFileByPath(listPlay.get(playPosition).getPath()).getAbsolutePath());
        // Formats the stored byte count with one decimal place; 1536 bytes gives roughly 1.5KB,
        // and the raw count follows in parentheses.
        String fileSize = com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(listPlay.get(playPosition).size, 1);
        String byteSize = "(" + listPlay.get(playPosition).size + getString(R.string.full_data);
        infoText3.setText(fileSize + " " + byteSize);
        // Formats the file's last-modified time in milliseconds with a year-month-day hour:minute
        // pattern.
        infoText4.setText(com.blankj.utilcode.util.TimeUtils.millis2String(com.blankj.utilcode.util.FileUtils.getFileLastModified(listPlay.get(playPosition).getPath()), new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm")));
        infoText5.setText(com.blankj.utilcode.util.FileUtils.getFileExtension(listPlay.get(playPosition).getPath()));
        // Reads the duration again from the file instead of using videoLength, so the value is
        // correct even for an entry other than the one playing.
        infoText6.setText(TimeUtil.getMmss(MediaUtil.getDuration(listPlay.get(playPosition).getPath())));
        myInfoDialog.show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llPosition:
                listAdapter.getItem(playPosition).selected = false;
                listAdapter.notifyItemChanged(playPosition);
                playPosition = position;
                listAdapter.getItem(playPosition).selected = true;
                listAdapter.notifyItemChanged(playPosition);
                setPlayer();
                break;
            case R.id.tvDeleteSlide:
                deleteVideo(listPlay.get(position).getPath());
                break;
        }
    }
}
