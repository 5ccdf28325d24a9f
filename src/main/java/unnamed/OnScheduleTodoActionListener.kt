package unnamed

import com.tools.countdown.db.entity.TodoBean

/**
 * Row actions of ScheduleTodoAdapter: the todo marked done (already changed in place) and its
 * delete button.
 */
interface OnScheduleTodoActionListener {
    fun onFinish(bean: TodoBean)
    fun onDelete(bean: TodoBean)
}
