// Stand-in for the maker's SDK slot provider: holds the slot size; no data row uses its type.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    private final int mSize;

    public StkSingleSpanProvider(int size) {
        mSize = size;
    }

    @Override
    public int getItemViewType() {
        return -mSize;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
    }
}
