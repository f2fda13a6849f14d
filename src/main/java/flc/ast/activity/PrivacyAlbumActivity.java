/*
 * Shows the files kept in the myPrivacy folder under the app's external-first files directory as a
 * two-column grid, and lets the user play, rename, inspect, share or delete one. getData rebuilds
 * listShow from the folder and switches between the grid and the empty view. A click on a row sets
 * item, and the three bottom dialogs built once in initView then act on it. Adding, renaming and
 * deleting show a progress dialog and hand a task to RxUtil.create, while the static
 * getCurrentItem and refreshData let code outside the class read item and reload the list.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.T;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyPlayBean;
import flc.ast.databinding.ActivityPrivacyAlbumBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;
import stark.common.basic.view.container.StkLinearLayout;

public class PrivacyAlbumActivity extends BaseAc<ActivityPrivacyAlbumBinding> {

    /**
     * getData clears this list before refilling it, so a file never appears twice, and then hands
     * this same instance to the adapter.
     */
    private List<MyPlayBean> listShow = new ArrayList<>();
    private VideoAdapter videoAdapter;

    /**
     * Each dialog is built once in initView and reused, and its views are kept in the fields below
     * so that row clicks can fill them before show().
     */
    private Dialog myEditDialog;
    private Dialog myRenameDialog;
    private Dialog myInfoDialog;

    private ImageView dialogImg;
    private TextView dialogName;
    private TextView dialogSize;
    private TextView dialogLength;
    private EditText dialogRename;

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

    /**
     * Holds the row clicked last. The edit and info dialogs and shareVideo read it, and outside
     * code reads it through getCurrentItem, so onItemClickCallback must set it before any dialog
     * opens.
     */
    private MyPlayBean item;

    @Override
    public int onCreate() {
        return R.layout.activity_privacy_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.container);
        this.mDataBinding.tvPrivacyBack.setOnClickListener(new ClickListener(this, 7));
        this.mDataBinding.ivPersonAdd.setOnClickListener(this);

        this.mDataBinding.rvPrivacy.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        videoAdapter = new VideoAdapter();
        this.mDataBinding.rvPrivacy.setAdapter(videoAdapter);

        // Only these two child ids report clicks; onItemClickCallback acts on no other ids, so any
        // other view id still updates item but starts nothing.
        videoAdapter.addChildClickViewIds(R.id.ivItemPlay, R.id.ivItemEdit);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);

        editDialog();
        renameDialog();
        infoDialog();
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        this.listShow.clear();
        // Lists only regular files and does not recurse (false). If the folder is missing,
        // FileUtils returns an empty list, so the empty view is shown.
        ArrayList list = new ArrayList<>(FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/myPrivacy"), File::isFile, false));
        if (list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                File file = (File) it.next();
                // Each row keeps the full path, the duration measured by MediaUtil, the byte size
                // from getFileSize (0 when unreadable), an empty string and the file name.
                MyPlayBean videoBean = new MyPlayBean(file.getPath(), MediaUtil.getDuration(file.getPath()), getFileSize(file), "", file.getName());
                this.listShow.add(videoBean);
            }
        }
        // With no files the adapter is not given an empty list. Only visibility switches between
        // rvPrivacy and tvPrivacyEmpty.
        if (this.listShow.size() > 0) {
            videoAdapter.setList(listShow);
            this.mDataBinding.rvPrivacy.setVisibility(View.VISIBLE);
            this.mDataBinding.tvPrivacyEmpty.setVisibility(View.GONE);
        } else {
            this.mDataBinding.rvPrivacy.setVisibility(View.GONE);
            this.mDataBinding.tvPrivacyEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // item is assigned before the switch, so any click on a row changes it even when the view
        // id matches neither case.
        item = videoAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivItemPlay:
                // PlayHengActivity gets its start position and playlist through static fields
                // rather than the Intent, so both must be set before startActivity; a click on the
                // third row gives position 2.
                PlayHengActivity.playPosition = position;
                PlayHengActivity.listPlay = videoAdapter.getValidData();
                startActivity(PlayHengActivity.class);
                break;
            case R.id.ivItemEdit:
                Glide.with(mContext).load(item.getPath()).into(dialogImg);
                dialogName.setText(item.name);
                // The size is shown with one decimal place, so 1536 bytes reads 1.5KB; the
                // duration is shown as hours, minutes and seconds.
                dialogSize.setText(ConvertUtils.byte2FitMemorySize(item.size, 1));
                dialogLength.setText(TimeUtil.getHHmmss(item.duration));
                myEditDialog.show();
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPersonAdd:
                getPermission();
                break;
            // The name field is cleared each time so the previous entry does not carry over.
            case R.id.tvEditReName:
                myEditDialog.dismiss();
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.tvEditInfo:
                myEditDialog.dismiss();
                setInfoData();
                break;
            case R.id.tvEditShare:
                myEditDialog.dismiss();
                shareVideo(item.getPath());
                break;
            // Remove and Delete both take the same deleteVideo path.
            case R.id.tvEditRemove:
                myEditDialog.dismiss();
                deleteVideo();
                break;
            case R.id.tvEditDelete:
                myEditDialog.dismiss();
                deleteVideo();
                break;
            case R.id.tvRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvRenameOk:
                // An empty name shows a prompt and returns without dismissing, so the rename
                // dialog stays open for another try.
                String rename = dialogRename.getText().toString();
                if (TextUtils.isEmpty(rename)) {
                    T.a(R.string.re_edit_str_new);
                    return;
                }
                myRenameDialog.dismiss();
                renameVideo(rename);
                break;
        }
    }

    /**
     * Returns 0 when the file is missing or cannot be read; errors are only printed.
     */
    private long getFileSize(File file) {
        long seze = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // The stream is opened only to check that the file can be read; the size itself
                // comes from File.length().
                seze = file.length();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return seze;
    }

    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.BottomDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_m5_edit, null);
        myEditDialog.setContentView(dialogView);

        Window dialogWindow = myEditDialog.getWindow();
        // Bottom gravity plus a width equal to the screen's pixel width make the dialog a
        // full-width bottom sheet; infoDialog and renameDialog repeat the same setup.
        dialogWindow.setGravity(Gravity.BOTTOM);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = displayMetrics.widthPixels;
        dialogWindow.setAttributes(layoutParams);

        StkLinearLayout tvEditReName = dialogView.findViewById(R.id.tvEditReName);
        StkLinearLayout tvEditShare = dialogView.findViewById(R.id.tvEditShare);
        StkLinearLayout tvEditDelete = dialogView.findViewById(R.id.tvEditDelete);
        StkLinearLayout tvEditInfo = dialogView.findViewById(R.id.tvEditInfo);
        StkLinearLayout tvEditRemove = dialogView.findViewById(R.id.tvEditRemove);

        TextView tvEditTitle = dialogView.findViewById(R.id.tvEditTitle);
        // This shared edit layout gets the privacy title here.
        tvEditTitle.setText(R.string.privacy_str);

        dialogImg = dialogView.findViewById(R.id.ivDialogImg);
        dialogName = dialogView.findViewById(R.id.tvDialogName);
        dialogSize = dialogView.findViewById(R.id.tvDialogSize);
        dialogLength = dialogView.findViewById(R.id.tvDialogLength);

        // All five actions go to onClickCallback, where each one dismisses this dialog before it
        // acts.
        tvEditReName.setOnClickListener(this);
        tvEditShare.setOnClickListener(this);
        tvEditDelete.setOnClickListener(this);
        tvEditInfo.setOnClickListener(this);
        tvEditRemove.setOnClickListener(this);
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.BottomDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_info, null);
        myInfoDialog.setContentView(dialogView);

        Window dialogWindow = myInfoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = displayMetrics.widthPixels;
        dialogWindow.setAttributes(layoutParams);

        // Views are only looked up here and none gets a click handler; setInfoData fills them and
        // shows the dialog.
        dialogInfoImg = dialogView.findViewById(R.id.ivDialogInfoImg);
        dialogInfoName = dialogView.findViewById(R.id.tvDialogInfoName);
        dialogInfoSize = dialogView.findViewById(R.id.tvDialogInfoSize);
        dialogInfoLength = dialogView.findViewById(R.id.tvDialogInfoLength);
        dialogInfo1 = dialogView.findViewById(R.id.tvDialogInfo1);
        dialogInfo2 = dialogView.findViewById(R.id.tvDialogInfo2);
        dialogInfo3 = dialogView.findViewById(R.id.tvDialogInfo3);
        dialogInfo4 = dialogView.findViewById(R.id.tvDialogInfo4);
        dialogInfo5 = dialogView.findViewById(R.id.tvDialogInfo5);
        dialogInfo6 = dialogView.findViewById(R.id.tvDialogInfo6);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.BottomDialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_m5_rename, null);
        myRenameDialog.setContentView(dialogView);

        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = displayMetrics.widthPixels;
        dialogWindow.setAttributes(layoutParams);

        TextView tvRenameCancel = dialogView.findViewById(R.id.tvRenameCancel);
        TextView tvRenameOk = dialogView.findViewById(R.id.tvRenameOk);
        // Kept in a field so that onClickCallback can read and clear the typed name.
        dialogRename = dialogView.findViewById(R.id.etDialogRename);

        tvRenameCancel.setOnClickListener(this);
        tvRenameOk.setOnClickListener(this);
    }

    private void getPermission() {
        // Requests all-files storage access with a description string; what follows a grant is
        // left to PickVideoPermissionCallback.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.app_per_desc))
                .callback(new PickVideoPermissionCallback(this))
                .request();
    }

    private void addPrivacyAlbum(String path) {
        // The progress dialog is shown first, and then the export task is created with the chosen
        // path.
        showDialog(getString(R.string.picking));
        RxUtil.create(new PrivacyAlbumExportTask(this, path));
    }

    private void setInfoData() {
        Glide.with(mContext).load(item.getPath()).into(dialogInfoImg);
        // Apart from item.size and item.duration, these values are read again from the file on
        // disk.
        dialogInfoName.setText(FileUtils.getFileName(item.getPath()));
        dialogInfoSize.setText(ConvertUtils.byte2FitMemorySize(item.size, 1));
        dialogInfoLength.setText(TimeUtil.getHHmmss(item.duration));
        dialogInfo1.setText(FileUtils.getFileName(item.getPath()));
        dialogInfo2.setText(FileUtils.getFileByPath(item.getPath()).getAbsolutePath());
        // Shows the rounded size followed by the exact byte count and the str_item label.
        dialogInfo3.setText(ConvertUtils.byte2FitMemorySize(item.size, 1) + "(" + FileUtils.getFileLength(item.getPath()) + getString(R.string.str_item));
        // Formats the last-modified time as year, month, day, hour and minute, using the pattern's
        // Chinese date markers.
        dialogInfo4.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), new SimpleDateFormat("yyyy年MM月dd日 HH:mm")));
        dialogInfo5.setText(FileUtils.getFileExtension(item.getPath()));
        // The duration is measured again and shown as minutes and seconds, unlike the hours,
        // minutes and seconds length above.
        dialogInfo6.setText(TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));
        myInfoDialog.show();
    }

    private void deleteVideo() {
        // The task is given only the activity, while the selected row stays in item.
        showDialog(getString(R.string.video_deleting));
        RxUtil.create(new PrivacyAlbumDeleteTask(this));
    }

    /**
     * Static accessor for the selected row, for code that holds only a reference to the activity.
     */
    public static MyPlayBean getCurrentItem(PrivacyAlbumActivity activity) {
        return activity.item;
    }

    /**
     * Reloads the folder listing from outside the class; like getData it changes view visibility,
     * so it must run on the UI thread.
     */
    public static void refreshData(PrivacyAlbumActivity activity) {
        activity.getData();
    }

    private void shareVideo(String path) {
        // The path becomes a content URI through UriUtil before it is attached as EXTRA_STREAM
        // with a generic video MIME type.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent share = new Intent()
                .setAction(Intent.ACTION_SEND)
                .setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share"));
    }

    private void renameVideo(String path2) {
        showDialog(getString(R.string.video_renaming));
        // path2 holds the new name the user typed, which tvRenameOk has already checked is not
        // empty.
        RxUtil.create(new PrivacyAlbumSaveTask(this, path2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK and a non-null data URI is handled; every other
        // result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null && data.getData() != null) {
            // UriUtils resolves the URI to a local file, and that file's path is added.
            String videoOneDataPath = UriUtils.uri2File(data.getData()).getPath();
            addPrivacyAlbum(videoOneDataPath);
        }
    }
}
