package flc.ast.activity;

import com.blankj.utilcode.util.AppUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySettingsBinding;

/**
 * Settings screen reached from the My tab's gear icon: a title, a back control and the app version.
 */
public class SettingsActivity extends BaseAc<ActivitySettingsBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        // ClickListener code 9 is this screen's back control.
        mDataBinding.ivSettingsBack.setOnClickListener(new ClickListener(this, 9));
    }

    @Override
    public void initData() {
        // The version name comes from the installed package and is inserted into the
        // settings_version format string.
        mDataBinding.tvSettingsVersion.setText(getString(R.string.settings_version, AppUtils.getAppVersionName()));
    }
}
