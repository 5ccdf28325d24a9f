/*
 * Exposes four views of the included title bar as final fields, set once by a subclass
 * constructor; it binds no data itself.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the common title bar that screens include as their toolbar.
 */
public abstract class IncludeCommonTitleBinding extends ViewDataBinding {

    @NonNull
    public final View vStatusBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView title;
    /**
     * As a FrameLayout it can hold whatever child view code adds.
     */
    @NonNull
    public final FrameLayout flAction;

    protected IncludeCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                View vStatusBar, ImageView ivBack, TextView title, FrameLayout flAction) {
        // The root view and the observable-field count go to ViewDataBinding before the fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.vStatusBar = vStatusBar;
        this.ivBack = ivBack;
        this.title = title;
        this.flAction = flAction;
    }
}
