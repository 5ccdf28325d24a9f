/*
 * Exposes the four views of the dialog_add_label layout as public final fields, so callers reach
 * them without looking them up by id. It also inflates that layout through the data binding
 * runtime, and the concrete subclass supplies each view from its slot array.
 */
package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.memohkfy.handnote.R;

/**
 * View references for the add/edit group dialog.
 */
public abstract class DialogAddLabelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final EditText etLabelName;
    @NonNull
    public final RecyclerView rvColors;
    @NonNull
    public final TextView btnSave;

    /**
     * The parameter order must match the subclass's slots 1 to 4, or a view ends up in the wrong
     * field.
     */
    protected DialogAddLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                ImageView ivClose, EditText etLabelName, RecyclerView rvColors, TextView btnSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.etLabelName = etLabelName;
        this.rvColors = rvColors;
        this.btnSave = btnSave;
    }

    @NonNull
    public static DialogAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attach=false give a detached tree, so the caller places getRoot()
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_label, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
