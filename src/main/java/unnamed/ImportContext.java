package unnamed;

/**
 * What the parsers of one import share; each value parser takes it.
 */
public class ImportContext {
}
