package com.tools.countdown.event

/**
 * Posted by MainActivity's task chain at its CUSTOM_2 step.
 */
class GuideTeachingEvent
