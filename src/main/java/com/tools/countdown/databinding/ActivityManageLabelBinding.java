/*
 * Holds the label management screen's views as public final fields: the included title bar
 * binding, the label list and the add-label container. The Impl subclass sets them once, through
 * the protected constructor, in parameter order.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the label management screen.
 */
public abstract class ActivityManageLabelBinding extends ViewDataBinding {

    @NonNull
    public final IncludeCommonTitleBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout flAddLabel;

    protected ActivityManageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                IncludeCommonTitleBinding toolbar, RecyclerView recyclerView,
                FrameLayout flAddLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.flAddLabel = flAddLabel;
    }
}
