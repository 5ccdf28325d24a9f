/*
 * Fills FragmentNoteBinding's twenty view fields from one pass over the inflated note layout.
 * mapBindings stores each view whose id appears in viewIdMap at that id's slot, and the private
 * constructor casts the slots into the superclass constructor. The root is the DrawerLayout in
 * slot 0 and is kept only in the inherited drawerLayout field, not in a separate root field. The
 * binding has no variables, so its rebind methods only set, report and clear dirtyFlags.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.memohkfy.handnote.R;

public class FragmentNoteBindingImpl extends FragmentNoteBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 19 are fixed by this table and must line up with the casts in the private
        // constructor. For example, tv_label at 4 is cast to TextView and becomes labelView.
        viewIdMap.put(R.id.v_status_bar, 1);
        viewIdMap.put(R.id.ll_toolbar, 2);
        viewIdMap.put(R.id.iv_drawer, 3);
        viewIdMap.put(R.id.tv_label, 4);
        viewIdMap.put(R.id.iv_filter, 5);
        // iv_search is taken from com.jallenia.ad.R. It must match the id in this layout, or slot 6
        // stays null despite @NonNull.
        viewIdMap.put(com.jallenia.ad.R.id.iv_search, 6);
        viewIdMap.put(R.id.tv_1, 7);
        viewIdMap.put(R.id.iv_1, 8);
        viewIdMap.put(R.id.recycle_view, 9);
        viewIdMap.put(R.id.iv_add, 10);
        viewIdMap.put(R.id.iv_ad, 11);
        viewIdMap.put(R.id.iv_logo, 12);
        viewIdMap.put(R.id.tv_default_label, 13);
        viewIdMap.put(R.id.tv_all_label, 14);
        viewIdMap.put(R.id.rl_group_label, 15);
        viewIdMap.put(R.id.tv_group_label, 16);
        viewIdMap.put(R.id.iv_group_add, 17);
        viewIdMap.put(R.id.rv_group_label, 18);
        viewIdMap.put(R.id.tv_delete, 19);
    }

    private long dirtyFlags = -1L;

    public FragmentNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0 plus nineteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }

    private FragmentNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters, not the slot numbers. Slot 8 (iv_1) comes
        // second as iconOneImage, and slot 6 (iv_search) comes ninth as searchIcon. A view whose
        // class differs from its cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0,
                (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[6],
                (android.widget.LinearLayout) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (com.allen.library.shape.ShapeLinearLayout) bindings[15],
                (androidx.recyclerview.widget.RecyclerView) bindings[18],
                (android.widget.TextView) bindings[7],
                (com.allen.library.shape.ShapeTextView) bindings[14],
                (com.allen.library.shape.ShapeTextView) bindings[13],
                (com.allen.library.shape.ShapeTextView) bindings[19],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[4],
                (android.view.View) bindings[1]);
        // Runs after super, which has already stored slot 0 in drawerLayout. Clearing the layout
        // tag there and calling setRootTag leaves this binding as the tag on the root.
        this.drawerLayout.setTag(null);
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
            // Only resets the flag; with no variables, nothing is written to any view.
            this.dirtyFlags = 0;
        }
    }

}
