package com.tools.countdown.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 备忘录/日记: its text with the text style and background that TextStyleDialog and
 * ActivityDialogPopup choose. Room stores the enums by name.
 */
@Entity(tableName = "memo_diary_table")
data class MemoDiaryBean(
    @ColumnInfo(name = "type")
    var type: MemoDiaryType,
    @ColumnInfo(name = "content")
    var content: String,
    @ColumnInfo(name = "text_size")
    var textSize: Float,
    @ColumnInfo(name = "text_color")
    var textColor: Int,
    @ColumnInfo(name = "text_align")
    var textAlign: MemoDiaryTextAlign,
    // A drawable resource id.
    @ColumnInfo(name = "background")
    var background: Int,
    @ColumnInfo(name = "update_timestamp")
    var updateTimestamp: Long,
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
)
