/*
 * Keeps four tab fragments in one container and switches by showing one and hiding the others,
 * never replacing them. initView attaches or reuses the fragments before the first showTab call,
 * and showTab caps hidden fragments at STARTED so that only the visible one is resumed.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.EditFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MyFragment;
import flc.ast.fragment.PlayFragment;

/**
 * The launcher screen: a fragment container with the Home, Play, Edit and My tabs below it.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Indexes match tabs: 0 Home, 1 Play, 2 Edit, 3 My.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{mDataBinding.tvTabHome, mDataBinding.tvTabPlay, mDataBinding.tvTabEdit, mDataBinding.tvTabMy};
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < 4; i++) {
            tabs[i].setOnClickListener(this);
            // After the activity is recreated, the manager already holds the fragments under the
            // tags "tab0" to "tab3"; reusing them keeps a second copy out of the container.
            fragments[i] = fm.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new HomeFragment() : i == 1 ? new PlayFragment() : i == 2 ? new EditFragment() : new MyFragment();
                ft.add(R.id.flHomeContainer, fragments[i], "tab" + i);
            }
        }
        // commitNow attaches the fragments at once, so the transaction in showTab below finds them
        // added.
        ft.commitNow();
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        for (int i = 0; i < 4; i++) {
            // Tabs are matched by view identity, and a view that is not a tab does nothing.
            if (view == tabs[i]) showTab(i);
        }
    }

    /**
     * Shows the fragment of tab index and lets only it reach RESUMED, so it resumes on each switch.
     */
    public void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 4; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                ft.show(fragments[i]).setMaxLifecycle(fragments[i], Lifecycle.State.RESUMED);
            } else {
                ft.hide(fragments[i]).setMaxLifecycle(fragments[i], Lifecycle.State.STARTED);
            }
        }
        // Runs at once and does not throw if the activity's state has already been saved.
        ft.commitNowAllowingStateLoss();
    }
}
