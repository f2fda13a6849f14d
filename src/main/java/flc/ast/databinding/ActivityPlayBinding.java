/*
 * Unlike the other bindings here, this abstract class finds its own four views from the root in
 * its constructor, so a subclass passes only the component and root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;
import flc.ast.view.MyFullScreen;

/**
 * Views of the single-clip preview: the player, back, rotate and play/pause buttons.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {

    public final MyFullScreen videoView;
    public final ImageView ivBack;
    public final ImageView ivRotate;
    public final ImageView ivPlay;

    public ActivityPlayBinding(DataBindingComponent _bindingComponent, View _root) {
        super((Object) _bindingComponent, _root, 0);
        // Ids differ from field names; for example, playVideoView fills videoView. A missing id
        // leaves the field null, and a view of another class throws ClassCastException at the
        // inferred cast.
        this.videoView = _root.findViewById(R.id.playVideoView);
        this.ivBack = _root.findViewById(R.id.ivPlayBack);
        this.ivRotate = _root.findViewById(R.id.ivPlayRotate);
        this.ivPlay = _root.findViewById(R.id.ivPlayToggle);
    }

}
