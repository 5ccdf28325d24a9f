package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_add_todo layout, whose views no code reads.
 */
public class ActivityAddTodoBindingImpl extends RootOnlyBindingImpl {

    public ActivityAddTodoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
