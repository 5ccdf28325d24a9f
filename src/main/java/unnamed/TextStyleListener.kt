package unnamed

import com.tools.countdown.db.entity.MemoDiaryTextAlign

/**
 * Hears the text style chosen in [TextStyleDialog].
 */
interface TextStyleListener {
    fun onTextSizeChanged(textSize: Float)

    fun onTextColorChanged(textColor: Int)

    fun onTextAlignChanged(textAlign: MemoDiaryTextAlign)
}
