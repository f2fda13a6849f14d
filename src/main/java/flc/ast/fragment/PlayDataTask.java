/*
 * Queries the device's media with MediaQuery.queryMedia(context, 2), turns each result into a
 * MyPlayBean and emits the whole list once. accept then shows that list in PlayFragment's grid, or
 * the empty view when the list is empty.
 */
package flc.ast.fragment;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.bean.MyPlayBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQuery;
import stark.common.basic.utils.RxUtil;

/**
 * Loads the device's videos in the background and shows them in PlayFragment's grid, or the
 * empty view when there are none.
 */
public final class PlayDataTask implements RxUtil.Callback<List<MyPlayBean>> {

    public final PlayFragment fragment;

    public PlayDataTask(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter<List<MyPlayBean>> emitter) {
        List<MyPlayBean> list = new ArrayList<>();
        for (SelectMediaEntity video : MediaQuery.queryMedia(fragment.mContext, 2)) {
            list.add(new MyPlayBean(video.getPath(), video.getDuration(), video.getSize(), video.getUri(), video.getMediaName()));
        }
        emitter.onNext(list);
    }

    @Override
    public void accept(List<MyPlayBean> list) {
        // With no videos the adapter is not touched; it keeps whatever it held and is only hidden
        // behind the empty view.
        if (list.size() > 0) {
            PlayFragment.getVideoAdapter(fragment).setList(list);
            fragment.mDataBinding.rvVideo.setVisibility(View.VISIBLE);
            fragment.mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            fragment.mDataBinding.rvVideo.setVisibility(View.GONE);
            fragment.mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
