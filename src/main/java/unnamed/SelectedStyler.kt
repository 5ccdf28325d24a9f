/*
 * Marks an option button as chosen: it repaints the ShapeFrameLayout's solid fill and swaps in the
 * given icon, and a null shapeBuilder skips the repaint.
 */
package unnamed

import android.graphics.Color
import android.widget.ImageView
import com.allen.library.shape.ShapeFrameLayout

internal object SelectedStyler : (ShapeFrameLayout, ImageView, Int) -> Unit {
    override fun invoke(frame: ShapeFrameLayout, icon: ImageView, resId: Int) {
        frame.shapeBuilder
            ?.setSolidColor(Color.parseColor("#FF333333"))
            ?.into(frame)
        icon.setImageResource(resId)
    }
}
