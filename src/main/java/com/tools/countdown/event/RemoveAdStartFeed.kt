package com.tools.countdown.event

/**
 * Asks the todo tab to hide its feed ad.
 */
class RemoveAdStartFeed
