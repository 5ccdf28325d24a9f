package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the dialog_note_background layout, whose views no code reads.
 */
public class DialogNoteBackgroundBindingImpl extends RootOnlyBindingImpl {

    public DialogNoteBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
