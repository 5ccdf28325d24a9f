/*
 * Casts the twelve mapped views of dialog_memo_diary_text_style into the parent's fields and keeps
 * a rebind flag. The public constructor maps a thirteen-slot array from the id map, and the
 * private one casts slots 1 to 12 in order and keeps slot 0 as the root LinearLayout. Nothing is
 * bound to data, so a binding pass only clears the flag.
 */
package com.tools.countdown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.memohkfy.handnote.R;

public class DialogMemoDiaryTextStyleBindingImpl extends DialogMemoDiaryTextStyleBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // This layout has no includes.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots follow the on-screen groups: 1 to 3 are the size controls, 4 and 5 the increase
        // pair, 6 to 11 the three alignment pairs, and 12 the colour list. The highest slot is 12,
        // so mapBindings gets 13.
        viewIdMap.put(R.id.fl_decrease_size, 1);
        viewIdMap.put(R.id.iv_decrease_size, 2);
        viewIdMap.put(R.id.tv_text_size, 3);
        viewIdMap.put(R.id.fl_increase_size, 4);
        viewIdMap.put(R.id.iv_increase_size, 5);
        viewIdMap.put(R.id.fl_text_align_left, 6);
        viewIdMap.put(R.id.iv_text_align_left, 7);
        viewIdMap.put(R.id.fl_text_align_middle, 8);
        viewIdMap.put(R.id.iv_text_align_middle, 9);
        viewIdMap.put(R.id.fl_text_align_right, 10);
        viewIdMap.put(R.id.iv_text_align_right, 11);
        viewIdMap.put(R.id.rv_text_color, 12);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1L keeps the binding pending until the first pass resets it.
     */
    private long dirtyFlags = -1L;

    public DialogMemoDiaryTextStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping runs inside this(...), so the views exist before the super constructor stores
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private DialogMemoDiaryTextStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; for example, slot 3 must be a TextView,
        // and anything else throws ClassCastException.
        super(bindingComponent, root, 0,
                (com.allen.library.shape.ShapeFrameLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (com.allen.library.shape.ShapeFrameLayout) bindings[4],
                (android.widget.ImageView) bindings[5],
                (com.allen.library.shape.ShapeFrameLayout) bindings[6],
                (android.widget.ImageView) bindings[7],
                (com.allen.library.shape.ShapeFrameLayout) bindings[8],
                (android.widget.ImageView) bindings[9],
                (com.allen.library.shape.ShapeFrameLayout) bindings[10],
                (android.widget.ImageView) bindings[11],
                (androidx.recyclerview.widget.RecyclerView) bindings[12]);
        // The root of this layout is a LinearLayout, unlike the FrameLayout roots of the other
        // dialogs.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the pass that sets it back to 0.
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
        // With no child bindings, only this flag can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is observed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
