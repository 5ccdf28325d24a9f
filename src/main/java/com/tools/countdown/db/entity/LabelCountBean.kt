/*
 * Room query row holding LabelBean's columns, embedded flat, plus an itemCount column.
 */
package com.tools.countdown.db.entity

import androidx.room.Embedded

data class LabelCountBean(
    @Embedded
    val labelBean: LabelBean,
    val itemCount: Int
)
