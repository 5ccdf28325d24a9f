/*
 * Holds the add-clock layout's views as public final fields, each set once by the protected
 * constructor. The Impl subclass finds the views in the inflated tree and passes them in parameter
 * order. The title bar comes from an included layout, so it is held as its own binding rather than
 * as a view.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the add-clock screen: goal text, date range, reminder and banner.
 */
public abstract class ActivityAddClockBinding extends ViewDataBinding {

    /**
     * A child binding: its invalidation and pending state are driven by the Impl subclass along
     * with this binding's own.
     */
    @NonNull
    public final IncludeCommonTitleBinding toolbar;
    @NonNull
    public final EditText etWechat;
    @NonNull
    public final TextView startTimeView;
    @NonNull
    public final TextView endTimeView;
    @NonNull
    public final TextView addTimeView;
    @NonNull
    public final ImageView tipStateView;
    @NonNull
    public final FrameLayout adView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl subclass
     * passes 0.
     */
    protected ActivityAddClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
                IncludeCommonTitleBinding toolbar, EditText etWechat, TextView startTimeView,
                TextView endTimeView, TextView addTimeView, ImageView tipStateView,
                FrameLayout adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.etWechat = etWechat;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.addTimeView = addTimeView;
        this.tipStateView = tipStateView;
        this.adView = adView;
    }
}
