package unnamed

import com.tools.countdown.db.entity.ClockBean

/**
 * Row actions of ClockAdapter: a tap on the goal, its check-in circle and the delete button.
 */
interface ClockActionListener {
    fun onItemClick(bean: ClockBean)
    fun onDelete(bean: ClockBean)
    fun onFinish(bean: ClockBean)
}
