/*
 * Lists the video files found in the myRecord folder under the external-first files path as a
 * two-column grid, and offers actions for each video through three bottom dialogs that are built
 * once in initView. Tapping a card stores its MyPlayBean in item, and every later dialog action
 * reads item, so item is the state all the dialogs share. Share and info run here. Privacy copy,
 * rename and delete are handed to task objects that receive this fragment, after a progress dialog
 * is shown. getRecord rebuilds the list on each onResume, and two static accessors expose item and
 * getRecord to code outside the fragment.
 */
package flc.ast.fragment;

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
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.T;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.PlayHengActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyPlayBean;
import flc.ast.databinding.FragmentEditBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;
import stark.common.basic.view.container.StkLinearLayout;

public class EditFragment extends BaseNoModelFragment<FragmentEditBinding> {

    /**
     * The three dialogs are created once in initView and then reused. The click handlers assume
     * the dialogs exist, so no click may reach this fragment before initView has run.
     */
    private Dialog myEditDialog;
    private Dialog myRenameDialog;
    private Dialog myInfoDialog;

    /**
     * Views inside the action dialog, refilled from item each time a card's edit icon is tapped.
     */
    private ImageView dialogImg;
    private TextView dialogName;
    private TextView dialogSize;
    private TextView dialogLength;
    /**
     * Name input of the rename dialog. It is cleared before each showing so an earlier entry does
     * not carry over.
     */
    private EditText dialogRename;
    /**
     * Rows of the info dialog, filled by setInfoData in this order: name, absolute path, size with
     * byte count, last-modified time, extension and duration.
     */
    private TextView dialogInfo1;
    private TextView dialogInfo2;
    private TextView dialogInfo3;
    private TextView dialogInfo4;
    private TextView dialogInfo5;
    private TextView dialogInfo6;
    private ImageView dialogInfoImg;
    private TextView dialogInfoName;
    private TextView dialogInfoSize;
    private TextView dialogInfoLength;

    /**
     * Backing list that getRecord clears and refills in place, then hands to the adapter.
     */
    private List<MyPlayBean> listShow = new ArrayList<>();

    /**
     * Video of the last card touched in the grid. Each dialog action reads it, and getSelectedItem
     * returns it.
     */
    private MyPlayBean item;
    private RecordAdapter recordAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit;
    }

    @Override
    public void onClickCallback(View v) {
        // The page's entry buttons and all the dialog buttons use this fragment as their listener,
        // so one switch serves them all. The five entry buttons differ only in the kind value they
        // pass to the selection screen.
        switch (v.getId()) {
            case R.id.ivEditFolder1:
                gotoSelVideo(0);
                break;
            case R.id.llImport:
                gotoSelVideo(1);
                break;
            case R.id.llCapture:
                gotoSelVideo(2);
                break;
            case R.id.llScCut:
                gotoSelVideo(3);
                break;
            case R.id.llGet:
                gotoSelVideo(4);
                break;

            // Each action first dismisses the action dialog and then works on item, which still
            // holds the video chosen when the dialog was opened.
            case R.id.iv_dialog_share: //弹窗分享
                myEditDialog.dismiss();
                shareVideo(item.getPath());
                break;
            case R.id.iv_dialog_rename: //弹窗重命名
                myEditDialog.dismiss();
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.iv_dialog_privacy: //添加到隐私相册
                myEditDialog.dismiss();
                addPrivacyAlbum();
                break;
            case R.id.iv_dialog_info: //弹窗视频详情
                myEditDialog.dismiss();
                setInfoData();
                break;
            case R.id.iv_dialog_delete: //弹窗删除
                myEditDialog.dismiss();
                deleteVideo();
                break;
            case R.id.re_cancel: //取消重命名弹窗
                myRenameDialog.dismiss();
                break;
            case R.id.re_determine: //确定重命名
                String s = dialogRename.getText().toString();
                // An empty name shows a message and leaves the rename dialog open. Only a
                // non-empty name dismisses it and starts the rename.
                if (TextUtils.isEmpty(s)) {
                    T.a(R.string.rename_tip);
                    break;
                }
                myRenameDialog.dismiss();
                renameVideo(s);
                break;
        }
    }

    @Override
    public void initData() {
        // Empties the myTemp folder under the external-first files path each time data is
        // initialised, leaving the folder itself in place.
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/myTemp"));
    }

    private void gotoSelVideo(int kind) {
        // The kind is passed through a static field of SelVideoActivity rather than through the
        // intent, so it has to be assigned before startActivity.
        SelVideoActivity.kind = kind;
        startActivity(SelVideoActivity.class);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this.mActivity, this.mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this.mActivity, this.mDataBinding.container5);

        mDataBinding.ivEditFolder1.setOnClickListener(this);
        mDataBinding.llImport.setOnClickListener(this);
        mDataBinding.llCapture.setOnClickListener(this);
        mDataBinding.llScCut.setOnClickListener(this);
        mDataBinding.llGet.setOnClickListener(this);

        // In this two-column grid, taps on a card's image or edit icon are reported as child
        // clicks. Both item clicks and child clicks come back to onItemClickCallback.
        mDataBinding.recyclerViewEdit.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new RecordAdapter();
        mDataBinding.recyclerViewEdit.setAdapter(recordAdapter);
        recordAdapter.addChildClickViewIds(R.id.iv_item_record_image, R.id.iv_item_record_edit);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        // The dialogs are built here, once, so their view fields are set before any click can
        // reach onClickCallback or onItemClickCallback.
        editDialog();
        renameDialog();
        infoDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // item is set on every click, before the view id is checked, so later dialog actions
        // always refer to the last card touched.
        item = recordAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_item_record_image:
                // The player's position and list are passed through static fields, so both must be
                // assigned before the activity starts.
                PlayHengActivity.playPosition = position;
                PlayHengActivity.listPlay = recordAdapter.getValidData();
                startActivity(PlayHengActivity.class);
                break;
            case R.id.iv_item_record_edit:
                Glide.with(mContext).load(item.getPath()).into(dialogImg);
                dialogName.setText(item.name);
                // Size is shown in the best-fitting unit with one decimal, so 1536 bytes reads as
                // 1.5KB.
                dialogSize.setText(ConvertUtils.byte2FitMemorySize(item.size, 1));
                dialogLength.setText(TimeUtil.getHHmmss(item.duration));
                myEditDialog.show();
                break;
        }
    }

    /**
     * Scans only the top level of the myRecord folder, keeps only plain files, and turns each file
     * into a MyPlayBean of path, duration, size, an empty string and file name.
     */
    private void getRecord() {
        listShow.clear();
        List<File> allVideo = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/myRecord"), File::isFile, false);
        if (allVideo.size() > 0) {
            for (File file : allVideo) {
                listShow.add(new MyPlayBean(
                        file.getPath(),
                        MediaUtil.getDuration(file.getPath()),
                        getFileSize(file),
                        "",
                        FileUtils.getFileName(file.getPath())
                ));
            }
        }

        // With at least one video, the grid is filled and shown and llYindao is hidden. With none,
        // the grid is hidden and llYindao is shown instead.
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.recyclerViewEdit.setVisibility(View.VISIBLE);
            mDataBinding.llYindao.setVisibility(View.GONE);
        } else {
            mDataBinding.recyclerViewEdit.setVisibility(View.GONE);
            mDataBinding.llYindao.setVisibility(View.VISIBLE);
        }
    }

    //获取视频文件的大小
    private long getFileSize(File file) {
        // Returns 0 for a missing file, or when opening the stream throws before the length is
        // read. Otherwise the size comes from File.length, and try-with-resources closes the
        // stream.
        long fileS = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                fileS = file.length();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileS;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescanning on every resume picks up files added, renamed or removed while another screen
        // was in front.
        getRecord();
    }

    //分享
    private void shareVideo(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    //添加到隐私相册
    private void addPrivacyAlbum() {
        // A progress dialog is shown first, and then the background task is created with this
        // fragment.
        showDialog(getString(R.string.add_priv_album_hint));
        RxUtil.create(new EditPrivacyCopyTask(this));
    }

    //弹窗重命名
    private void renameVideo(String name) {
        showDialog(getString(R.string.renaming));
        // Same pattern as addPrivacyAlbum, but the new name entered in the rename dialog is passed
        // to the task as well.
        RxUtil.create(new EditRenameTask(this, name));
    }

    //弹窗详情
    private void setInfoData() {
        Glide.with(mContext).load(item.getPath()).into(dialogInfoImg);
        dialogInfoName.setText(FileUtils.getFileName(item.getPath()));
        dialogInfoSize.setText(ConvertUtils.byte2FitMemorySize(item.size, 1));
        dialogInfoLength.setText(TimeUtil.getHHmmss(item.duration));
        dialogInfo1.setText(FileUtils.getFileName(item.getPath()));
        dialogInfo2.setText(FileUtils.getFileByPath(item.getPath()).getAbsolutePath());

        //视频大小
        String fileSize = ConvertUtils.byte2FitMemorySize(item.size, 1);
        // The size row shows the rounded size followed by the exact byte count in parentheses. For
        // example, 1536 bytes gives 1.5KB, then (1536, then the prefix string.
        String s1 = "(" + FileUtils.getFileLength(item.getPath()) + getString(R.string.common_file_size_prefix);
        dialogInfo3.setText(fileSize + s1);

        // The last-modified time in milliseconds is formatted with a year, month, day pattern down
        // to the minute.
        dialogInfo4.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), new SimpleDateFormat("yyyy年MM月dd日 HH:mm")));
        dialogInfo5.setText(FileUtils.getFileExtension(item.getPath()));
        //长度
        dialogInfo6.setText(TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));

        myInfoDialog.show();
    }

    //删除
    private void deleteVideo() {
        // Like the other file actions, this shows progress and then hands the work to a task
        // holding this fragment, which item identifies through getSelectedItem.
        showDialog(getString(R.string.deleting));
        RxUtil.create(new EditDeleteTask(this));
    }

    private void editDialog() {
        // A bottom-anchored dialog is stretched to the full screen width by copying the display
        // width into the window attributes. renameDialog and infoDialog repeat the same setup.
        myEditDialog = new Dialog(mContext, R.style.MyDialogStyleBottom);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_bottom, null);
        myEditDialog.setContentView(inflate);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);

        StkLinearLayout share = inflate.findViewById(R.id.iv_dialog_share);
        StkLinearLayout rename = inflate.findViewById(R.id.iv_dialog_rename);
        StkLinearLayout privacyAlbum = inflate.findViewById(R.id.iv_dialog_privacy);
        StkLinearLayout info = inflate.findViewById(R.id.iv_dialog_info);
        StkLinearLayout delete = inflate.findViewById(R.id.iv_dialog_delete);

        TextView privacyAlbumText = inflate.findViewById(R.id.tv_cell_privacy);
        // The privacy cell's label is set in code, replacing whatever text the layout gives it.
        privacyAlbumText.setText(R.string.privacy_album_s);

        dialogImg = inflate.findViewById(R.id.iv_dialog_img);
        dialogName = inflate.findViewById(R.id.tv_dialog_name);
        dialogSize = inflate.findViewById(R.id.tv_dialog_size);
        dialogLength = inflate.findViewById(R.id.tv_dialog_length);

        share.setOnClickListener(this);
        rename.setOnClickListener(this);
        privacyAlbum.setOnClickListener(this);
        info.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.MyDialogStyleBottom);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);

        TextView cancel = inflate.findViewById(R.id.re_cancel);
        TextView determine = inflate.findViewById(R.id.re_determine);

        dialogRename = inflate.findViewById(R.id.et_dialog_rename);

        cancel.setOnClickListener(this);
        determine.setOnClickListener(this);
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.MyDialogStyleBottom);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_info, null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);

        dialogInfoImg = inflate.findViewById(R.id.di_img);
        dialogInfoName = inflate.findViewById(R.id.di_name);
        dialogInfoSize = inflate.findViewById(R.id.di_size);
        dialogInfoLength = inflate.findViewById(R.id.di_length);
        dialogInfo1 = inflate.findViewById(R.id.di_info_1);
        dialogInfo2 = inflate.findViewById(R.id.di_info_2);
        dialogInfo3 = inflate.findViewById(R.id.di_info_3);
        dialogInfo4 = inflate.findViewById(R.id.di_info_4);
        dialogInfo5 = inflate.findViewById(R.id.di_info_5);
        dialogInfo6 = inflate.findViewById(R.id.di_info_6);
    }

    /**
     * Static accessors give outside code the selected video and a way to rescan the folder and
     * refresh the grid of a given fragment instance.
     */
    public static MyPlayBean getSelectedItem(EditFragment fragment) {
        return fragment.item;
    }

    public static void refreshRecord(EditFragment fragment) {
        fragment.getRecord();
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
