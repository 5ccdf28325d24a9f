package unnamed;

import java.io.Serializable;

/**
 * Base of duration fields: keeps the duration type it measures.
 */
public abstract class PreciseDurationBase implements FieldCache, Serializable {
    private final ChronologyBase type;

    protected PreciseDurationBase(ChronologyBase type) {
        this.type = type;
    }
}
