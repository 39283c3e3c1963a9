package app.theme;

public abstract class StyleAttrs {
    // Styleable attribute resource ids
    public static final int[] attrs = {2130903444};
}
