/*
 * Gives code the reminder dialog's content text and close button as final fields, set once by a
 * subclass constructor; inflate is the entry point that builds an instance from the layout.
 */
package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.memohkfy.handnote.R;

/**
 * View references for the reminder dialog of notes and clocks.
 */
public abstract class DialogNoteRemindBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView btnClose;

    protected DialogNoteRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
                TextView tvContent, TextView btnClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.btnClose = btnClose;
    }

    @NonNull
    public static DialogNoteRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the inflated root comes back unattached and its
        // layout_ attributes are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_note_remind, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
