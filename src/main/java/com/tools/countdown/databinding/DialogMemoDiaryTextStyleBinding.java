/*
 * Holds the twelve views of the dialog_memo_diary_text_style layout as public final fields and
 * inflates that layout detached. Three kinds of control are covered: size buttons around the size
 * text, three alignment buttons, and the colour list. Each button is a ShapeFrameLayout paired
 * with an ImageView, so a caller can act on the frame and the icon separately. The concrete
 * subclass supplies all twelve views in slot order.
 */
package com.tools.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeFrameLayout;
import com.memohkfy.handnote.R;

/**
 * View references for the memo-diary text style popup (TextStyleDialog): size buttons, alignment
 * buttons and the colour list.
 */
public abstract class DialogMemoDiaryTextStyleBinding extends ViewDataBinding {

    @NonNull
    public final ShapeFrameLayout flDecreaseSize;
    @NonNull
    public final ImageView ivDecreaseSize;
    @NonNull
    public final TextView tvTextSize;
    @NonNull
    public final ShapeFrameLayout flIncreaseSize;
    @NonNull
    public final ImageView ivIncreaseSize;
    @NonNull
    public final ShapeFrameLayout flTextAlignLeft;
    @NonNull
    public final ImageView ivTextAlignLeft;
    @NonNull
    public final ShapeFrameLayout flTextAlignMiddle;
    @NonNull
    public final ImageView ivTextAlignMiddle;
    @NonNull
    public final ShapeFrameLayout flTextAlignRight;
    @NonNull
    public final ImageView ivTextAlignRight;
    @NonNull
    public final RecyclerView rvTextColor;

    /**
     * The twelve arguments must stay in slot order 1 to 12. Several share a type, such as five
     * ShapeFrameLayouts and five ImageViews, so a reordering would still compile but would bind
     * the wrong view.
     */
    protected DialogMemoDiaryTextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                ShapeFrameLayout flDecreaseSize, ImageView ivDecreaseSize, TextView tvTextSize,
                ShapeFrameLayout flIncreaseSize, ImageView ivIncreaseSize,
                ShapeFrameLayout flTextAlignLeft, ImageView ivTextAlignLeft,
                ShapeFrameLayout flTextAlignMiddle, ImageView ivTextAlignMiddle,
                ShapeFrameLayout flTextAlignRight, ImageView ivTextAlignRight, RecyclerView rvTextColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flDecreaseSize = flDecreaseSize;
        this.ivDecreaseSize = ivDecreaseSize;
        this.tvTextSize = tvTextSize;
        this.flIncreaseSize = flIncreaseSize;
        this.ivIncreaseSize = ivIncreaseSize;
        this.flTextAlignLeft = flTextAlignLeft;
        this.ivTextAlignLeft = ivTextAlignLeft;
        this.flTextAlignMiddle = flTextAlignMiddle;
        this.ivTextAlignMiddle = ivTextAlignMiddle;
        this.flTextAlignRight = flTextAlignRight;
        this.ivTextAlignRight = ivTextAlignRight;
        this.rvTextColor = rvTextColor;
    }

    @NonNull
    public static DialogMemoDiaryTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation uses no parent, and the returned root is placed by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_memo_diary_text_style, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
