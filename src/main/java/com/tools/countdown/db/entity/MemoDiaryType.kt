package com.tools.countdown.db.entity

/**
 * 备忘录类型: 便签 or 日记
 */
enum class MemoDiaryType {
    NOTE,
    DIARY
}
