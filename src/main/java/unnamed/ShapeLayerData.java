package unnamed;

import android.graphics.PointF;

/**
 * A shape layer read by ShapeParser: name, position, size, and its animatable and hidden flags.
 */
public class ShapeLayerData {
    public final String name;
    public final PointKeyframeHolder<PointF, PointF> position;
    public final ShapeValue size;
    public final boolean animatable;
    public final boolean hidden;

    public ShapeLayerData(String name, PointKeyframeHolder<PointF, PointF> position, ShapeValue size,
                          boolean animatable, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.animatable = animatable;
        this.hidden = hidden;
    }
}
