/*
 * Holds the five views of the dialog_common layout as public final fields and inflates that
 * layout, detached, through the data binding runtime. The concrete subclass passes each view in
 * from its mapped slot. The positive side has two fields: btnPositive is a ShapeFrameLayout and
 * tvPositive is a TextView.
 */
package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.memohkfy.handnote.R;

/**
 * View references for the common confirm dialog.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView btnNegative;
    @NonNull
    public final ShapeFrameLayout btnPositive;
    @NonNull
    public final TextView tvPositive;

    /**
     * The argument order follows the subclass's slots 1 to 5; swapping two TextView arguments
     * would still compile but would bind the wrong views.
     */
    protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                TextView tvTitle, TextView tvContent, TextView btnNegative,
                ShapeFrameLayout btnPositive, TextView tvPositive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.tvPositive = tvPositive;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach mean the returned root has no parent until the caller adds
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
