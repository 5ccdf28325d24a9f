package unnamed

/**
 * A metric made by [PageLoader.fetchPages].
 */
interface Metric {
    val metricsName: String
    val pages: Int
    val publicTags: List<String>?
    val publicValues: List<Number>?
}

/**
 * A metric with its tags and values; its events go to [cache] through [dispatcher].
 */
class MetricImpl(
    override val metricsName: String,
    override val pages: Int,
    override val publicTags: List<String>?,
    override val publicValues: List<Number>?,
    private val cache: CacheStore,
    private val dispatcher: CallbackDispatcher
) : Metric
