/*
 * Holds one static array of four attribute resource ids, read by index.
 */
package app.outline;

public abstract class ThemeAttrs {

    // Styleable attribute ids.
    public static final int[] attrs = {
            2130903253,
            2130903254,
            2130903255,
            2130903256
    };
}
