/*
 * Same shape as Home1Adapter over StkResBeanExtraData<MyStkResMovieExtra>, but the single-span
 * provider gets 200 and HomeItemProvider gets index 3.
 */
package flc.ast.adapter;

import app.home.provider.HomeItemProvider;

import flc.ast.utils.MyStkResMovieExtra;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBeanExtraData;

public class Home4Adapter extends StkProviderMultiAdapter<StkResBeanExtraData<MyStkResMovieExtra>> {


    public Home4Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(200));
        addItemProvider(new HomeItemProvider(this,3));
    }

    public static final int DEFAULT_TYPE = 0;
}
