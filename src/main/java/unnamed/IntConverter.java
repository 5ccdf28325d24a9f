package unnamed;

/**
 * Narrowing of long results to int.
 */
public final class IntConverter {

    private IntConverter() {
    }

    /** The value as an int; ArithmeticException when it does not fit. */
    public static int toInt(long value) {
        return Math.toIntExact(value);
    }
}
