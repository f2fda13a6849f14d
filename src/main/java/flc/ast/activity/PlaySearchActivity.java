/*
 * Lets the user search the device's videos by name and act on a chosen result. Videos are loaded
 * into listAll off the UI thread through getData, the search button copies matching entries into
 * listShow, and a task posted one second later takes over from there. Tapping a result's play
 * button hands the adapter's data to PlayHengActivity, while its edit button records the tapped
 * entry in item and opens a bottom sheet whose rename, share, hide, info and delete actions all
 * work on that entry. Three dialogs are built once in initView and refilled each time they are
 * shown.
 */
package flc.ast.activity;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.T;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyPlayBean;
import flc.ast.databinding.ActivityPlaySearchBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;
import stark.common.basic.view.container.StkLinearLayout;

public class PlaySearchActivity extends BaseAc<ActivityPlaySearchBinding> {

    /**
     * Backs the two-column result grid; its valid data is the list handed to the player, so play
     * positions index into it.
     */
    private VideoAdapter videoAdapter;

    /**
     * Full set of loaded videos and the pool searchVideo filters; it stays empty until a load
     * started by getData fills it.
     */
    private List<MyPlayBean> listAll = new ArrayList<>();
    /**
     * Matches of the latest search; it is cleared only when a non-empty query runs, so an empty
     * query leaves earlier results in place.
     */
    private List<MyPlayBean> listShow = new ArrayList<>();

    /**
     * Entry last tapped in the grid; every edit-sheet action and the info dialog read it, and only
     * onItemClickCallback sets it, so those actions always target the most recent tap.
     */
    private MyPlayBean item;

    /**
     * Edit sheet and its header views are kept as fields so each edit tap can refill them without
     * inflating the layout again.
     */
    private Dialog myEditDialog;
    private ImageView dialogImg;
    private TextView dialogName;
    private TextView dialogSize;
    private TextView dialogLength;

    private Dialog myRenameDialog;
    private EditText dialogRename;

    /**
     * Info dialog views, filled anew by setInfoData before each show.
     */
    private Dialog myInfoDialog;
    private ImageView dialogInfoImg;
    private TextView dialogInfoName;
    private TextView dialogInfoSize;
    private TextView dialogInfoLength;
    private TextView dialogInfo1;
    private TextView dialogInfo2;
    private TextView dialogInfo3;
    private TextView dialogInfo4;
    private TextView dialogInfo5;
    private TextView dialogInfo6;

    @Override
    public int onCreate() {
        // Returns the layout resource for the base class to inflate rather than doing any setup
        // itself.
        return R.layout.activity_play_search;
    }

    @Override
    public void initView() {
        // The back view gets its own listener object instead of going through this activity's
        // onClickCallback.
        mDataBinding.backView.setOnClickListener(new ClickListener(this, 5));
        mDataBinding.tvSearch.setOnClickListener(this);
        mDataBinding.resultList.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new VideoAdapter();
        mDataBinding.resultList.setAdapter(videoAdapter);
        // Only the ids registered here raise child clicks; onItemClickCallback tells the play and
        // edit buttons apart by view id.
        videoAdapter.addChildClickViewIds(R.id.ivItemPlay, R.id.ivItemEdit);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        // All three dialogs must exist before any click arrives, because the click handlers
        // dereference their fields without null checks.
        editDialog();
        renameDialog();
        infoDialog();
    }

    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogEdit = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null, false);
        myEditDialog.setContentView(dialogEdit);
        Window window = myEditDialog.getWindow();
        // Bottom gravity plus a width equal to the screen width makes the dialog a full-width
        // bottom sheet; the same setup repeats in the other two builders.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);

        StkLinearLayout llRename = dialogEdit.findViewById(R.id.llRename);
        StkLinearLayout llShare = dialogEdit.findViewById(R.id.llShare);
        StkLinearLayout llHide = dialogEdit.findViewById(R.id.llHide);
        StkLinearLayout llInfo = dialogEdit.findViewById(R.id.llInfo);
        StkLinearLayout llDel = dialogEdit.findViewById(R.id.llDel);
        dialogImg = dialogEdit.findViewById(R.id.ivDialogPlay);
        dialogName = dialogEdit.findViewById(R.id.tvDialogName);
        dialogSize = dialogEdit.findViewById(R.id.tvDialogSize);
        dialogLength = dialogEdit.findViewById(R.id.tvDialogLength);
        llRename.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llHide.setOnClickListener(this);
        llInfo.setOnClickListener(this);
        llDel.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogRenameView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null, false);
        myRenameDialog.setContentView(dialogRenameView);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);

        TextView tvDialogCancelRename = dialogRenameView.findViewById(R.id.tvDialogCancelRename);
        TextView tvDialogSureRename = dialogRenameView.findViewById(R.id.tvDialogSureRename);
        dialogRename = dialogRenameView.findViewById(R.id.etDialogRename);
        tvDialogCancelRename.setOnClickListener(this);
        tvDialogSureRename.setOnClickListener(this);
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogInfoView = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null, false);
        myInfoDialog.setContentView(dialogInfoView);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);

        dialogInfoImg = dialogInfoView.findViewById(R.id.ivDialogInfo);
        dialogInfoName = dialogInfoView.findViewById(R.id.tvDialogInfoName);
        dialogInfoSize = dialogInfoView.findViewById(R.id.tvDialogInfoSize);
        dialogInfoLength = dialogInfoView.findViewById(R.id.tvDialogInfoLength);
        dialogInfo1 = dialogInfoView.findViewById(R.id.tvInfo1);
        dialogInfo2 = dialogInfoView.findViewById(R.id.tvInfo2);
        dialogInfo3 = dialogInfoView.findViewById(R.id.tvInfo3);
        dialogInfo4 = dialogInfoView.findViewById(R.id.tvInfo4);
        dialogInfo5 = dialogInfoView.findViewById(R.id.tvInfo5);
        dialogInfo6 = dialogInfoView.findViewById(R.id.tvInfo6);
    }

    @Override
    public void initData() {
        // Data loading is not started here directly; only the media permission request is made.
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.str_permission_hint1)).callback(
            new PlaySearchPermissionCallback(this)).request();
    }

    /**
     * isCache is passed through unchanged to PlaySearchLoadCallback, which does the slow work off the UI
     * thread.
     */
    private void getData(boolean isCache) {
        // Clearing first keeps a reload from appending a second copy of every video to listAll.
        listAll.clear();
        // 数据处理耗时操作放到RxUtil.create中操作
        RxUtil.create(new PlaySearchLoadCallback(this, isCache));
    }

    @Override
    public void onClickCallback(View v) {
        // One handler serves the search button, the two rename dialog buttons and the five
        // edit-sheet rows.
        switch (v.getId()) {
            case R.id.tvSearch:
                searchVideo();
                break;
            case R.id.tvDialogCancelRename:
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogSureRename:
                String name = dialogRename.getText().toString();
                // An empty name shows a hint and returns before dismissing, so the rename dialog
                // stays open for another try.
                if (TextUtils.isEmpty(name)) {
                    T.a(R.string.str_rename_hint);
                    return;
                }
                myRenameDialog.dismiss();
                renameVideo(name);
                break;
            case R.id.llRename:
                // Each edit-sheet action closes the sheet first so the next dialog or screen is
                // not stacked on top of it.
                myEditDialog.dismiss();
                // The field is cleared so a name typed for an earlier video does not carry over.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.llShare:
                myEditDialog.dismiss();
                shareVideo(item.getPath());
                break;
            case R.id.llHide:
                myEditDialog.dismiss();
                addPrivacyAlbum();
                break;
            case R.id.llInfo:
                myEditDialog.dismiss();
                setInfoData();
                break;
            case R.id.llDel:
                myEditDialog.dismiss();
                deleteVideo();
                break;
        }
    }

    /**
     * The progress text is shown before the task starts; closing it is left to
     * CopyToPrivacySearchTask.
     */
    private void addPrivacyAlbum() {
        // The progress text appears before the copy task starts so the user sees feedback during
        // the background work.
        showDialog(getString(R.string.str_add_privacy_album));
        RxUtil.create(new CopyToPrivacySearchTask(this));
    }

    private void shareVideo(String path) {
        // The file path is turned into a Uri because ACTION_SEND carries the stream as a Uri
        // extra; the chooser lets the user pick the receiving app.
        Uri uri1 = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri1);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void setInfoData() {
        // Glide loads a frame from the video path as the dialog's thumbnail.
        Glide.with(mContext).load(item.getPath()).into(dialogInfoImg);
        dialogInfoName.setText(FileUtils.getFileName(item.getPath()));
        // Size is formatted with one decimal place, so 1572864 bytes becomes 1.5MB.
        dialogInfoSize.setText(ConvertUtils.byte2FitMemorySize(item.getSize(), 1));
        dialogInfoLength.setText(TimeUtil.getHHmmss(item.getDuration()));
        dialogInfo1.setText(FileUtils.getFileName(item.getPath()));
        dialogInfo2.setText(FileUtils.getFileByPath(item.getPath()).getAbsolutePath());
        // Row three pairs the formatted size with the raw byte count read from the file, for
        // example 1.5MB(1572864 followed by the str_item text.
        dialogInfo3.setText(ConvertUtils.byte2FitMemorySize(item.getSize(), 1) + "(" + FileUtils.getFileLength(item.getPath()) + getString(R.string.str_item));
        // The modified time is read from the file itself and formatted with a year-month-day
        // pattern whose separators are Chinese characters.
        dialogInfo4.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), new SimpleDateFormat("yyyy年MM月dd日 HH:mm")));
        dialogInfo5.setText(FileUtils.getFileExtension(item.getPath()));
        // Unlike the header length, which uses the bean's stored duration, this row measures the
        // duration from the media file at show time.
        dialogInfo6.setText(TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));
        myInfoDialog.show();
    }

    private void searchVideo() {
        String s = mDataBinding.searchInput.getText().toString();
        if (TextUtils.isEmpty(s)) {
            T.a(R.string.str_search_hint);
            return;
        }
        // The progress dialog is shown before filtering; closing it falls to the task posted
        // below.
        showDialog(getString(R.string.str_searching));
        listShow.clear();
        for (MyPlayBean bean : listAll) {
            // Matching is a case-sensitive substring test, so the query cat matches concat.mp4 but
            // not Cat.mp4.
            if (bean.getName().contains(s)) {
                listShow.add(bean);
            }
        }
        // A Handler made this way posts to the calling thread's looper, here the UI thread; the
        // task runs 1000 ms later.
        new Handler().postDelayed(new TimeUpdateTask(this, 4), 1000);
    }

    /**
     * Deleting needs all-files storage access; the actual work runs in DeleteSearchPermissionCallback
     * once access is given.
     */
    private void deleteVideo() {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.str_permission_desc)).callback(
            new DeleteSearchPermissionCallback(this)).request();
    }

    private void renameVideo(String name) {
        // The typed name travels inside the callback, which runs only after storage access is
        // granted.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.str_permission_hint)).callback(
            new RenameSearchPermissionCallback(this, name)).request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped entry is recorded before the switch, so a click on any other view still
        // updates item without opening anything.
        item = videoAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivItemPlay:
                // Position and list are handed over through static fields that must be set before
                // the player starts; the position stays valid because it indexes the same adapter
                // data passed as listPlay.
                PlayHengActivity.playPosition = position;
                PlayHengActivity.listPlay = videoAdapter.getValidData();
                startActivity(PlayHengActivity.class);
                break;
            case R.id.ivItemEdit:
                // The sheet header is refilled from the tapped entry each time, since the dialog
                // object is reused.
                Glide.with(mContext).load(item.getPath()).into(dialogImg);
                dialogName.setText(item.getName());
                dialogSize.setText(ConvertUtils.byte2FitMemorySize(item.getSize(), 1));
                dialogLength.setText(TimeUtil.getHHmmss(item.getDuration()));
                myEditDialog.show();
                break;
        }
    }

    /**
     * Public static accessors give code outside the class access to private state; getListShow and
     * getListAll return the live lists, not copies, and fetchData and runSearch run the private
     * loader and search.
     */
    public static MyPlayBean getItem(PlaySearchActivity playSearchActivity) {return playSearchActivity.item;}
    public static void fetchData(PlaySearchActivity playSearchActivity, boolean b) {playSearchActivity.getData(b);}
    public static void runSearch(PlaySearchActivity playSearchActivity) {playSearchActivity.searchVideo();}
    public static VideoAdapter getVideoAdapter(PlaySearchActivity playSearchActivity) {return playSearchActivity.videoAdapter;}
    public static List getListShow(PlaySearchActivity playSearchActivity) {return playSearchActivity.listShow;}
    public static List getListAll(PlaySearchActivity playSearchActivity) {return playSearchActivity.listAll;}
}
