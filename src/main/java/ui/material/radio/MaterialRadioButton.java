/*
 * Radio button that can tint its button with a color list built from three theme colors. The list
 * is built once and cached in materialTintList. setUseMaterialThemeColors either applies that list
 * or clears the tint. onAttachedToWindow applies it again when the flag is set and no tint is
 * present.
 */
package ui.material.radio;

import com.google.android.material.color.MaterialColors;

import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class MaterialRadioButton extends AppCompatRadioButton {
    // Combinations of android.R.attr.state_enabled and android.R.attr.state_checked; a negative value means the state is absent
    public static final int[][] tintStates = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    /**
     * Cached result of getMaterialThemeColorsTintList; it stays null until first requested and is
     * then reused.
     */
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only once, so theme colors that change afterwards are not picked up.
        if (this.materialTintList == null) {
            int[] colors = new int[4];
            // Three theme attribute colors are resolved against this view's context.
            int color1 = MaterialColors.getColor(this, 2130903286);
            int color2 = MaterialColors.getColor(this, 2130903300);
            int color3 = MaterialColors.getColor(this, 2130903316);
            // Each entry matches the tintStates row at the same index, and layer draws the second
            // color over the first at the given alpha. Enabled and checked gets full opacity,
            // enabled and unchecked gets 0.54, and both disabled rows get 0.38.
            colors[0] = MaterialColors.layer(color3, color1, 1.0f);
            colors[1] = MaterialColors.layer(color3, color2, 0.54f);
            colors[2] = MaterialColors.layer(color3, color2, 0.38f);
            colors[3] = MaterialColors.layer(color3, color2, 0.38f);
            this.materialTintList = new ColorStateList(tintStates, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the list only when the flag is set and no button tint exists yet, so a tint set
        // elsewhere is not replaced.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off sets the tint to null rather than restoring any earlier tint.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    /**
     * The flag starts false, so the themed tint is applied only after
     * setUseMaterialThemeColors(true).
     */
    public MaterialRadioButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
