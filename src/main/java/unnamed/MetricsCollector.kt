/*
 * Creates metrics that share one cache, and flushes that cache to a callback. Work runs on the
 * given Looper's thread, or inline when there is none. Each metric gets this object as its
 * dispatcher and is kept in a list.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class MetricsCollector(
    private val cache: CacheStore,
    looper: Looper?
) : PageLoader, CallbackDispatcher {
    // 记录所有创建的Metric实例
    private val metrics = mutableListOf<Metric>()

    // 指定Looper的Handler（无Looper时为null）
    private val handler = looper?.let { Handler(it) }
    override fun setListener(callback: FlushCallback) {
        // Reading and clearing happen in one block on the same thread, so the callback gets
        // exactly the events that were cleared.
        runOnHandler {
            // 从缓存获取所有事件
            val events = cache.getAll()
            // 清空缓存
            cache.clear()
            // 回调给调用者
            callback.onFlush(events)
        }
    }

    /**
     * Posting is asynchronous, so the block runs after this method returns.
     */
    override fun runOnHandler(block: () -> Unit) {
        if (handler == null) {
            // 无Handler时直接执行
            block()
        } else {
            handler.post(block)
        }
    }

    /**
     * 创建一个指标
     */
    override fun fetchPages(
        metricsName: String,
        pages: Int,
        publicTags: List<String>?,
        publicValues: List<Number>?
    ): Metric {
        // toList copies the tags, so later edits to the caller's list don't reach the metric.
        // Values are passed as they are.
        val metric = MetricImpl(
            metricsName = metricsName,
            pages = pages,
            publicTags = publicTags?.toList(),
            publicValues = publicValues,
            cache = cache,
            dispatcher = this
        )
        metrics.add(metric)
        return metric
    }

}
