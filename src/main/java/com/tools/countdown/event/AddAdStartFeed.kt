package com.tools.countdown.event

/**
 * Asks the todo tab to show and load its feed ad again.
 */
class AddAdStartFeed
