package unnamed;

import android.graphics.PointF;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads shape values.
 */
final class ValueParser {

    private ValueParser() {
    }

    /** Reads a size written as {"k": [width, height]}. */
    static ShapeValue parseShapeValue(JsonReader reader, ImportContext importContext) throws IOException {
        PointF size = PointValueParser.parsePoint(reader);
        return new ShapeValue(size.x, size.y);
    }
}
