/*
 * Exposes the note screen's views as final fields so callers reach them without id lookups. These
 * include the drawer root, toolbar icons, label texts, two RecyclerViews and the group label
 * panel. FragmentNoteBindingImpl collects the views from the inflated layout and passes all twenty
 * through the protected constructor. That constructor forwards the component, root and
 * observed-field count to ViewDataBinding before storing each view.
 */
package com.tools.countdown.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentNoteBinding extends ViewDataBinding {

    /**
     * Receives array slot 0, where mapBindings places the layout's root view.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView iconOneImage;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final ImageView drawerIcon;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final ImageView groupAddIcon;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final ShapeLinearLayout groupLabelLayout;
    @NonNull
    public final RecyclerView groupLabelRecycler;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final ShapeTextView allLabelView;
    @NonNull
    public final ShapeTextView defaultLabelView;
    @NonNull
    public final ShapeTextView deleteView;
    @NonNull
    public final TextView groupLabelView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final View statusBarView;

    /**
     * The twenty arguments are positional, and many share a type: eight ImageView, three
     * ShapeTextView, three TextView and two RecyclerView. A swapped argument in the subclass
     * compiles yet binds the wrong view, so the order here must match the cast order in
     * FragmentNoteBindingImpl.
     */
    protected FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  DrawerLayout drawerLayout, ImageView iconOneImage, ImageView adImage, ImageView addImage,
                                  ImageView drawerIcon, ImageView filterIcon, ImageView groupAddIcon, ImageView logoImage,
                                  ImageView searchIcon, LinearLayout toolbarLayout, RecyclerView recycleView, ShapeLinearLayout groupLabelLayout,
                                  RecyclerView groupLabelRecycler, TextView textOne, ShapeTextView allLabelView,
                                  ShapeTextView defaultLabelView, ShapeTextView deleteView, TextView groupLabelView,
                                  TextView labelView, View statusBarView) {
        // The subclass passes 0 for _localFieldCount, so no observable fields are tracked for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.iconOneImage = iconOneImage;
        this.adImage = adImage;
        this.addImage = addImage;
        this.drawerIcon = drawerIcon;
        this.filterIcon = filterIcon;
        this.groupAddIcon = groupAddIcon;
        this.logoImage = logoImage;
        this.searchIcon = searchIcon;
        this.toolbarLayout = toolbarLayout;
        this.recycleView = recycleView;
        this.groupLabelLayout = groupLabelLayout;
        this.groupLabelRecycler = groupLabelRecycler;
        this.textOne = textOne;
        this.allLabelView = allLabelView;
        this.defaultLabelView = defaultLabelView;
        this.deleteView = deleteView;
        this.groupLabelView = groupLabelView;
        this.labelView = labelView;
        this.statusBarView = statusBarView;
    }
}
