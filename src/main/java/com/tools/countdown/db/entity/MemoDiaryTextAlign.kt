/*
 * Stored by name, so a renamed constant no longer matches saved rows.
 */
package com.tools.countdown.db.entity

/**
 * 文字对齐方式
 */
enum class MemoDiaryTextAlign {
    START,
    MIDDLE,
    END
}
