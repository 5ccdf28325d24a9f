package com.tools.countdown.event

/**
 * Posted when the guide is done and free uses are granted; the notes tab then hides its ad icon.
 */
class EnterMemoEvent
