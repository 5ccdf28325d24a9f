/*
 * Marks an option button as not chosen: it fills the ShapeFrameLayout with the color the size
 * buttons use when disabled and sets the given icon.
 */
package unnamed

import android.graphics.Color
import android.widget.ImageView
import com.allen.library.shape.ShapeFrameLayout

internal object UnselectedStyler : (ShapeFrameLayout, ImageView, Int) -> Unit {
    override fun invoke(frame: ShapeFrameLayout, icon: ImageView, resId: Int) {
        frame.shapeBuilder
            ?.setSolidColor(Color.parseColor("#66333333"))
            ?.into(frame)
        icon.setImageResource(resId)
    }
}
