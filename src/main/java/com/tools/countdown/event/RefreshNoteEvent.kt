package com.tools.countdown.event

/**
 * Posted after a note is saved or deleted in the editor, so the notes list and counts reload.
 */
class RefreshNoteEvent
