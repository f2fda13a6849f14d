// Stand-in for the maker's SDK class com.stark.more.about.DefAboutActivity: a plain About screen built in code
// with the app icon, name and version, and under them the About rows (privacy policy, terms of use).
package com.stark.more.about;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.stark.more.entity.AboutItem;

import java.util.Arrays;

import flc.ast.R;

public class DefAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (48 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(this);
        icon.setImageDrawable(AppUtils.getAppIcon());
        TextView name = new TextView(this);
        name.setText(AppUtils.getAppName());
        name.setTextSize(20);
        name.setTextColor(Color.BLACK);
        TextView version = new TextView(this);
        version.setText("Version " + AppUtils.getAppVersionName());
        version.setTextColor(Color.DKGRAY);
        root.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        root.addView(name);
        root.addView(version);
        DefAboutItemAdapter adapter = new DefAboutItemAdapter();
        adapter.setList(Arrays.asList(new AboutItem(getString(R.string.my_privacy_policy)),
                new AboutItem(getString(R.string.my_usage_policy))));
        RecyclerView rows = new RecyclerView(this);
        rows.setLayoutManager(new LinearLayoutManager(this));
        rows.setAdapter(adapter);
        root.addView(rows, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
