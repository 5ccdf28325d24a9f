package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_memo_diary_detail layout, whose views no code reads.
 */
public class ActivityMemoDiaryDetailBindingImpl extends RootOnlyBindingImpl {

    public ActivityMemoDiaryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
