/*
 * Lists the device videos in a three-column grid once the media permission request is answered,
 * and routes a tap by the static kind. For kinds 0 to 4, the path is written into the tool
 * activity's static videoPath before that activity starts; any other kind returns the path as the
 * result. The picker finishes after every tap.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivitySelVideoBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the device videos. kind names what a pick does: 0 edit, 1 compress, 2 format convert, 3 merge,
 * 4 audio extract open that tool on the video; 5 and 6 return it to the caller as "VIDEO_PATH".
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /**
     * Static, so it keeps its last value across launches until a caller sets it again.
     */
    public static int kind;

    private SelVideoAdapter videoAdapter;

    /**
     * Runs LoadVideosTask through RxUtil; this and getVideoAdapter are static so other classes can
     * start the load and reach the adapter.
     */
    public static void getVideoData(SelVideoActivity activity) {
        RxUtil.create(new LoadVideosTask(activity));
    }

    public static SelVideoAdapter getVideoAdapter(SelVideoActivity activity) {
        return activity.videoAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 8));
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The outcome of the request goes to SelVideoPermissionCallback, and initData itself loads
        // no videos.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.sel_video_permission_hint))
                .callback(new SelVideoPermissionCallback(this)).request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's current list.
        String path = videoAdapter.getItem(position).getPath();
        switch (kind) {
            case 0:
                VideoEditActivity.videoPath = path;
                startActivity(VideoEditActivity.class);
                break;
            case 1:
                VideoCompressActivity.videoPath = path;
                startActivity(VideoCompressActivity.class);
                break;
            case 2:
                VideoFormatActivity.videoPath = path;
                startActivity(VideoFormatActivity.class);
                break;
            case 3:
                // Kind 3 opens VideoSplitActivity.
                VideoSplitActivity.videoPath = path;
                startActivity(VideoSplitActivity.class);
                break;
            case 4:
                VideoExtraActivity.videoPath = path;
                startActivity(VideoExtraActivity.class);
                break;
            default:
                // Kinds 5 and 6, and any value outside 0 to 4, land here; the caller reads the
                // path under "VIDEO_PATH".
                setResult(RESULT_OK, new Intent().putExtra("VIDEO_PATH", path));
                break;
        }
        finish();
    }
}
