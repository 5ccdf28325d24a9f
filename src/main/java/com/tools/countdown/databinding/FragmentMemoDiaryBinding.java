/*
 * Holds the memo-diary fragment's logo header, two guidelines, tab strip, status-bar view and
 * pager as final fields, which a subclass constructor passes in once. It has no inflate method, so
 * creating it needs a concrete subclass.
 */
package com.tools.countdown.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View references for the memo-diary fragment layout: a logo header, the tabs and their pages.
 */
public abstract class FragmentMemoDiaryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout logoLayout;
    /**
     * Guidelines draw nothing; they are anchors that other views in the ConstraintLayout are
     * positioned against.
     */
    @NonNull
    public final Guideline horizontalGuide;
    @NonNull
    public final Guideline verticalGuide;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final ViewPager viewPager;

    protected FragmentMemoDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout logoLayout, Guideline horizontalGuide, Guideline verticalGuide,
                                       TabLayout tabLayout, View statusBarView, ViewPager viewPager) {
        // _localFieldCount is how many observable fields the base class tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoLayout = logoLayout;
        this.horizontalGuide = horizontalGuide;
        this.verticalGuide = verticalGuide;
        this.tabLayout = tabLayout;
        this.statusBarView = statusBarView;
        this.viewPager = viewPager;
    }
}
