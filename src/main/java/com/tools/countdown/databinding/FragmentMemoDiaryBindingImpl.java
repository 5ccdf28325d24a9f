/*
 * Maps the memo diary layout's views into the inherited binding fields. mapBindings fills a
 * seven-slot array from viewIdMap. The private constructor casts slots 1 to 6 into the superclass
 * constructor and keeps slot 0 as the root ConstraintLayout. No variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, report and clear dirtyFlags.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.memohkfy.handnote.R;

public class FragmentMemoDiaryBindingImpl extends FragmentMemoDiaryBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.v_status_bar, 1);
        viewIdMap.put(R.id.cl_logo, 2);
        viewIdMap.put(R.id.guide_vertical, 3);
        viewIdMap.put(R.id.guide_horizontal, 4);
        viewIdMap.put(R.id.tab_layout, 5);
        // This id comes from com.jallenia.ad.R, not the app's R. It must match the view's id in this
        // layout, or slot 6 stays null.
        viewIdMap.put(com.jallenia.ad.R.id.view_pager, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentMemoDiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus six ids; for example, tab_layout lands at index 5 and is
        // cast to TabLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private FragmentMemoDiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: guide_horizontal at slot 4 is passed before
        // guide_vertical at slot 3. Both are Guideline, so swapping them compiles but exchanges
        // the two guides.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.constraintlayout.widget.Guideline) bindings[4],
                (androidx.constraintlayout.widget.Guideline) bindings[3],
                (com.google.android.material.tabs.TabLayout) bindings[5],
                (android.view.View) bindings[1],
                (androidx.viewpager.widget.ViewPager) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        // hasPendingBindings therefore stays true until that pass clears the flag.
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
        // Returns true for any variable id and keeps nothing, since this binding has no variable
        // fields to set.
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
