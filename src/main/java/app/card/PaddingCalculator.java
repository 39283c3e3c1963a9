package app.card;

/**
 * The padding a card needs around its content for a shadow of the given size and corner radius.
 * With preventCornerOverlap the content also moves in by the part of the corner it would cover.
 */
public final class PaddingCalculator {
    /** cos(45°): the share of the corner radius that overlaps the content. */
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    /** The shadow reaches 1.5 times further at the bottom than at the sides. */
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private PaddingCalculator() {
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}
