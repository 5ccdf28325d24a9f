package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the dialog_more_action layout, whose views no code reads.
 */
public class DialogMoreActionBindingImpl extends RootOnlyBindingImpl {

    public DialogMoreActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
