package unnamed

import com.tools.countdown.db.entity.LabelCountBean

/**
 * Taps on a group row of GroupLabelAdapter: the row itself and its more button.
 */
interface OnGroupLabelActionListener {
    fun onItemClick(item: LabelCountBean)
    fun onActionClick(item: LabelCountBean)
}
