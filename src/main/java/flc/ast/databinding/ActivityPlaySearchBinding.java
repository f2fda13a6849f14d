/*
 * Abstract base holding four final view references for a search layout: an EditText input, two
 * ImageViews including tvSearch, and a StkRecycleView for results. Each is set once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPlaySearchBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final ImageView backView;
    public final ImageView tvSearch;
    public final StkRecycleView resultList;

    public ActivityPlaySearchBinding(DataBindingComponent _bindingComponent, View _root
          , EditText searchInput
          , ImageView backView
          , ImageView tvSearch
          , StkRecycleView resultList
    ) {
        // Passes zero as the observable local field count, so this binding registers no field
        // listeners.
        super((Object) _bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.backView = backView;
        this.tvSearch = tvSearch;
        this.resultList = resultList;
    }

}
