/*
 * Converts a style's stored SVG path data into an android Path, with one shared instance. Every
 * failure yields a new empty Path, so callers never get null.
 */
package shape;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/** Builds a key style's outline from the SVG path data stored with it in tbl_style. */
public final class StylePathBuilder {
    public static final StylePathBuilder INSTANCE = new StylePathBuilder();

    private StylePathBuilder() {
    }

    /** The style's path; a style with no path data (or unreadable data) gives an empty path. */
    public Path buildPath(int id, String pathData) {
        if (pathData == null || pathData.isEmpty()) {
            return new Path();
        }
        try {
            // PathParser returns a new Path parsed from the data string. It throws a
            // RuntimeException when the data is malformed, and the catch below turns that into an
            // empty path.
            Path path = PathParser.createPathFromPathData(pathData);
            return path != null ? path : new Path();
        } catch (RuntimeException e) {
            return new Path();
        }
    }
}
