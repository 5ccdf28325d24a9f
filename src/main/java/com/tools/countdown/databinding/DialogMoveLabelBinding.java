/*
 * Holds the four views of the dialog_move_label layout, a close icon, a list and two TextView
 * buttons, as public final fields. It inflates that layout with no parent, and the concrete
 * subclass assigns each field once from its mapped slot.
 */
package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.memohkfy.handnote.R;

/**
 * View references for the move-to-group dialog.
 */
public abstract class DialogMoveLabelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvLabels;
    @NonNull
    public final TextView btnAddLabel;
    @NonNull
    public final TextView btnConfirm;

    /**
     * The arguments must follow slots 1 to 4; the two TextViews share a type, so swapping them
     * would compile but misbind.
     */
    protected DialogMoveLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                ImageView ivClose, RecyclerView rvLabels, TextView btnAddLabel,
                TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvLabels = rvLabels;
        this.btnAddLabel = btnAddLabel;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static DialogMoveLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent null and attach false leave the root unattached for the caller to place.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_move_label, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
