/*
 * Holds the single RecyclerView of the dialog_memo_diary_background layout and inflates that
 * layout with no parent. The concrete subclass assigns the list once from its mapped slot 1.
 */
package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.memohkfy.handnote.R;

/**
 * View references for the memo-diary background popup (ActivityDialogPopup): the grid of
 * backgrounds.
 */
public abstract class DialogMemoDiaryBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view must be the one mapped to slot 1.
     */
    protected DialogMemoDiaryBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
                RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogMemoDiaryBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, and the caller adds it where the popup needs it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_memo_diary_background, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
