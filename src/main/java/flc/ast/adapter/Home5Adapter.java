/*
 * Same shape as Home1Adapter over StkResBeanExtraData<MyStkResMovieExtra>, but the single-span
 * provider gets 150 and HomeItemProvider gets index 4.
 */
package flc.ast.adapter;

import app.home.provider.HomeItemProvider;

import flc.ast.utils.MyStkResMovieExtra;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBeanExtraData;

public class Home5Adapter extends StkProviderMultiAdapter<StkResBeanExtraData<MyStkResMovieExtra>> {


    public Home5Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(150));
        addItemProvider(new HomeItemProvider(this,4));
    }

    public static final int DEFAULT_TYPE = 0;
}
