/*
 * Adapter over plain strings with a StkSingleSpanProvider of 65 and HomeItemProvider index 7, plus
 * two public selection fields.
 */
package flc.ast.adapter;

import app.home.provider.HomeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoSplitAdapter extends StkProviderMultiAdapter<String> {

    public VideoSplitAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new HomeItemProvider(this, 7));
    }

    /**
     * Starts at -1, which no list position can equal, while defaultSelection starts at 0.
     */
    public int selectedPosition = -1;
    public int defaultSelection = 0;

}
