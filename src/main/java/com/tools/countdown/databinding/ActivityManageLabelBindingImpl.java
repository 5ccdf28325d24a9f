/*
 * Maps the label management layout into a four-slot array. The title bar goes to slot 1, the list
 * to 2 and the add-label frame to 3, and the LinearLayout root stays in slot 0. There are no
 * variables, so a binding pass clears the dirty flag and runs the title bar.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.memohkfy.handnote.R;

public class ActivityManageLabelBindingImpl extends ActivityManageLabelBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The included title bar is a direct child of the root (slot 0) and binds itself into slot 1.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"include_common_title"}, new int[] {1},
                new int[] {R.layout.include_common_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recycler_view, 2);
        viewIdMap.put(R.id.fl_add_label, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Every bit is set at first. The constructor's invalidateAll narrows it to 1, and
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityManageLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title bar 1, list 2 and add-label frame 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ActivityManageLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (IncludeCommonTitleBinding) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.FrameLayout) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title bar binding as contained in this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds it pending
        // and runs it through executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Once this binding's own flag is 0, pending work can still come from the title bar.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the local field count is 0, so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

}
