/*
 * Adapter for MyPlayBean rows, the type PlaySearchLoadCallback builds, using a
 * StkSingleSpanProvider of 75 and ListItemProvider index 4.
 */
package flc.ast.adapter;

import app.home.provider.ListItemProvider;

import flc.ast.bean.MyPlayBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PlayListAdapter extends StkProviderMultiAdapter<MyPlayBean> {

    public PlayListAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(75));
        addItemProvider(new ListItemProvider(4));
    }

}
