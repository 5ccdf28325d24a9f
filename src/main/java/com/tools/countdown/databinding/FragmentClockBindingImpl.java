/*
 * Builds the clock screen binding by walking the inflated view tree once and collecting views into
 * an array indexed by the slots in viewIdMap. Each slot is then cast into its field of
 * FragmentClockBinding. The layout has no bound variables or observed fields, so the rebind cycle
 * only tracks a dirty flag. The constructor sets it through invalidateAll, the scheduled rebind
 * runs executeBindings, which clears it, and hasPendingBindings reports it.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.memohkfy.handnote.R;

public class FragmentClockBindingImpl extends FragmentClockBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each id gets a fixed array slot. Slot 0 is left for the root view, so the nine ids take
        // slots 1 to 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.v_status_bar, 1);
        viewIdMap.put(R.id.iv_bg, 2);
        viewIdMap.put(R.id.tv_clock, 3);
        viewIdMap.put(R.id.ll_week, 4);
        viewIdMap.put(R.id.calendar, 5);
        viewIdMap.put(R.id.iv_arrow, 6);
        viewIdMap.put(R.id.recycle_view, 7);
        viewIdMap.put(R.id.iv_add, 8);
        viewIdMap.put(R.id.iv_ad, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1L, and any
     * non-zero value means a rebind is still pending.
     */
    private long dirtyFlags = -1L;

    public FragmentClockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the array length: the root at 0 plus nine mapped slots. A slot whose id
        // is not found in the layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private FragmentClockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.necer.calendar.Miui10Calendar) bindings[5],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings placed the root at slot 0 through its layout tag. Clearing that tag and then
        // calling setRootTag stores this binding on the root view instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
