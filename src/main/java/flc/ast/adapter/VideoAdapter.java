/*
 * Grid adapter for MyPlayBean videos; after StkSingleSpanProvider it registers ListItemProvider
 * variant 0, the thumbnail, name and length tile.
 */
package flc.ast.adapter;

import app.home.provider.ListItemProvider;

import flc.ast.bean.MyPlayBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Video grid; its tiles use ListItemProvider variant 0.
 */
public class VideoAdapter extends StkProviderMultiAdapter<MyPlayBean> {

    public VideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new ListItemProvider(0));
    }

}
