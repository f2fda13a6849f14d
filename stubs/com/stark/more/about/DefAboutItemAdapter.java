// Stand-in for the maker's SDK class com.stark.more.about.DefAboutItemAdapter: the About list's adapter, whose rows
// the app's HomeItemProvider binds (its about-row kind).
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import app.home.provider.HomeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {

    public DefAboutItemAdapter() {
        addItemProvider(new HomeItemProvider(this, 8));
    }

    /** The number of data rows, without headers or footers. */
    public int getRealDataCount() {
        return getData().size();
    }
}
