package com.tools.countdown.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View references for the todo fragment layout: the date header, a paged calendar and the todo
 * list with its add button and ad views.
 */
public abstract class FragmentTodoBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final ImageView addImage;
    /**
     * A RecyclerView shows nothing until code sets a layout manager and an adapter on it.
     */
    @NonNull
    public final RecyclerView todoRecycler;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView clockText;
    @NonNull
    public final View statusBarView;
    /**
     * ViewPager2 pages come from an adapter that code must set.
     */
    @NonNull
    public final ViewPager2 calendarPager;

    protected FragmentTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout adContainer, ImageView adImage, ImageView addImage, RecyclerView todoRecycler,
                                  NestedScrollView scrollView, TextView clockText, View statusBarView, ViewPager2 calendarPager) {
        // The base class keeps the root and the count of observable fields before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adImage = adImage;
        this.addImage = addImage;
        this.todoRecycler = todoRecycler;
        this.scrollView = scrollView;
        this.clockText = clockText;
        this.statusBarView = statusBarView;
        this.calendarPager = calendarPager;
    }
}
