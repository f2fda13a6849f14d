/*
 * Holds the home tab's views, found once in the constructor by id under the given root: the search
 * field and button, four tab titles and the four included sub-tab layouts, each wrapped in its own
 * binding. HomeFragment reads these fields to wire clicks, fill the lists and switch between
 * sub-tabs.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Views of the home tab: the search row, four sub-tab titles and the four included sub-tabs.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final TextView searchButton;
    public final TextView tab1;
    public final TextView tab2;
    public final TextView tab3;
    public final TextView tab4;
    public final LayoutHomeKind1Binding firstTab;
    public final LayoutHomeKind2Binding secondTab;
    public final LayoutHomeKind3Binding thirdTab;
    public final LayoutHomeKind4Binding fourthTab;

    public FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root) {
        // The 0 is the count of observed local fields; this layout binds no variables, so none are
        // tracked.
        super((Object) _bindingComponent, _root, 0);
        searchInput = _root.findViewById(R.id.homeKeyInput);
        searchButton = _root.findViewById(R.id.homeSearchButton);
        tab1 = _root.findViewById(R.id.homeTab1);
        tab2 = _root.findViewById(R.id.homeTab2);
        tab3 = _root.findViewById(R.id.homeTab3);
        tab4 = _root.findViewById(R.id.homeTab4);
        // Each include's root is bound to its own sub-tab binding class, so HomeFragment reaches
        // sub-tab views as firstTab.topList and so on, and can hide a whole sub-tab through
        // getRoot().
        firstTab = DataBindingUtil.bind(_root.findViewById(R.id.firstTab), R.layout.layout_home_kind1);
        secondTab = DataBindingUtil.bind(_root.findViewById(R.id.secondTab), R.layout.layout_home_kind2);
        thirdTab = DataBindingUtil.bind(_root.findViewById(R.id.thirdTab), R.layout.layout_home_kind3);
        fourthTab = DataBindingUtil.bind(_root.findViewById(R.id.fourthTab), R.layout.layout_home_kind4);
    }

}
