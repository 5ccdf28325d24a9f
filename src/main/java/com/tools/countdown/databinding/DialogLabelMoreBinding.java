/*
 * Holds the three TextViews of the dialog_label_more layout as public final fields and inflates
 * that layout detached from any parent. The concrete subclass passes the views in from slots 1 to
 * 3.
 */
package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.memohkfy.handnote.R;

/**
 * View references for a group's edit/delete dialog.
 */
public abstract class DialogLabelMoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnEdit;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnCancel;

    /**
     * The order must match slots 1, 2 and 3; all three have the same type, so a swap would still
     * compile.
     */
    protected DialogLabelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                TextView btnEdit, TextView btnDelete, TextView btnCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
    }

    @NonNull
    public static DialogLabelMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // The caller receives an unattached root and places it itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_label_more, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
