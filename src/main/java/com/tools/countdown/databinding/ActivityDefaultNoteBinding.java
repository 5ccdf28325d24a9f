/*
 * Holds the welcome note page's title bar binding and content view as public final fields. The
 * Impl subclass sets them once, through the protected constructor, from the views it found in the
 * inflated layout.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the fixed welcome note page.
 */
public abstract class ActivityDefaultNoteBinding extends ViewDataBinding {

    @NonNull
    public final IncludeCommonTitleBinding toolbar;
    @NonNull
    public final TextView tvContent;

    protected ActivityDefaultNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                IncludeCommonTitleBinding toolbar, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvContent = tvContent;
    }
}
