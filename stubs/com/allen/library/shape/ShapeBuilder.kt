// Stand-in for ShapeView's shape builder (com.allen.library), which no registry serves.
package com.allen.library.shape

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Keeps a solid and a stroke colour; [into] applies them to the view's background, a
 * GradientDrawable. The layout's background (a shape's corners, a plain colour) is kept where a
 * colour is not set.
 */
class ShapeBuilder {
    private var solidColor: Int? = null
    private var strokeColor: Int? = null

    fun setSolidColor(color: Int) = apply { solidColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }

    fun into(view: View) {
        val drawable = when (val background = view.background?.mutate()) {
            is GradientDrawable -> background
            is ColorDrawable -> GradientDrawable().apply { setColor(background.color) }
            else -> GradientDrawable()
        }
        solidColor?.let { drawable.setColor(it) }
        strokeColor?.let { drawable.setStroke((2 * view.resources.displayMetrics.density).toInt(), it) }
        view.background = drawable
    }
}
