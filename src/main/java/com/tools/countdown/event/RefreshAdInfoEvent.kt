package com.tools.countdown.event

/**
 * Posted when a main tab is selected; position is the selected tab.
 */
class RefreshAdInfoEvent(val position: Int)
