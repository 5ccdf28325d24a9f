package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_add_memo_diary layout, whose views no code reads.
 */
public class ActivityAddMemoDiaryBindingImpl extends RootOnlyBindingImpl {

    public ActivityAddMemoDiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
