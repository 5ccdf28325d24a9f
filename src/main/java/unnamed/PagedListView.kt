/*
 * Fulfils the up-fetch listener interface with empty bodies, so listeners passed in are discarded.
 */
package unnamed

import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.chad.library.adapter.base.listener.UpFetchListenerImp

open class PagedListView : UpFetchListenerImp {
    override fun setOnUpFetchListener(listener: OnUpFetchListener?) {
    }

    fun onRefreshIndex(index: Int) {

    }
}
