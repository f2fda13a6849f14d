// Stand-in for the maker's SDK multi-provider adapter: every data row is of item type 1.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /** A copy of the data rows. */
    public List<T> getValidData() {
        return new ArrayList<>(getData());
    }
}
