/*
 * Adapter for MyHomeCollBean items that registers a StkSingleSpanProvider built with 160 and a
 * HomeItemProvider given this adapter and index 5.
 */
package flc.ast.adapter;

import app.home.provider.HomeItemProvider;

import flc.ast.bean.MyHomeCollBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HomeColl1Adapter extends StkProviderMultiAdapter<MyHomeCollBean> {


    public HomeColl1Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(160));
        addItemProvider(new HomeItemProvider(this,5));
    }

    public static final int DEFAULT_TYPE = 0;
}
