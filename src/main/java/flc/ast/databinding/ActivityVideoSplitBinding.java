/*
 * Holds the merge screen's eight views as public final fields that are set once from the
 * constructor. A platform VideoView shows the preview, and the root is forwarded to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the merge screen: preview with play toggle and full-screen button, the clip strip and merge.
 */
public abstract class ActivityVideoSplitBinding extends ViewDataBinding {

    public final StkEvent1Container container;
    public final ImageView btnBack;
    public final ImageView ivPlayPause;
    public final StkRecycleView recyclerView;
    /**
     * btnPlayPage and btnSplit are TextViews, while btnBack is an ImageView, so the three buttons
     * do not share a field type.
     */
    public final TextView btnPlayPage;
    public final TextView btnSplit;
    public final TextView tvPlayTime;
    public final VideoView videoView;

    /**
     * The three TextViews btnPlayPage, btnSplit and tvPlayTime are adjacent parameters, so
     * swapping two of them compiles but binds each to the other's view.
     */
    public ActivityVideoSplitBinding(DataBindingComponent _bindingComponent, View _root
          , StkEvent1Container container
          , ImageView btnBack
          , ImageView ivPlayPause
          , StkRecycleView recyclerView
          , TextView btnPlayPage
          , TextView btnSplit
          , TextView tvPlayTime
          , VideoView videoView
    ) {
        // The Object cast picks the base overload that takes Object, and 0 registers no observable
        // fields.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.btnBack = btnBack;
        this.ivPlayPause = ivPlayPause;
        this.recyclerView = recyclerView;
        this.btnPlayPage = btnPlayPage;
        this.btnSplit = btnSplit;
        this.tvPlayTime = tvPlayTime;
        this.videoView = videoView;
    }

}
