/*
 * Loads media entries for PlaySearchActivity in the background and merges them into its list.
 * doBackground asks MediaQuery for type 2 and wraps each entity's path, duration, size, uri and
 * name in a MyPlayBean. It emits the whole list once. accept then appends that list to the
 * activity's list and, if refreshAfter is set, reruns the search.
 */
package flc.ast.activity;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.bean.MyPlayBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQuery;

import stark.common.basic.utils.RxUtil;

public final class PlaySearchLoadCallback implements RxUtil.Callback<List<MyPlayBean>> {

    public final PlaySearchActivity activity;
    /**
     * When true, accept calls runSearch after the merge; when false, the new entries are only
     * appended.
     */
    public final boolean refreshAfter;
    public PlaySearchLoadCallback(PlaySearchActivity activity, boolean refreshAfter) {
        this.activity = activity;
        this.refreshAfter = refreshAfter;
    }

    @Override
    public void doBackground(ObservableEmitter<List<MyPlayBean>> emitter) {

        List<MyPlayBean> fileNames = new ArrayList<>();
        List<SelectMediaEntity> videoList = MediaQuery.queryMedia(activity.mContext, 2);
        if (videoList.size() > 0) {
            for (SelectMediaEntity video : videoList) {
                String videoPath = video.getPath();
                String uri = video.getUri();
                String mediaName = video.getMediaName();
                long videoDur = video.getDuration();
                long fileSize = video.getSize();
                fileNames.add(new MyPlayBean(videoPath, videoDur, fileSize, uri, mediaName));
            }
        }
        // Exactly one list is emitted, and it is empty when the query returns nothing, because the
        // loop is then skipped.
        emitter.onNext(fileNames);

    }

    @Override
    public void accept(List<MyPlayBean> fileNames) {
        // An empty result leaves the list alone and skips the search, even when refreshAfter is
        // true; otherwise entries are added to whatever the list already holds.
        if (fileNames.size() > 0) {
            PlaySearchActivity.getListAll(activity).addAll(fileNames);
            if (refreshAfter) {
                PlaySearchActivity.runSearch(activity);
            }
        }
    }
}
