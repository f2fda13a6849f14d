/*
 * Same shape as Home1Adapter over StkResBeanExtraData<MyStkResMovieExtra>, but the single-span
 * provider gets 160 and HomeItemProvider gets index 2.
 */
package flc.ast.adapter;

import app.home.provider.HomeItemProvider;

import flc.ast.utils.MyStkResMovieExtra;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBeanExtraData;

public class Home3Adapter extends StkProviderMultiAdapter<StkResBeanExtraData<MyStkResMovieExtra>> {


    public Home3Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(160));
        addItemProvider(new HomeItemProvider(this,2));
    }

    public static final int DEFAULT_TYPE = 0;
}
