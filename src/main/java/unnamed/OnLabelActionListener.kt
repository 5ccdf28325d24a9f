package unnamed

import com.tools.countdown.db.entity.LabelBean

/**
 * The delete button of a LabelManageAdapter row.
 */
interface OnLabelActionListener {
    fun onDelete(bean: LabelBean)
}
