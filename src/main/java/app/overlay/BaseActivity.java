package app.overlay;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens. The screens use only what AppCompatActivity offers.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
