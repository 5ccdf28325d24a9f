/*
 * Fills FragmentScheduleBinding's twenty-one view fields from the inflated schedule layout.
 * mapBindings walks the tree once and stores each view whose id is in viewIdMap at that id's slot,
 * with the root DrawerLayout at slot 0. The private constructor casts every slot into the
 * superclass constructor in parameter order, then moves the root's tag to this binding. There are
 * no variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings only
 * set, report and clear dirtyFlags.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.memohkfy.handnote.R;

public class FragmentScheduleBindingImpl extends FragmentScheduleBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 20 must match the casts below. For example, viewAd at slot 4 is cast to
        // FrameLayout and becomes the last constructor argument.
        viewIdMap.put(R.id.v_status_bar, 1);
        viewIdMap.put(R.id.iv_bg, 2);
        viewIdMap.put(R.id.iv_drawer, 3);
        viewIdMap.put(R.id.viewAd, 4);
        viewIdMap.put(R.id.tv_clock, 5);
        viewIdMap.put(R.id.ll_week, 6);
        viewIdMap.put(R.id.calendar, 7);
        viewIdMap.put(R.id.iv_arrow, 8);
        viewIdMap.put(R.id.rv_label, 9);
        viewIdMap.put(R.id.tv_label_add, 10);
        viewIdMap.put(R.id.recycle_view, 11);
        viewIdMap.put(R.id.ll_empty, 12);
        // tv_empty comes from com.jallenia.ad.R. It must match the id in this layout, or slot 13 stays
        // null.
        viewIdMap.put(com.jallenia.ad.R.id.tv_empty, 13);
        viewIdMap.put(R.id.iv_add, 14);
        viewIdMap.put(R.id.iv_ad, 15);
        viewIdMap.put(R.id.iv_logo, 16);
        viewIdMap.put(R.id.tv_type, 17);
        viewIdMap.put(R.id.rv_group_label, 18);
        viewIdMap.put(R.id.tv_manager_label, 19);
        viewIdMap.put(R.id.tv_add_label, 20);
    }

    private long dirtyFlags = -1L;

    public FragmentScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: the root at 0 plus twenty ids. A slot whose id is missing from the
        // layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    private FragmentScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters, not slot numbers. Slot 7 (calendar) comes
        // first, slot 0 (the root DrawerLayout) second, and slot 4 last. A view whose class
        // differs from its cast throws ClassCastException during construction.
        super(bindingComponent, root, 0,
                (com.necer.calendar.Miui10Calendar) bindings[7],
                (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[14],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (com.allen.library.CircleImageView) bindings[16],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[11],
                (androidx.recyclerview.widget.RecyclerView) bindings[18],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (com.allen.library.shape.ShapeTextView) bindings[20],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[13],
                (android.widget.ImageView) bindings[10],
                (com.allen.library.shape.ShapeTextView) bindings[19],
                (android.widget.TextView) bindings[17],
                (android.view.View) bindings[1],
                (android.widget.FrameLayout) bindings[4]);
        // super has already stored slot 0 in drawerLayout. Clearing the layout tag that
        // mapBindings matched and calling setRootTag leaves this binding attached to the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now, so hasPendingBindings stays true
        // until that pass clears the flag.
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
