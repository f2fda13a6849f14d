/*
 * Adapter for MyCompressBean rows that registers a StkSingleSpanProvider built with 50 and a
 * ListItemProvider with index 1.
 */
package flc.ast.adapter;

import app.home.provider.ListItemProvider;

import flc.ast.bean.MyCompressBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CompressAdapter extends StkProviderMultiAdapter<MyCompressBean> {

    public CompressAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(50));
        addItemProvider(new ListItemProvider(1));
    }

}
