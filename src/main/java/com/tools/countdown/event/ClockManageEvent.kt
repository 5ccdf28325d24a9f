package com.tools.countdown.event

/**
 * Posted after a clock is added or deleted, so the lists of clocks reload.
 */
class ClockManageEvent
