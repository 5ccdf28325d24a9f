/*
 * Exposes the schedule screen's views as final fields: the drawer root, a calendar with its week
 * row and arrow, a main list with its empty state, label lists and buttons, and a FrameLayout.
 * FragmentScheduleBindingImpl collects the views from the inflated layout and passes all
 * twenty-one through the protected constructor. That constructor forwards the component, root and
 * observed-field count to ViewDataBinding, then stores each view.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeTextView;
import com.necer.calendar.Miui10Calendar;

public abstract class FragmentScheduleBinding extends ViewDataBinding {

    @NonNull
    public final Miui10Calendar calendarView;
    /**
     * Receives array slot 0, where mapBindings places the layout's root view.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView drawerIcon;
    @NonNull
    public final CircleImageView logoImage;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout weekLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final RecyclerView groupLabelRecycler;
    @NonNull
    public final RecyclerView labelRecycler;
    @NonNull
    public final ShapeTextView addLabelView;
    @NonNull
    public final TextView clockText;
    @NonNull
    public final TextView emptyText;
    /**
     * Filled from the slot for tv_label_add; the cast requires that view to be an ImageView.
     */
    @NonNull
    public final ImageView labelAddIcon;
    @NonNull
    public final ShapeTextView managerLabelView;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final View statusBarView;
    /**
     * Filled from slot 4, the view with id viewAd, and passed as the constructor's last argument.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Arguments are positional. Six are ImageView, three RecyclerView, three TextView, two
     * LinearLayout and two ShapeTextView. Swapping two of one type in the subclass compiles but
     * binds the wrong view to each field.
     */
    protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Miui10Calendar calendarView, DrawerLayout drawerLayout, ImageView adImage, ImageView addImage,
                                      ImageView arrowImage, ImageView backgroundImage, ImageView drawerIcon, CircleImageView logoImage,
                                      LinearLayout emptyLayout, LinearLayout weekLayout, RecyclerView recycleView,
                                      RecyclerView groupLabelRecycler, RecyclerView labelRecycler, ShapeTextView addLabelView,
                                      TextView clockText, TextView emptyText, ImageView labelAddIcon, ShapeTextView managerLabelView,
                                      TextView typeText, View statusBarView, FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.drawerLayout = drawerLayout;
        this.adImage = adImage;
        this.addImage = addImage;
        this.arrowImage = arrowImage;
        this.backgroundImage = backgroundImage;
        this.drawerIcon = drawerIcon;
        this.logoImage = logoImage;
        this.emptyLayout = emptyLayout;
        this.weekLayout = weekLayout;
        this.recycleView = recycleView;
        this.groupLabelRecycler = groupLabelRecycler;
        this.labelRecycler = labelRecycler;
        this.addLabelView = addLabelView;
        this.clockText = clockText;
        this.emptyText = emptyText;
        this.labelAddIcon = labelAddIcon;
        this.managerLabelView = managerLabelView;
        this.typeText = typeText;
        this.statusBarView = statusBarView;
        this.adContainer = adContainer;
    }
}
