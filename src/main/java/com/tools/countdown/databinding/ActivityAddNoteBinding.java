/*
 * Holds the note editor's views as public final fields, each set once by the protected
 * constructor. The Impl subclass calls that constructor with the views it found in the inflated
 * layout. The title bar comes as its own included binding.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the note editor.
 */
public abstract class ActivityAddNoteBinding extends ViewDataBinding {

    @NonNull
    public final IncludeCommonTitleBinding toolbar;
    @NonNull
    public final TextView tvContentNum;
    @NonNull
    public final EditText etNote;

    protected ActivityAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                IncludeCommonTitleBinding toolbar, TextView tvContentNum, EditText etNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvContentNum = tvContentNum;
        this.etNote = etNote;
    }
}
