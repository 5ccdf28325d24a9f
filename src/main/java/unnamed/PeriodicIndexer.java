/*
 * Abstract duration field whose subclasses define computeBoundary and computeStart; findIndex
 * inverts computeBoundary by guessing an index from a fixed period and then stepping one index at
 * a time. getCache hands out an inner CacheBridge that reports the same period, declares itself
 * not cacheable and forwards every call to the outer instance, so both views give identical
 * results.
 */
package unnamed;

public abstract class PeriodicIndexer extends BaseDurationField {
    private final FieldCache cache;

    /**
     * Approximate span of one index, used only for the first guess and by the bridge; it must be
     * nonzero because findIndex divides by it.
     */
    final long period;

    public PeriodicIndexer(ChronologyProvider type, long period) {
        super(type);
        this.period = period;
        cache = new CacheBridge(type.getChronologyBase());
    }

    @Override
    public abstract long computeStart(long i, int m);

    @Override
    public abstract long computeBoundary(long i, long j);

    /**
     * Returns the largest j for which computeBoundary(m, j) does not exceed i,
     * negated when i lies before m.
     */
    @Override
    public long findIndex(long i, long m) {
        if (i < m) {
            // Swapping the arguments keeps the stepping loops on a non-negative span.
            return -findIndex(m, i);
        }

        // estimate from the period, then step until the boundary brackets i
        long j = (i - m) / period;
        if (computeBoundary(m, j) < i) {
            do {
                j++;
            } while (computeBoundary(m, j) <= i);
            j--;
        } else if (computeBoundary(m, j) > i) {
            // Steps down until the boundary no longer passes i, so the result is the last index at
            // or before i.
            do {
                j--;
            } while (computeBoundary(m, j) > i);
        }

        return j;
    }

    @Override
    public int findIndexAsInt(long i, long m) {
        return IntConverter.toInt(findIndex(i, m));
    }

    @Override
    public final FieldCache getCache() {
        return cache;
    }

    private final class CacheBridge extends PreciseDurationBase {

        private static final long serialVersionUID = -203813474600094134L;

        CacheBridge(ChronologyBase type) {
            super(type);
        }

        @Override
        public long getPeriod() {
            return period;
        }

        /**
         * Not cacheable, since the answers depend on the outer field's overridden boundary logic.
         */
        @Override
        public boolean isCacheable() {
            return false;
        }

        @Override
        public long findIndex(long i, long m) {
            return PeriodicIndexer.this.findIndex(i, m);
        }

        @Override
        public long computeBoundary(long i, long j) {
            return PeriodicIndexer.this.computeBoundary(i, j);
        }

        @Override
        public long computeStart(long i, int m) {
            return PeriodicIndexer.this.computeStart(i, m);
        }

        @Override
        public int findIndexAsInt(long i, long m) {
            return PeriodicIndexer.this.findIndexAsInt(i, m);
        }
    }
}
