/*
 * Binds the fragment_wallet layout through the data binding library. mapBindings walks the
 * inflated tree once and fills a 12-slot array. The constructor hands slots 2 to 11 to the
 * superclass, keeps slot 0 as the root LinearLayout and wraps slot 1 with
 * LayoutTopBarBinding.bind. Rebinding is driven by mDirtyFlags: invalidateAll marks it dirty and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No variables or observable fields are bound, so a rebind only resets the flag.
 */
package product.clicklabs.mivevex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import product.clicklabs.mivevex.driver.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. For example,
        // R.id.recyclerView lands in bindings[6], which the constructor casts to RecyclerView;
        // slots 0 and 1 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallet_card_view, 2);
        sViewsWithIds.put(R.id.wallet_view, 3);
        sViewsWithIds.put(R.id.wallet_balance_view, 4);
        sViewsWithIds.put(R.id.how_to_recharge, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.cardViewTransaction, 7);
        sViewsWithIds.put(R.id.relativeLayoutWalletTransactions, 8);
        sViewsWithIds.put(R.id.imageViewWalletTransactionsIcon, 9);
        sViewsWithIds.put(R.id.textViewWalletTransactions, 10);
        sViewsWithIds.put(R.id.imageViewWalletArrow, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final product.clicklabs.mivevex.driver.databinding.LayoutTopBarBinding mboundView0;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one more than the highest index, 11, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // If slot 1 was not filled, the top bar binding stays null instead of throwing.
        this.mboundView0 = bindings[1] != null ? product.clicklabs.mivevex.driver.databinding.LayoutTopBarBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried during mapping before setRootTag attaches this
        // binding to the root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets one bit instead of clearing to 0, so hasPendingBindings reports true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is not stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are written, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
