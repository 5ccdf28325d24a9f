/*
 * Parses one shape layer object from a Moshi JsonReader into ShapeLayerData. It reads name,
 * position, size, a hidden flag and a numeric "d" field by short key names and skips every other
 * key. The reader must already be inside the object.
 */
package unnamed;

import android.graphics.PointF;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

class ShapeParser {
    /**
     * The order of these names sets the case numbers 0 to 4 in the switch.
     */
    private static JsonReader.Options JSON_NAMES =
            JsonReader.Options.of("nm", "p", "s", "hd", "d");

    static ShapeLayerData parseShapeLayer(JsonReader reader, ImportContext importContext, int version)
            throws IOException {
        // Defaults to version 3; a "d" value of 3 sets it later.
        boolean animatable = version == 3;
        String name = null;
        PointKeyframeHolder<PointF, PointF> position = null;
        ShapeValue size = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(JSON_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = PointValueParser.parsePointHolder(reader, importContext);
                    break;
                case 2:
                    size = ValueParser.parseShapeValue(reader, importContext);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                case 4:
                    // Overrides the version default either way: a "d" of 2 clears the flag even
                    // when version is 3.
                    animatable = reader.nextInt() == 3;
                    break;
                default:
                    // Unmatched keys are skipped by name and value so that the next hasNext sees
                    // the following key.
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new ShapeLayerData(name, position, size, animatable, hidden);
    }
}
