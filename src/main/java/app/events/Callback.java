package app.events;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.animation.Bounds;

/**
 * Applies window insets to a view, given the view's initial relative padding.
 */
public interface Callback {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, Bounds padding);
}
