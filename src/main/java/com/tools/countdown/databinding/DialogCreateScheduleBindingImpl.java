package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the dialog_create_schedule layout, whose views no code reads.
 */
public class DialogCreateScheduleBindingImpl extends RootOnlyBindingImpl {

    public DialogCreateScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
