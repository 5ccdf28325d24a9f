package unnamed

import com.tools.countdown.db.entity.LabelBean

/**
 * The label tab tapped in LabelTabAdapter.
 */
interface OnTabSelectListener {
    fun onTabSelect(bean: LabelBean)
}
