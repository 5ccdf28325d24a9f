package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_create_schedule layout, whose views no code reads.
 */
public abstract class DialogCreateScheduleBinding extends ViewDataBinding {

    protected DialogCreateScheduleBinding(Object _bindingComponent, View _root,
                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
