package unnamed;

/**
 * The size of a shape.
 */
public class ShapeValue {
    public final float width;
    public final float height;

    public ShapeValue(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
