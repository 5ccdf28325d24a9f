/*
 * Holds direct references to the clock screen's views so callers reach them without lookups by id.
 * FragmentClockBindingImpl finds each view in the inflated layout and hands it to the protected
 * constructor. That constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view in a final field.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.necer.calendar.Miui10Calendar;

public abstract class FragmentClockBinding extends ViewDataBinding {

    @NonNull
    public final Miui10Calendar calendarView;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final LinearLayout weekLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView clockText;
    @NonNull
    public final View statusBarView;

    /**
     * Arguments are positional. adImage, addImage, arrowImage and backgroundImage are all
     * ImageView, so swapping two of them in the subclass's call still compiles but wires the wrong
     * view to each field.
     */
    protected FragmentClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Miui10Calendar calendarView, ImageView adImage, ImageView addImage, ImageView arrowImage,
                                   ImageView backgroundImage, LinearLayout weekLayout, RecyclerView recycleView, TextView clockText,
                                   View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.adImage = adImage;
        this.addImage = addImage;
        this.arrowImage = arrowImage;
        this.backgroundImage = backgroundImage;
        this.weekLayout = weekLayout;
        this.recycleView = recycleView;
        this.clockText = clockText;
        this.statusBarView = statusBarView;
    }
}
