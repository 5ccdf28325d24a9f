package com.tools.countdown.ui.note.viewmodel

import android.graphics.Color
import com.jallenia.base.base.BaseViewModel
import unnamed.BaseRepository

class AddMemoDiaryViewModel : BaseViewModel<BaseRepository>() {

    companion object {
        /**
         * The text colours offered by the text style dialog, in the order it shows them.
         */
        val TEXT_COLOR: List<Int> = listOf(
            Color.parseColor("#FF333333"),
            Color.parseColor("#FF999999"),
            Color.parseColor("#FFE53935"),
            Color.parseColor("#FFFB8C00"),
            Color.parseColor("#FFFDD835"),
            Color.parseColor("#FF43A047"),
            Color.parseColor("#FF1E88E5"),
            Color.parseColor("#FF8E24AA")
        )
    }
}
