/*
 * Adapter for MyMusicBean rows, built from a StkSingleSpanProvider with 95 and a ListItemProvider
 * with index 3.
 */
package flc.ast.adapter;

import app.home.provider.ListItemProvider;

import flc.ast.bean.MyMusicBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MusicAdapter extends StkProviderMultiAdapter<MyMusicBean> {

    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(95));
        addItemProvider(new ListItemProvider(3));
    }

}
