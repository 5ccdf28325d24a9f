package unnamed

/**
 * Both members do nothing, and any listener passed in is discarded.
 */
open class PagedListView : FetchListenerInterface {
    override fun setOnUpFetchListener(listener: UpFetchListener?) {
    }

    fun onRefreshIndex(index: Int) {

    }
}
