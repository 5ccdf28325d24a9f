package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.tools.countdown.db.entity.NoteBean

/**
 * Notes. Label -1 is the recycle bin, so "all notes" leaves it out. Lists put the pinned note
 * first, then by time newest first or by content.
 */
@Dao
interface NoteDao {
    @Insert
    fun insert(bean: NoteBean)

    @Update
    fun update(bean: NoteBean)

    @Delete
    fun delete(bean: NoteBean)

    /** Unpins every note. */
    @Query("UPDATE note_table SET is_top = 0 WHERE is_top = 1")
    fun clearTop()

    @Query("SELECT * FROM note_table WHERE label_id != -1 ORDER BY is_top DESC, update_timestamp DESC")
    fun getNotesOrderByTime(): List<NoteBean>

    @Query("SELECT * FROM note_table WHERE label_id != -1 ORDER BY is_top DESC, content ASC")
    fun getNotesOrderByName(): List<NoteBean>

    @Query("SELECT * FROM note_table WHERE label_id = :labelId ORDER BY is_top DESC, update_timestamp DESC")
    fun getNotesByLabel(labelId: Int): List<NoteBean>

    @Query("SELECT * FROM note_table WHERE label_id = :labelId ORDER BY is_top DESC, content ASC")
    fun getNotesByLabelOrderByName(labelId: Int): List<NoteBean>

    /**
     * Moves the notes of a deleted label to my notes (-2), also as the label they are restored to
     * from the recycle bin.
     */
    @Query(
        "UPDATE note_table SET " +
            "label_id = CASE WHEN label_id = :labelId THEN -2 ELSE label_id END, " +
            "background_type = CASE WHEN background_type = :labelId THEN -2 ELSE background_type END " +
            "WHERE label_id = :labelId OR background_type = :labelId"
    )
    fun clearLabelId(labelId: Int)

    /** Notes outside the recycle bin whose content holds text, newest first. */
    @Query("SELECT * FROM note_table WHERE label_id != -1 AND content LIKE '%' || :text || '%' ORDER BY update_timestamp DESC")
    fun search(text: String): List<NoteBean>
}
