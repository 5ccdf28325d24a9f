package unnamed

import android.os.Looper

interface PageLoader {

    fun setListener(listener: FlushCallback)

    fun fetchPages(name: String, count: Int, tags: List<String>?, values: List<Number>?): Metric

    companion object Factory {

        /**
         * Each call returns a new MetricsCollector; instances share nothing here.
         */
        fun create(cache: CacheStore, looper: Looper): PageLoader {
            return MetricsCollector(cache, looper)
        }
    }
}
