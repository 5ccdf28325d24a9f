package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the include_common_title_white layout, whose views no code reads.
 */
public abstract class IncludeCommonTitleWhiteBinding extends ViewDataBinding {

    protected IncludeCommonTitleWhiteBinding(Object _bindingComponent, View _root,
                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
