/*
 * Binds the add-label layout by finding its views once and holding no variables or observed
 * fields. The static viewIdMap tells mapBindings which slot each view id fills. The constructor
 * then casts those slots into the parent's final fields, takes over the root tag and marks the
 * binding dirty. dirtyFlags is the only state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under the object's lock.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.memohkfy.handnote.R;

public class ActivityAddLabelBindingImpl extends ActivityAddLabelBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Null because the layout has no included layouts for mapBindings to bind.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 6 hold the views. Slot 0 is the root, which has no id.
        viewIdMap.put(R.id.et_label_name, 1);
        viewIdMap.put(R.id.rv_color, 2);
        viewIdMap.put(R.id.rv_icon, 3);
        viewIdMap.put(R.id.tv_back, 4);
        viewIdMap.put(R.id.tv_save, 5);
        viewIdMap.put(R.id.v_status_bar, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts non-zero, so the binding counts as pending from the moment it is created.
     */
    private long dirtyFlags = -1L;

    public ActivityAddLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot, 6, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ActivityAddLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityAddLabelBinding's parameter order, which here is also slot order.
        super(bindingComponent, root, 0,
                (android.widget.EditText) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[6]);
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, which runs executeBindings and clears the
        // flag again.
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
        // Returns true for any id without storing anything, because this binding holds no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
