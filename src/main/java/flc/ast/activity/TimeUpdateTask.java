/*
 * Runs the follow-up UI work that background tasks and playback screens post through
 * Handler.postDelayed, with one branch for each tag. Tags 0, 8, 15, 16 and the default refresh a
 * screen's "mm:ss/mm:ss" label, and tags 0 and 8 also refresh its progress bar. These timer
 * branches reschedule the same instance on that screen's handler every 500 ms. The other tags
 * finish a file operation: they dismiss the waiting dialog, then show a toast, reload a list, or
 * rewrite the static listPlay and playPosition of PlayHengActivity or PlayShuActivity and push
 * them to the list adapter.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.bean.MyPlayBean;

import java.io.File;
import java.util.Iterator;

import stark.common.basic.utils.TimeUtil;

/**
 * Runs delayed UI work for several screens; the tag selects which one and how target is used.
 */
public final class TimeUpdateTask implements Runnable {
  /**
   * Each tag fixes the runtime type that target must have, for example a RenameTask for 1 and a
   * PlaySearchActivity for 4, so a mismatch throws ClassCastException.
   */
  public final int tag;
  /**
   * Holds either the screen itself or a finished task, and the task branches reach the activity
   * through its parent or activity field.
   */
  public final Object target;

  public TimeUpdateTask(Object obj, int i) {
    this.tag = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    switch (this.tag) {
      case 0:
        // Shows position and length as "mm:ss/mm:ss" and moves the progress bar, whose maximum is
        // the length in seconds.
        PlayHengActivity playHengActivity = (PlayHengActivity) this.target;
        playHengActivity.mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(playHengActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(PlayHengActivity.getVideoLength(playHengActivity)));
        playHengActivity.mDataBinding.sbProgress.setProgress(playHengActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
        // Reposting this instance keeps the refresh going. At 75300 ms the label starts with 01:15
        // and the bar is at 75.
        PlayHengActivity.getHandler(playHengActivity).postDelayed(this, 500L);
        return;
      case 1:
        RenameTask renameTask = (RenameTask) this.target;
        renameTask.parent.activity.dismissDialog();
        // The title shows the new base name without its extension.
        renameTask.parent.activity.mDataBinding.tvTitle.setText(renameTask.parent.name);
        // The entry takes the new path, so the playlist and the later actions see the renamed file.
        MyPlayBean old = PlayHengActivity.listPlay.get(PlayHengActivity.playPosition);
        // For example, old path "/x/a.mp4" with name "b" gives "/x/b.mp4", which is the path
        // RenameTask's rename produced.
        String newPath = new File(old.getPath()).getParent() + "/" + renameTask.parent.name + "." + FileUtils.getFileExtension(old.getPath());
        // The replacement keeps the old duration, size and uri and takes its display name from the
        // new path. Selected is set again just after, so the current row stays highlighted.
        PlayHengActivity.listPlay.set(PlayHengActivity.playPosition, new MyPlayBean(newPath, old.duration, old.size, old.uri, FileUtils.getFileName(newPath)));
        PlayHengActivity.listPlay.get(PlayHengActivity.playPosition).selected = true;
        PlayHengActivity.getListAdapter(renameTask.parent.activity).setList(PlayHengActivity.listPlay);
        return;
      case 2:
        DeleteVideoCallback deleteVideoCallback = ((DeleteTask) this.target).parent;
        deleteVideoCallback.activity.dismissDialog();
        // Entries are matched by comparing their path string with the callback's path.
        for (int i = 0; i < PlayHengActivity.listPlay.size(); i++) {
          if (PlayHengActivity.listPlay.get(i).getPath().equals(deleteVideoCallback.path)) {
            PlayHengActivity.listPlay.remove(i);
          }
        }
        // Every selection is cleared first, then playback moves to the first entry and only that
        // entry is marked selected.
        Iterator<MyPlayBean> it = PlayHengActivity.listPlay.iterator();
        while (it.hasNext()) {
          it.next().selected = false;
        }
        // With the last entry gone there is nothing left to play.
        if (PlayHengActivity.listPlay.isEmpty()) { deleteVideoCallback.activity.finish(); return; }
        // playPosition goes back to 0 because the old index may now be past the end or point at a
        // different file.
        PlayHengActivity.playPosition = 0;
        PlayHengActivity.listPlay.get(PlayHengActivity.playPosition).selected = true;
        PlayHengActivity.getListAdapter(deleteVideoCallback.activity).setList(PlayHengActivity.listPlay);
        // callSetPlayer loads the new first entry in place of the deleted one.
        PlayHengActivity.callSetPlayer(deleteVideoCallback.activity);
        return;
      case 3:
        ((AddPrivacyAlbumTask) this.target).activity.dismissDialog();
        ToastUtils.showShort(R.string.save_succ);
        return;
      case 4:
        PlaySearchActivity playSearchActivity = (PlaySearchActivity) this.target;
        playSearchActivity.dismissDialog();
        // An empty getListShow hides the result list and shows a not-found toast instead of
        // filling the adapter.
        if (PlaySearchActivity.getListShow(playSearchActivity).size() > 0) {
          PlaySearchActivity.getVideoAdapter(playSearchActivity).setList(PlaySearchActivity.getListShow(playSearchActivity));
          playSearchActivity.mDataBinding.resultList.setVisibility(View.VISIBLE);
          return;
        } else {
          ToastUtils.showShort(R.string.no_video_file_find);
          playSearchActivity.mDataBinding.resultList.setVisibility(View.GONE);
          return;
        }
      case 5:
        ((CopyToPrivacySearchTask) this.target).activity.dismissDialog();
        ToastUtils.showShort(R.string.save_succ);
        return;
      case 6:
        DeleteSearchPermissionCallback deleteSearchPermissionCallback = ((DeleteSearchTask) this.target).parent;
        deleteSearchPermissionCallback.activity.dismissDialog();
        // Fetching again with true lets the list drop the deleted item.
        PlaySearchActivity.fetchData(deleteSearchPermissionCallback.activity, true);
        return;
      case 7:
        RenameSearchPermissionCallback renameSearchPermissionCallback = ((RenameSearchTask) this.target).parent;
        renameSearchPermissionCallback.activity.dismissDialog();
        PlaySearchActivity.fetchData(renameSearchPermissionCallback.activity, true);
        return;
      case 8:
        // Works like tag 0 but for PlayShuActivity and its own handler.
        PlayShuActivity playShuActivity = (PlayShuActivity) this.target;
        playShuActivity.mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(playShuActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(PlayShuActivity.getVideoLength(playShuActivity)));
        playShuActivity.mDataBinding.sbProgress.setProgress(playShuActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
        PlayShuActivity.getHandler(playShuActivity).postDelayed(this, 500L);
        return;
      case 9:
        // Works like tag 1 for PlayShuActivity, using PlayShuRenameTask and the parent's fileName
        // to rebuild the entry at playPosition.
        PlayShuRenameTask shuRenameTask = (PlayShuRenameTask) this.target;
        shuRenameTask.parent.activity.dismissDialog();
        shuRenameTask.parent.activity.mDataBinding.tvTitle.setText(shuRenameTask.parent.fileName);
        MyPlayBean shuOld = PlayShuActivity.listPlay.get(PlayShuActivity.playPosition);
        String shuPath = new File(shuOld.getPath()).getParent() + "/" + shuRenameTask.parent.fileName + "." + FileUtils.getFileExtension(shuOld.getPath());
        PlayShuActivity.listPlay.set(PlayShuActivity.playPosition, new MyPlayBean(shuPath, shuOld.duration, shuOld.size, shuOld.uri, FileUtils.getFileName(shuPath)));
        PlayShuActivity.listPlay.get(PlayShuActivity.playPosition).selected = true;
        PlayShuActivity.getListAdapter(shuRenameTask.parent.activity).setList(PlayShuActivity.listPlay);
        return;
      case 10:
        // Works like tag 2 for PlayShuActivity: it prunes by filePath, clears every selection,
        // finishes when the list is empty, and otherwise selects entry 0 and replays it through
        // initPlayer.
        PlayShuDeletePermissionCallback permissionCallback = ((PlayShuDeleteTask) this.target).parent;
        permissionCallback.activity.dismissDialog();
        for (int i2 = 0; i2 < PlayShuActivity.listPlay.size(); i2++) {
          if (PlayShuActivity.listPlay.get(i2).getPath().equals(permissionCallback.filePath)) {
            PlayShuActivity.listPlay.remove(i2);
          }
        }
        Iterator<MyPlayBean> it2 = PlayShuActivity.listPlay.iterator();
        while (it2.hasNext()) {
          it2.next().selected = false;
        }
        if (PlayShuActivity.listPlay.isEmpty()) { permissionCallback.activity.finish(); return; }
        PlayShuActivity.playPosition = 0;
        PlayShuActivity.listPlay.get(PlayShuActivity.playPosition).selected = true;
        PlayShuActivity.getListAdapter(permissionCallback.activity).setList(PlayShuActivity.listPlay);
        PlayShuActivity.initPlayer(permissionCallback.activity);
        return;
      // Privacy album copy ends the same way as tags 3 and 5, with the dialog dismissed and a
      // save-success toast.
      case 11:
        ((PrivacyAlbumTask) this.target).activity.dismissDialog();
        ToastUtils.showShort(R.string.save_succ);
        return;
      // Tags 12 to 14 close the save, delete and export tasks of PrivacyAlbumActivity, and each
      // one dismisses the dialog and calls refreshData.
      case 12:
        PrivacyAlbumActivity privacyAlbumActivity = ((PrivacyAlbumSaveTask) this.target).activity;
        privacyAlbumActivity.dismissDialog();
        PrivacyAlbumActivity.refreshData(privacyAlbumActivity);
        return;
      case 13:
        PrivacyAlbumActivity privacyAlbumActivity2 = ((PrivacyAlbumDeleteTask) this.target).activity;
        privacyAlbumActivity2.dismissDialog();
        PrivacyAlbumActivity.refreshData(privacyAlbumActivity2);
        return;
      case 14:
        PrivacyAlbumActivity privacyAlbumActivity3 = ((PrivacyAlbumExportTask) this.target).activity;
        privacyAlbumActivity3.dismissDialog();
        PrivacyAlbumActivity.refreshData(privacyAlbumActivity3);
        return;
      case 15:
        // Tags 15 and 16 refresh only the time label and no progress bar, and VideoFormatActivity
        // reads its position from vPlay instead of videoView.
        VideoExtraActivity videoExtraActivity = (VideoExtraActivity) this.target;
        videoExtraActivity.mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(videoExtraActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(VideoExtraActivity.getVideoLength(videoExtraActivity)));
        VideoExtraActivity.getHandler(videoExtraActivity).postDelayed(this, 500L);
        return;
      case 16:
        VideoFormatActivity videoFormatActivity = (VideoFormatActivity) this.target;
        videoFormatActivity.mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(videoFormatActivity.mDataBinding.vPlay.getCurrentPosition()) + "/" + TimeUtil.getMmss(VideoFormatActivity.getVideoLength(videoFormatActivity)));
        VideoFormatActivity.getHandler(videoFormatActivity).postDelayed(this, 500L);
        return;
      default:
        // Any tag not handled above treats target as VideoSplitActivity and runs its repeating
        // time-label refresh.
        VideoSplitActivity videoSplitActivity = (VideoSplitActivity) this.target;
        videoSplitActivity.mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(videoSplitActivity.mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(VideoSplitActivity.getVideoLength(videoSplitActivity)));
        VideoSplitActivity.getHandler(videoSplitActivity).postDelayed(this, 500L);
        return;
    }
  }
}
