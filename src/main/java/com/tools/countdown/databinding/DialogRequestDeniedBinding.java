package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_request_denied layout, whose views no code reads.
 */
public abstract class DialogRequestDeniedBinding extends ViewDataBinding {

    protected DialogRequestDeniedBinding(Object _bindingComponent, View _root,
                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
