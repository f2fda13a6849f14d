/*
 * Same shape as HomeColl1Adapter over MyHomeCollBean, but the single-span provider gets 200 and
 * HomeItemProvider gets index 6.
 */
package flc.ast.adapter;

import app.home.provider.HomeItemProvider;

import flc.ast.bean.MyHomeCollBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HomeColl2Adapter extends StkProviderMultiAdapter<MyHomeCollBean> {


    public HomeColl2Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(200));
        addItemProvider(new HomeItemProvider(this,6));
    }

    public static final int DEFAULT_TYPE = 0;
}
