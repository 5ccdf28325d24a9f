/*
 * Keeps the five views of the dialog_guide layout in public final fields and inflates that layout
 * without a parent. The concrete subclass builds the binding from mapped slots, so each field is
 * assigned once and never changes. Two of the views are ImageViews, two are TextViews and one is a
 * FrameLayout.
 */
package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.memohkfy.handnote.R;

/**
 * View references for the first-run guide dialog.
 */
public abstract class DialogGuideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final ImageView ivAd;

    /**
     * Parameters arrive in slot order: close, countdown, container, start and ad image for slots 1
     * to 5.
     */
    protected DialogGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                ImageView ivClose, TextView tvCountdown, FrameLayout adContainer, TextView btnStart,
                ImageView ivAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvCountdown = tvCountdown;
        this.adContainer = adContainer;
        this.btnStart = btnStart;
        this.ivAd = ivAd;
    }

    @NonNull
    public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves layout params from the root tag unresolved against
        // any parent, and the caller attaches getRoot().
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_guide, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
