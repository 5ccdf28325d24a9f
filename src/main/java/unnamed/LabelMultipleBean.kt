package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tools.countdown.db.entity.LabelCountBean

/**
 * One row of a group list: type 3 is a group with its note count, type 4 the empty row shown
 * when there is no group (labelCount null).
 */
class LabelMultipleBean(type: Int, item: LabelCountBean?) : MultiItemEntity {
    override val itemType: Int = type
    val labelCount: LabelCountBean? = item
}
