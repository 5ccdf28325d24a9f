package unnamed

import com.memohkfy.handnote.R

/**
 * Label colours and icons. A label keeps indices into these lists (labelColorIndex,
 * labelIconIndex), never the colour or drawable itself.
 */
object NoteConstant {
    /** Label colours, also the choices of the group colour picker. */
    val LABEL_COLOR: List<Int> = listOf(
        0xFF8FBF4E.toInt(),
        0xFFE02F2F.toInt(),
        0xFFFF8A00.toInt(),
        0xFFC49000.toInt(),
        0xFF2E9E4F.toInt(),
        0xFF00A3A3.toInt(),
        0xFF1E88E5.toInt(),
        0xFF3F51B5.toInt(),
        0xFF8E44AD.toInt(),
        0xFFE91E63.toInt(),
        0xFF795548.toInt()
    )

    /** Label icons. */
    val LABEL_ICON: List<Int> = listOf(
        R.drawable.ic_label_1, R.drawable.ic_label_2, R.drawable.ic_label_3, R.drawable.ic_label_4,
        R.drawable.ic_label_5, R.drawable.ic_label_6, R.drawable.ic_label_7, R.drawable.ic_label_8,
        R.drawable.ic_label_9, R.drawable.ic_label_10, R.drawable.ic_label_11, R.drawable.ic_label_12,
        R.drawable.ic_label_13, R.drawable.ic_label_14, R.drawable.ic_label_15, R.drawable.ic_label_16,
        R.drawable.ic_label_17, R.drawable.ic_label_18, R.drawable.ic_label_19, R.drawable.ic_label_20
    )
}
