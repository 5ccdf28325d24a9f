package unnamed

import com.tools.countdown.db.entity.LabelBean

/**
 * The label chosen in ScheduleManageAdapter.
 */
interface OnLabelSelectListener {
    fun onLabelSelect(bean: LabelBean)
}
