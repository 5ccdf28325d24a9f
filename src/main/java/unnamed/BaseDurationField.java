package unnamed;

/**
 * A field of the given type: adds to an instant (computeStart, computeBoundary), counts the units
 * between two instants (findIndex, findIndexAsInt) and gives the duration field of its unit.
 */
public abstract class BaseDurationField {
    private final ChronologyProvider type;

    protected BaseDurationField(ChronologyProvider type) {
        this.type = type;
    }

    /** The instant i moved by m units. */
    public abstract long computeStart(long i, int m);

    /** The instant i moved by j units. */
    public abstract long computeBoundary(long i, long j);

    /** The number of whole units from m to i. */
    public abstract long findIndex(long i, long m);

    /** findIndex as an int; fails when it does not fit. */
    public abstract int findIndexAsInt(long i, long m);

    /** The duration field of this field's unit. */
    public abstract FieldCache getCache();
}
