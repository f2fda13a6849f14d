/*
 * Binds the third home category layout, mapping sixteen view ids to indexes 1 through 16 and
 * passing five images, seven layouts, a refresh layout, two lists and a text view to the parent
 * binding class. The binding has no variables, so its lifecycle is a single dirty flag.
 * invalidateAll sets it and requests a rebind, executeBindings resets it, and hasPendingBindings
 * reports any nonzero value, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class LayoutHomeKind3BindingImpl extends LayoutHomeKind3Binding {

    /**
     * Indexes follow table order, not the digits in the ids: R.id.kind3Layout7 maps to 1 while
     * R.id.kind3Layout1 maps to 3, and R.id.kind3Image5 maps to 5 while R.id.kind3Image1 maps to
     * 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> binding index
    static {
        sViewsWithIds.put(R.id.kind3Layout7, 1);
        sViewsWithIds.put(R.id.kind3List1, 2);
        sViewsWithIds.put(R.id.kind3Layout1, 3);
        sViewsWithIds.put(R.id.kind3Text, 4);
        sViewsWithIds.put(R.id.kind3Image5, 5);
        sViewsWithIds.put(R.id.kind3Refresh, 6);
        sViewsWithIds.put(R.id.kind3List2, 7);
        sViewsWithIds.put(R.id.kind3Layout6, 8);
        sViewsWithIds.put(R.id.kind3Layout2, 9);
        sViewsWithIds.put(R.id.kind3Image1, 10);
        sViewsWithIds.put(R.id.kind3Layout3, 11);
        sViewsWithIds.put(R.id.kind3Image2, 12);
        sViewsWithIds.put(R.id.kind3Layout4, 13);
        sViewsWithIds.put(R.id.kind3Image3, 14);
        sViewsWithIds.put(R.id.kind3Layout5, 15);
        sViewsWithIds.put(R.id.kind3Image4, 16);
    }

    public LayoutHomeKind3BindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            StkLinearLayout linearLayout1, StkLinearLayout linearLayout2, StkLinearLayout linearLayout3,
            StkLinearLayout linearLayout4, StkLinearLayout linearLayout5, StkLinearLayout linearLayout6,
            StkLinearLayout linearLayout7, SmartRefreshLayout refreshLayout, StkRecycleView recycleView1,
            StkRecycleView recycleView2, TextView textView) {
        // Five ImageViews and seven StkLinearLayouts are passed by position. Since the id numbers
        // do not match the index order, the argument order must follow the parent constructor, not
        // the names.
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout1,
                linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
                refreshLayout, recycleView1, recycleView2, textView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag, because no view depends on a bound value.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the lock, so a value set by invalidateAll on another thread is
        // visible here.
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested after the flag is set and outside the lock.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted and stores none.
        return true;
    }

    /**
     * Toggled between 0 and 1 only.
     */
    public long mDirtyFlags;
}
