/*
 * Same shape as Home1Adapter over StkResBeanExtraData<MyStkResMovieExtra>, but the single-span
 * provider gets 140 and HomeItemProvider gets index 1.
 */
package flc.ast.adapter;

import app.home.provider.HomeItemProvider;

import flc.ast.utils.MyStkResMovieExtra;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBeanExtraData;

public class Home2Adapter extends StkProviderMultiAdapter<StkResBeanExtraData<MyStkResMovieExtra>> {


    public Home2Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(140));
        addItemProvider(new HomeItemProvider(this,1));
    }

    public static final int DEFAULT_TYPE = 0;
}
