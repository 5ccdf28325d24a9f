package com.tools.countdown.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tools.countdown.db.entity.NoteBean

/**
 * A row of the note lists: itemType 3 carries a note, 2 (ad slot) and 4 (empty row) carry null.
 */
data class NoteMultipleBean(
    override val itemType: Int,
    val bean: NoteBean?
) : MultiItemEntity
