package unnamed

import com.tools.countdown.db.entity.MemoDiaryType

/**
 * A tab of the memo-diary page: its title and the type of entries it lists.
 */
data class MemoDiaryTab(val title: String, val type: MemoDiaryType)
