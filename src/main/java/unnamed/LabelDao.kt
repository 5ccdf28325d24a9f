package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.tools.countdown.db.entity.LabelBean
import com.tools.countdown.db.entity.LabelCountBean

/**
 * Labels, shared by the notes drawer (as groups) and the todo tab.
 */
@Dao
interface LabelDao {
    @Insert
    fun insert(vararg beans: LabelBean)

    @Update
    fun update(bean: LabelBean)

    @Delete
    fun delete(bean: LabelBean)

    @Query("SELECT * FROM label_bean WHERE label_name = :name")
    fun getLabelsByName(name: String): List<LabelBean>

    @Query("SELECT * FROM label_bean ORDER BY id ASC")
    fun getAllLabels(): List<LabelBean>

    /**
     * Each label with its number of notes, plus the built-in labels the notes drawer reads:
     * -2 我的便签 (first, so it is the default selection) and -1 回收站. Ordered by id.
     */
    @Query(
        "SELECT label_name, label_color_index, label_icon_index, id, " +
            "(SELECT COUNT(*) FROM note_table WHERE note_table.label_id = label_bean.id) AS itemCount " +
            "FROM label_bean " +
            "UNION ALL SELECT '回收站', 0, 0, -1, (SELECT COUNT(*) FROM note_table WHERE label_id = -1) " +
            "UNION ALL SELECT '我的便签', 0, 0, -2, (SELECT COUNT(*) FROM note_table WHERE label_id = -2) " +
            "ORDER BY id ASC"
    )
    fun getLabelCounts(): List<LabelCountBean>
}
