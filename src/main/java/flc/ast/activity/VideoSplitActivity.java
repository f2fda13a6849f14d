/*
 * Lets the user build an ordered list of clips, starting from the static videoPath, preview them
 * one at a time, and merge them into one video. Rows can be replaced or added through
 * SelVideoActivity results, deleted, moved right, or toggled as selected. Each change to the list
 * restarts the preview at row 0. setPlayer loads listShow[playPosition] into the VideoView and
 * posts the time task on mHandler, with startTime and stopTime around every play and pause.
 * Merging needs at least two clips and hands the list to VideoCompressorHolder with
 * VideoSplitProgressListener, which publishes the result.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoSplitAdapter;
import flc.ast.databinding.ActivityVideoSplitBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import videoeditor.VideoCompressorHolder;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {

    /**
     * Must be set before this screen opens. When it is empty, initData returns before the list,
     * handler and player are set up.
     */
    public static String videoPath = "";
    /**
     * Row index that is waiting for a replacement clip from the 1003 request.
     */
    private int selReplace = 0;
    /**
     * Clip paths in merge order. The delete button never takes the list below one entry.
     */
    private List<String> listShow = new ArrayList<>();
    /**
     * Index into listShow of the clip being previewed, exposed through getPlayPosition and
     * setPlayPosition.
     */
    private int playPosition = 0;
    private VideoSplitAdapter splitAdapter;

    /**
     * Duration of the previewed clip from MediaUtil.getDuration, refreshed in setPlayer.
     */
    private long videoLength;

    private Handler mHandler;
    private final Runnable mTaskUpdateTime = new TimeUpdateTask(this, 17);

    private Dialog mySaveDialog;
    /**
     * Progress bar inside the save dialog, updated by VideoSplitProgressListener.
     */
    private SeekBar sbSave;

    // 供同包回调类访问私有成员
    public static List getListShow(VideoSplitActivity activity) {
        return activity.listShow;
    }

    public static Handler getHandler(VideoSplitActivity activity) {
        return activity.mHandler;
    }

    public static int getPlayPosition(VideoSplitActivity activity) {
        return activity.playPosition;
    }

    public static SeekBar getSbSave(VideoSplitActivity activity) {
        return activity.sbSave;
    }

    public static long getVideoLength(VideoSplitActivity activity) {
        return activity.videoLength;
    }

    public static void setPlayPosition(VideoSplitActivity activity, int playPosition) {
        activity.playPosition = playPosition;
    }

    public static void invokeSetPlayer(VideoSplitActivity activity) {
        activity.setPlayer();
    }

    public static void invokeStopTime(VideoSplitActivity activity) {
        activity.stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;

        listShow.clear();
        listShow.add(videoPath);
        // The adapter starts with the single initial clip marked as the default selection.
        splitAdapter.setList(listShow);
        splitAdapter.defaultSelection = 0;

        mHandler = new Handler();
        mDataBinding.videoView.setOnCompletionListener(new CompletionListener(this, 6));

        setPlayer();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        //返回按钮
        mDataBinding.btnBack.setOnClickListener(new ClickListener(this, 14));

        mDataBinding.btnPlayPage.setOnClickListener(this);
        mDataBinding.ivPlayPause.setOnClickListener(this);
        mDataBinding.btnSplit.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        splitAdapter = new VideoSplitAdapter();
        mDataBinding.recyclerView.setAdapter(splitAdapter);
        // These row buttons are the ids that onItemClickCallback checks.
        splitAdapter.addChildClickViewIds(R.id.ivDel, R.id.ivReplace, R.id.ivRight, R.id.ivClear, R.id.ivAdd);
        splitAdapter.setOnItemClickListener(this);
        splitAdapter.setOnItemChildClickListener(this);

        // The dialog is built once here, and splitVideo only shows it.
        saveDialog();
    }

    private void saveDialog() {
        mySaveDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_save, null);
        mySaveDialog.setContentView(inflate);
        // The dialog is not cancelable, so the back key cannot dismiss it during a merge.
        mySaveDialog.setCancelable(false);
        Window window = mySaveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog spans the full screen width.
        lp.width = metrics.widthPixels;
        window.setAttributes(lp);

        sbSave = inflate.findViewById(R.id.sbSave);
    }

    @Override
    public void onStop() {
        super.onStop();

        //手机息屏，切出，停止播放
        mDataBinding.ivPlayPause.setImageResource(R.drawable.play);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.btnPlayPage) {
            //跳转到播放界面
            PlayActivity.videoPlayUrl = videoPath;
            startActivity(PlayActivity.class);
        } else if (id == R.id.ivPlayPause) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlayPause.setImageResource(R.drawable.play);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivPlayPause.setImageResource(R.drawable.slt_play_video_1);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.btnSplit) {
            splitVideo();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.ivReplace) {     //替换
            // Remembered so that onActivityResult knows which row to overwrite.
            selReplace = position;
            SelVideoActivity.kind = 6;
            startActivityForResult(new Intent(this, SelVideoActivity.class), 1003);
        } else if (id == R.id.ivDel) {   //删除
            if (listShow.size() == 1) {
                ToastUtils.showShort(R.string.tip_less_video);
            } else {
                // After a delete, the default selection moves to the last row and the preview
                // restarts at row 0. For example, deleting row 1 of 3 leaves 2 rows,
                // defaultSelection 1, and a preview of row 0.
                listShow.remove(position);
                splitAdapter.setList(listShow);
                splitAdapter.defaultSelection = listShow.size() - 1;
                playPosition = 0;
                setPlayer();
            }
        } else if (id == R.id.ivRight) {    //右移
            // The last row has no right neighbour to swap with.
            if (position == listShow.size() - 1) {
                //最后一个
                return;
            }
            // With [A, B, C] and position 0, the list becomes [B, A, C].
            Collections.swap(listShow, position, position + 1);
            splitAdapter.setList(listShow);
            playPosition = 0;
            setPlayer();
        } else if (id == R.id.ivClear) {    //选择
            // Clicking the selected row again clears the selection to -1.
            if (position == splitAdapter.selectedPosition) {
                splitAdapter.selectedPosition = -1;
            } else {
                splitAdapter.selectedPosition = position;
            }
            splitAdapter.notifyDataSetChanged();
        } else if (id == R.id.ivAdd) {      //增加
            SelVideoActivity.kind = 5;
            startActivityForResult(new Intent(this, SelVideoActivity.class), 1002);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing. A successful one needs the VIDEO_PATH extra in data.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("VIDEO_PATH");
            if (requestCode == 1002) {
                listShow.add(path);
            } else if (requestCode == 1003) {
                listShow.set(selReplace, path);
            }
            splitAdapter.setList(listShow);
            // Either result resets the selection and restarts the preview from row 0 of the
            // updated list.
            splitAdapter.defaultSelection = listShow.size() - 1;
            playPosition = 0;
            splitAdapter.selectedPosition = -1;
            splitAdapter.notifyDataSetChanged();
            setPlayer();
        }
    }

    private void setPlayer() {
        // Requires playPosition to be a valid index into listShow.
        videoLength = MediaUtil.getDuration(listShow.get(playPosition));
        // Resets the time label to zero over the clip's total length.
        mDataBinding.tvPlayTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listShow.get(playPosition));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayPause.setImageResource(R.drawable.slt_play_video_1);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * 合成视频
     */
    private void splitVideo() {
        // A single clip is refused with a toast before the dialog shows.
        if (listShow.size() < 2) {
            ToastUtils.showShort(R.string.tip_splice_two_video);
            return;
        }
        mySaveDialog.show();
        // Clips merge in listShow order, as arranged by the move-right control.
        VideoCompressorHolder.INSTANCE.mergeVideos(listShow, new VideoSplitProgressListener(this));
    }

    private void startTime() {
        // stopTime removes pending runs of this same task, so pause, play and onStop all go
        // through these two methods. Neither has a handler when no path was given.
        if (mHandler == null) {
            return;
        }
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
