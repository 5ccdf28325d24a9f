package com.tools.countdown.event

/**
 * Posted after labels or todos change, so the todo tab and the label manager reload.
 */
class LabelManageEvent
