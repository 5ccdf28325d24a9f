/*
 * Holds a fixed private list of two tabs, each pairing a label with a memo diary type, notes first
 * and diaries second.
 */
package com.tools.countdown.ui.note.viewmodel

import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.db.entity.MemoDiaryType
import unnamed.MemoDiaryTab
import unnamed.BaseRepository

class MemoDiaryViewModel : BaseViewModel<BaseRepository>() {

    private val tabs = arrayListOf(
        MemoDiaryTab("便签", MemoDiaryType.NOTE),
        MemoDiaryTab("日记", MemoDiaryType.DIARY)
    )

}
