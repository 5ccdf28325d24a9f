package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the dialog_request_denied layout, whose views no code reads.
 */
public class DialogRequestDeniedBindingImpl extends RootOnlyBindingImpl {

    public DialogRequestDeniedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
