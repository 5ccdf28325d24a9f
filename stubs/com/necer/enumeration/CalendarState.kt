// Stand-in for NCalendar's enums (com.necer.enumeration), which no registry serves.
package com.necer.enumeration

/** What a [com.necer.calendar.Miui10Calendar] shows: the week of its date, or its month. */
enum class CalendarState { WEEK, MONTH }

/** How dates get checked: one at a time by a tap, none before the first tap. */
enum class CheckMode { SINGLE_DEFAULT_UNCHECKED }

/** What changed the checked date. */
enum class DateChangeBehavior { CLICK }
