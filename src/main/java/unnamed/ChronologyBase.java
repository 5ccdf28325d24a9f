package unnamed;

/**
 * The kind of duration a field's unit measures; FieldCache implementations are built on one.
 */
public interface ChronologyBase {
}
