package unnamed

import com.tools.countdown.db.entity.ClockBean

/**
 * The clock DAO. ClockDaoImpl implements it in Room's generated form; it carries no @Dao, so Room
 * makes no second one.
 */
interface ClockDao {
    fun insert(clockBean: ClockBean): Long

    fun update(item: ClockBean)

    fun delete(clockBean: ClockBean)

    /** Clocks started on or before time and ending on or after it, or endless (end 0). */
    fun query(time: Long): List<ClockBean>

    /** The same rows as query. */
    fun queryActiveAt(time: Long): List<ClockBean>
}
