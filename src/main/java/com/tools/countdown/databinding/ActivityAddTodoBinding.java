package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_add_todo layout, whose views no code reads.
 */
public abstract class ActivityAddTodoBinding extends ViewDataBinding {

    protected ActivityAddTodoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
