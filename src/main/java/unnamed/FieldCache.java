package unnamed;

/**
 * A duration field: the length of its unit, and the unit arithmetic of BaseDurationField.
 */
public interface FieldCache {

    /** The unit's length, or its typical length where units vary. */
    long getPeriod();

    /** Whether every unit has the same length, so results may be cached by length. */
    boolean isCacheable();

    long findIndex(long i, long m);

    long computeBoundary(long i, long j);

    long computeStart(long i, int m);

    int findIndexAsInt(long i, long m);
}
