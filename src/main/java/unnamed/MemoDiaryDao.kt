/*
 * Room access to memo-diary entries; delete removes the row matching the bean's primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import com.tools.countdown.db.entity.MemoDiaryBean

/**
 * Memo-diary entries.
 */
@Dao
interface MemoDiaryDao {
    @Delete
    fun delete(bean: MemoDiaryBean)
}
