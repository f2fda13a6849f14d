/*
 * Loads the video list for SelVideoActivity. doBackground calls MediaQuery.loadMedia with 2 and
 * emits the results in a fresh list. accept puts a non-empty list into the video adapter and shows
 * it; an empty list hides it and shows the no-data view instead.
 */
package flc.ast.activity;


import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQuery;
import stark.common.basic.utils.RxUtil;

public final class LoadVideosTask implements RxUtil.Callback
{
    public final SelVideoActivity activity;

    public LoadVideosTask(SelVideoActivity selVideoActivity)
    {
        this.activity = selVideoActivity;
    }

    @Override
    public final void accept(Object o)
    {
        List list = (List) o;
        // A result with zero entries skips this block and falls through to the empty-state views
        // below.
        if (list.size() > 0)
        {
            SelVideoActivity.getVideoAdapter(this.activity).setList(list);
            this.activity.mDataBinding.videoList.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.noDataView.setVisibility(View.GONE);
            return;
        }
        this.activity.mDataBinding.videoList.setVisibility(View.GONE);
        this.activity.mDataBinding.noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter)
    {
        // A new list is always emitted, and it is empty when nothing is found, so accept never
        // receives null from this task.
        ArrayList arrayList = new ArrayList();
        final ArrayList mediaList = MediaQuery.loadMedia(this.activity.mContext, 2);
        if (mediaList.size() > 0)
        {
            arrayList.addAll(mediaList);
        }
        observableEmitter.onNext(arrayList);
    }
}
