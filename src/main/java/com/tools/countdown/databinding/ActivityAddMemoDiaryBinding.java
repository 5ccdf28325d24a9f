package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_add_memo_diary layout, whose views no code reads.
 */
public abstract class ActivityAddMemoDiaryBinding extends ViewDataBinding {

    protected ActivityAddMemoDiaryBinding(Object _bindingComponent, View _root,
                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
