package com.tools.countdown.db.entity

data class TodoTitleBean(
    val type: TodoType,
    val slogan: String,
    val textColor1: Int,
    val textColor2: Int,
    val defaultBackgroundResource: Int,
    val openBackgroundResource: Int,
    val logoResource: Int,
    val todoData: ArrayList<TodoBean>? = null
)
