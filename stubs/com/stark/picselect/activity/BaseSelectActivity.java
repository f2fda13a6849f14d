// Stand-in for the maker's media-picker base activity com.stark.picselect.activity.BaseSelectActivity.
package com.stark.picselect.activity;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

public class BaseSelectActivity extends AppCompatActivity {

    protected Dialog loadingDialog;

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
