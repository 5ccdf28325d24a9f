package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the item_holidays_child layout, whose views no code reads.
 */
public class ItemHolidaysChildBindingImpl extends RootOnlyBindingImpl {

    public ItemHolidaysChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
