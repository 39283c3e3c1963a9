package buildcheck;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Build check: Robolectric starts, the AARs' classes and the compiled resources (resources.ap_) load. */
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    public static class TrivialActivity extends AppCompatActivity {
        @Override protected void onCreate(Bundle b) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(b);
            LinearLayout root = new LinearLayout(this);
            root.addView(new TextInputLayout(this));
            root.addView(new AppCompatButton(this));
            getLayoutInflater().inflate(androidx.appcompat.R.layout.abc_screen_simple, root, true);
            setContentView(root);
        }
    }

    @Test public void activityStartsAndInflates() {
        TrivialActivity a = Robolectric.buildActivity(TrivialActivity.class).setup().get();
        View action = a.findViewById(androidx.appcompat.R.id.action_bar_activity_content);
        assertNotNull(action);
        assertEquals(androidx.appcompat.R.attr.colorPrimary, id.co.obvolor.mybirawasuperapps.R.attr.colorPrimary);
        assertEquals(0x7f03, androidx.appcompat.R.attr.colorPrimary >>> 16);
        assertEquals("id.co.obvolor.mybirawasuperapps:attr/colorPrimary",
                a.getResources().getResourceName(androidx.appcompat.R.attr.colorPrimary));
    }
}
