package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the include_common_title_white layout, whose views no code reads.
 */
public class IncludeCommonTitleWhiteBindingImpl extends RootOnlyBindingImpl {

    public IncludeCommonTitleWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
