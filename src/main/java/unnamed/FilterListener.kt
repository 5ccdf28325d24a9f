package unnamed

/**
 * Choices made in FilterPopup; each is called only when the value changes.
 */
interface FilterListener {
    fun onShowStyleChanged(style: ShowStyle)
    fun onSortStyleChanged(style: SortStyle)
}
