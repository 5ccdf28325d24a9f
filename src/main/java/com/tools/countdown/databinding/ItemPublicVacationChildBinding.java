package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_public_vacation_child layout, whose views no code reads.
 */
public abstract class ItemPublicVacationChildBinding extends ViewDataBinding {

    protected ItemPublicVacationChildBinding(Object _bindingComponent, View _root,
                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
