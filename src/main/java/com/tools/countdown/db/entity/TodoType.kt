package com.tools.countdown.db.entity

/**
 * 待办类型; TodoBean.todoTypeEnum reads its stored type by name. No caller names a kind yet.
 */
enum class TodoType
