package unnamed

import com.tools.countdown.db.entity.NoteBean

/**
 * Row actions of NoteAdapter: a tap on the note and the buttons of its swipe menu.
 */
interface OnNoteActionListener {
    fun onItemClick(bean: NoteBean)
    fun onTop(bean: NoteBean)
    fun onMove(bean: NoteBean)
    fun onRecycle(bean: NoteBean)
    fun onDelete(bean: NoteBean)
    fun onRestore(bean: NoteBean)
}
