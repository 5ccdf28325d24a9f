/*
 * Turns a JSON object into a PointF from the first two numbers of its "k" array and skips every
 * other key and any further array elements. parsePointHolder wraps the point in a
 * PointKeyframeHolder, and ValueParser reuses parsePoint for sizes. The reader must sit at the
 * start of the object, and parsing leaves it just past the object's end.
 */
package unnamed;

import android.graphics.PointF;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads point values written as {"k": [x, y]}; other keys are skipped.
 */
final class PointValueParser {
    /**
     * selectName matches against these prepared options: index 0 is "k", and -1 is any other name.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");

    private PointValueParser() {
    }

    static PointKeyframeHolder<PointF, PointF> parsePointHolder(JsonReader reader, ImportContext importContext)
            throws IOException {
        return new PointKeyframeHolder<>(parsePoint(reader));
    }

    static PointF parsePoint(JsonReader reader) throws IOException {
        // An object without "k" gives the point (0, 0), the default of a new PointF.
        PointF point = new PointF();
        reader.beginObject();
        while (reader.hasNext()) {
            // A name that does not match stays unread, so the else branch must skip both the name
            // and its value to keep the reader aligned.
            if (reader.selectName(NAMES) == 0) {
                reader.beginArray();
                point.x = (float) reader.nextDouble();
                point.y = (float) reader.nextDouble();
                // a third coordinate, where present, is not used
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return point;
    }
}
