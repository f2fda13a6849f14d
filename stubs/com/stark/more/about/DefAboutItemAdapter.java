// Stand-in for the maker's SDK class com.stark.more.about.DefAboutItemAdapter: the About list's adapter.
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {

    /** The number of data rows, without headers or footers. */
    public int getRealDataCount() {
        return getData().size();
    }
}
