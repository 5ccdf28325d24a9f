package unnamed;

/**
 * The type of a field, which names the duration type of its unit.
 */
public interface ChronologyProvider {

    ChronologyBase getChronologyBase();
}
