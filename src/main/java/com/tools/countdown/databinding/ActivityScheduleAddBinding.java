package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the add-todo screen: content, label choice and save button.
 */
public abstract class ActivityScheduleAddBinding extends ViewDataBinding {

    @NonNull
    public final IncludeCommonTitleBinding toolbar;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout flAddLabel;

    /**
     * The view arguments come in the same order as the fields, and each is stored unchanged.
     */
    protected ActivityScheduleAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
                IncludeCommonTitleBinding toolbar, EditText etContent, RecyclerView recyclerView,
                FrameLayout flAddLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.etContent = etContent;
        this.recyclerView = recyclerView;
        this.flAddLabel = flAddLabel;
    }
}
