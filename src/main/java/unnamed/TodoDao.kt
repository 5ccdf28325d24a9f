package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.tools.countdown.db.entity.TodoBean

/**
 * Todos. A todo's day is its create_timestamp, the DateUtils.formatDate text of that day.
 */
@Dao
interface TodoDao {
    @Insert
    fun insert(bean: TodoBean)

    @Update
    fun update(bean: TodoBean)

    @Delete
    fun delete(bean: TodoBean)

    /** The todos of a day, whatever their label. */
    @Query("SELECT * FROM todo_table WHERE create_timestamp = :day ORDER BY id ASC")
    fun getTodosByDate(day: String): List<TodoBean>

    /** The todos of a day with a label. */
    @Query("SELECT * FROM todo_table WHERE label_id = :labelId AND create_timestamp = :day ORDER BY id ASC")
    fun query(labelId: Int, day: String): List<TodoBean>
}
