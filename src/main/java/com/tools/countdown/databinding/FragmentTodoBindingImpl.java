package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.memohkfy.handnote.R;

public class FragmentTodoBindingImpl extends FragmentTodoBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.v_status_bar, 1);
        viewIdMap.put(R.id.tv_clock, 2);
        viewIdMap.put(R.id.vp_calendar, 3);
        viewIdMap.put(R.id.sv_todo, 4);
        viewIdMap.put(R.id.fl_ad, 5);
        viewIdMap.put(R.id.rv_todo, 6);
        viewIdMap.put(R.id.iv_todo_add, 7);
        viewIdMap.put(R.id.iv_ad, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentTodoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus eight ids. An id missing from the layout leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private FragmentTodoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not the slots. Slot 5 (fl_ad, a FrameLayout)
        // comes first and slot 3 (vp_calendar, a ViewPager2) last. Slots 8 and 7 are both
        // ImageView, so swapping them compiles but exchanges iv_ad and iv_todo_add.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[5],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (androidx.core.widget.NestedScrollView) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.view.View) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[3]);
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
            // Clears the flag set by invalidateAll without updating any view. After the first
            // scheduled pass, hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

}
