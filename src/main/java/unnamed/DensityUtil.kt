package unnamed

import android.content.res.Resources

/**
 * dp to pixel conversion with the screen's density.
 */
object DensityUtil {
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
