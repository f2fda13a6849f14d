/*
 * Lists videos in a two-column grid, loaded by PlayDataTask on each resume while media permission
 * is held, and offers rename, share, private copy, info and delete for a chosen video through
 * three bottom dialogs. The tapped video is kept in item, which every dialog action reads and
 * which the tasks reach through the static accessors, so an edit action only makes sense after an
 * item tap has set it. Rename and delete first request full storage permission and run their tasks
 * from the permission callbacks, while the private copy starts its task directly.
 */
package flc.ast.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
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
import com.blankj.utilcode.util.T;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.PlayHengActivity;
import flc.ast.activity.PlaySearchActivity;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyPlayBean;
import flc.ast.databinding.FragmentPlayBinding;

import java.text.SimpleDateFormat;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;
import stark.common.basic.view.container.StkLinearLayout;

public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    private Dialog myEditDialog;
    private VideoAdapter videoAdapter;
    private Dialog myRenameDialog;
    private Dialog myInfoDialog;
    /**
     * The video last tapped in the grid; it is set before each tap is dispatched and read by every
     * edit-dialog action and, through getItem, by the tasks.
     */
    private MyPlayBean item;
    private EditText dialogRename;
    private ImageView dialogImg;
    private TextView dialogName, dialogSize, dialogLength;//名字，文件大小，视频长度
    private ImageView dialogInfoImg;
    /**
     * Info dialog fields, filled by setInfoData each time that dialog opens.
     */
    private TextView dialogInfoName, dialogInfoSize, dialogInfoLength, dialogInfo1, dialogInfo2, dialogInfo3, dialogInfo4, dialogInfo5, dialogInfo6;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.adContainer);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.tvSearch.setOnClickListener(this);
        mDataBinding.llSure.setOnClickListener(this);
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new VideoAdapter();
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        // Only the play and edit buttons inside an item report child clicks, and both item and
        // child clicks come back to this fragment.
        videoAdapter.addChildClickViewIds(R.id.ivItemPlay, R.id.ivItemEdit);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        // The three dialogs are built once here and reused, so their view fields are set before
        // any click can reach onClickCallback.
        editDialog();
        renameDialog();
        infoDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a permission granted elsewhere takes effect when the user
        // comes back; without it the prompt shows and the empty view is hidden.
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            mDataBinding.permissionLayout.setVisibility(View.GONE);
            getData();
        } else {
            mDataBinding.permissionLayout.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // PlayDataTask does the loading, and refreshData exposes this reload to other classes.
        RxUtil.create(new PlayDataTask(this));
    }

    private void editDialog() {
        myEditDialog = new Dialog(mContext, R.style.dialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_edit, null);
        myEditDialog.setContentView(inflate);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The window width is set to the screen width in pixels so the bottom-anchored dialog
        // spans edge to edge; the rename and info dialogs repeat this setup.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = displayMetrics.widthPixels;
        window.setAttributes(params);

        StkLinearLayout layoutRename = inflate.findViewById(R.id.ll_rename);
        StkLinearLayout layoutShare = inflate.findViewById(R.id.ll_share);
        StkLinearLayout layoutPrivacy = inflate.findViewById(R.id.ll_privacy);
        StkLinearLayout layoutInfo = inflate.findViewById(R.id.ll_info);
        StkLinearLayout layoutDelete = inflate.findViewById(R.id.ll_delete);

        // Header views of the edit dialog, filled for each item in onItemClickCallback.
        dialogImg = inflate.findViewById(R.id.a_play_easy_img);
        dialogName = inflate.findViewById(R.id.a_play_easy_name);
        dialogSize = inflate.findViewById(R.id.a_play_easy_size);
        dialogLength = inflate.findViewById(R.id.a_play_easy_length);

        // Each action row reports to onClickCallback, which dispatches by view id.
        layoutRename.setOnClickListener(this);
        layoutShare.setOnClickListener(this);
        layoutPrivacy.setOnClickListener(this);
        layoutInfo.setOnClickListener(this);
        layoutDelete.setOnClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.dialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = displayMetrics.widthPixels;
        window.setAttributes(params);

        TextView dialogCancel = inflate.findViewById(R.id.tv_cancel);
        TextView dialogConfirm = inflate.findViewById(R.id.tv_confirm);
        // Cleared each time the rename dialog is opened from the edit dialog.
        dialogRename = inflate.findViewById(R.id.rename_edittext);

        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.dialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_video_info, null);
        myInfoDialog.setContentView(inflate);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = displayMetrics.widthPixels;
        window.setAttributes(params);

        dialogInfoImg = inflate.findViewById(R.id.a_info_video_img);
        dialogInfoName = inflate.findViewById(R.id.a_info_video_name);
        dialogInfoSize = inflate.findViewById(R.id.a_info_video_size);
        dialogInfoLength = inflate.findViewById(R.id.a_info_video_length);

        dialogInfo1 = inflate.findViewById(R.id.a_info_i_1);
        dialogInfo2 = inflate.findViewById(R.id.a_info_i_2);
        dialogInfo3 = inflate.findViewById(R.id.a_info_i_3);
        dialogInfo4 = inflate.findViewById(R.id.a_info_i_4);
        dialogInfo5 = inflate.findViewById(R.id.a_info_i_5);
        dialogInfo6 = inflate.findViewById(R.id.a_info_i_6);


    }

    @Override
    public void initData() {
        // setFlags replaces the paint's whole flag set, so anti-aliasing is switched back on right
        // after the underline flag is applied.
        mDataBinding.llSure.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mDataBinding.llSure.getPaint().setAntiAlias(true);
    }

    private void getPermission() {
        // Asks StkPermissionHelper for the stark ACCESS_IMAGE_VIDEO permission, showing
        // media_per_tips as the reason, and PlayPermissionCallback receives the outcome.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.media_per_tips))
                .callback(new PlayPermissionCallback(PlayFragment.this))
                .request();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.a_play_search:
            case R.id.playTvSearch:
                startActivity(PlaySearchActivity.class);
                break;
            case R.id.ll_sure:
                getPermission();
                break;
            //重命名、分享、隐藏、信息、删除
            case R.id.ll_rename:
                myEditDialog.dismiss();
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.ll_share:
                myEditDialog.dismiss();
                shareVideo(item.getPath());
                break;
            case R.id.ll_privacy:
                myEditDialog.dismiss();
                addPrivacyAlbum();
                break;
            case R.id.ll_info:
                myEditDialog.dismiss();
                setInfoData();
                break;
            case R.id.ll_delete:
                myEditDialog.dismiss();
                deleteVideo();
                break;
            case R.id.tv_cancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tv_confirm:
                // An empty name keeps the rename dialog open and passes secondary_name_null to
                // T.a; any non-empty text is taken as the base name, and PlayRenameTask adds the
                // extension.
                String s = dialogRename.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    myRenameDialog.dismiss();
                    renameVideo(s);
                } else {
                    T.a(R.string.secondary_name_null);
                }
                break;
            default:
                break;
        }
    }

    private void addPrivacyAlbum(){
        // Shows a progress dialog and starts the copy at once, without the storage permission
        // request that rename and delete go through.
        this.showDialog(getString(R.string.moving_file));
        RxUtil.create(new PlayPrivacyCopyTask(this));
    }

    /**
     * These static accessors give the task and callback classes access to the private item, the
     * adapter and the reload.
     */
    public static MyPlayBean getItem(PlayFragment fragment){
        return fragment.item;
    }
    public static VideoAdapter getVideoAdapter(PlayFragment fragment){
        return fragment.videoAdapter;
    }
    public static void refreshData(PlayFragment fragment){
        fragment.getData();
    }

    private void shareVideo(String path) {
        // UriUtil turns the path into the Uri sent as EXTRA_STREAM, and the system chooser lets
        // the user pick the receiving app.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void renameVideo(String newName) {
        // The typed name travels inside PlayRenameCallback, and PlayRenameTask later reads it from
        // there.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.text_rename_per_tips))
                .callback(new PlayRenameCallback(this, newName))
                .request();
    }

    private void deleteVideo() {
        // The delete itself is started only from PlayDeleteCallback.onGranted.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.please_give_permission))
                .callback(new PlayDeleteCallback(this))
                .request();
    }

    private void setInfoData() {
        Glide.with(mContext).load(item.getPath()).into(dialogInfoImg);
        dialogInfoName.setText(FileUtils.getFileName(item.getPath()));
        // Sizes are shown with one decimal place, so 1,572,864 bytes appears as 1.5MB.
        dialogInfoSize.setText(ConvertUtils.byte2FitMemorySize(item.size, 1));
        dialogInfoLength.setText(TimeUtil.getHHmmss(item.duration));

        dialogInfo1.setText(FileUtils.getFileName(item.getPath()));
        dialogInfo2.setText(FileUtils.getFileByPath(item.getPath()).getAbsolutePath());
        // The third info row pairs the rounded size with the exact byte count read from the file
        // on disk, not from item.size.
        String size = ConvertUtils.byte2FitMemorySize(item.size, 1) + "(" + FileUtils.getFileLength(item.getPath()) + getString(R.string.item_bytes);
        dialogInfo3.setText(size);
        // The modification time uses a year-month-day pattern with a 24-hour clock.
        SimpleDateFormat sdf_c = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        dialogInfo4.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), sdf_c));
        dialogInfo5.setText(FileUtils.getFileExtension(item.getPath()));
        // The length row reads the duration from the file again through MediaUtil and shows
        // minutes and seconds, while the header uses item.duration as hours, minutes and seconds.
        dialogInfo6.setText(TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));

        myInfoDialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // item is set before the id switch, so any tap, even one on neither button, changes the
        // target of later dialog actions.
        item = videoAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivItemPlay:
                // The position and the adapter's valid data reach PlayHengActivity through static
                // fields, so they are set before the activity is started.
                PlayHengActivity.playPosition = position;
                PlayHengActivity.listPlay = videoAdapter.getValidData();
                startActivity(PlayHengActivity.class);
                break;
            case R.id.ivItemEdit:
                Glide.with(mContext).load(item.getPath()).into(dialogImg);
                dialogName.setText(item.name);
                dialogSize.setText(ConvertUtils.byte2FitMemorySize(item.size, 1));
                dialogLength.setText(TimeUtil.getHHmmss(item.duration));
                myEditDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public int getPageType() {
        return 2;
    }

}
