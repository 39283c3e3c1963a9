/*
 * Shows one image in a zoomable photo view, loaded from a URL string or a bitmap passed in the
 * starting intent. onCreate inflates the layout, finds the toolbar and photo view, wraps the root
 * and photo view in a DelegateWrapper, makes the toolbar the action bar with an up arrow, and then
 * hands the image source to Glide. Selecting the handled menu item navigates up through
 * NavigationHelper.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import androidx.appcompat.app.ActionBar;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.overlay.BaseActivity;
import app.bridge.DelegateWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.e_2;
import com.github.chrisbanes.photoview.PhotoView;

import navigation.NavigationHelper;

public final class ViewImageActivity extends BaseActivity {

    /**
     * Read from the "urlImage" extra; when it is null, the bitmap extra is loaded instead.
     */
    public String imageUrl;
    /**
     * Holds the root layout and photo view; Glide targets the photo view through its delegate
     * field, cast back to PhotoView.
     */
    public DelegateWrapper binding;
    public Bitmap imageBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492980, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // Tracks which lookup is in progress, so a failed toolbar lookup reports this ID, and
        // after reassignment a failed photo view lookup reports that one.
        int missingId = 2131297015;
        Toolbar toolbar = (Toolbar) e_2.v(view, 2131297015);
        if (toolbar != null) {
            missingId = 2131297074;
            PhotoView photoView = (PhotoView) e_2.v(view, 2131297074);
            if (photoView != null) {
                ConstraintLayout rootLayout = root;
                this.binding = new DelegateWrapper(rootLayout, photoView);
                this.setContentView(rootLayout);
                // Runs after setContentView, because findViewById searches the activity's content
                // rather than the inflated view.
                this.setSupportActionBar((Toolbar) this.findViewById(2131297015));
                ActionBar actionBar = this.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }

                imageUrl = getIntent().getStringExtra("urlImage");
                imageBitmap = getIntent().getParcelableExtra("urlImageBitmap");
                System.out.println(imageUrl);

                // Falls back to the bitmap passed in the intent when no URL is given
                if(imageUrl != null){
                    Glide.with(this)
                            .load(imageUrl)
                            .placeholder(2131165486)
                            .into((PhotoView) binding.delegate);
                } else {
                    Glide.with(this)
                            .load(imageBitmap)
                            .placeholder(2131165486)
                            .into((PhotoView) binding.delegate);
                }
                // Skips the throw below, which is reached only when a required view lookup returns
                // null.
                return;
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only this item ID navigates up and reports the event consumed; any other item is passed
        // to onContextItemSelected.
        if (item.getItemId() == 16908332) {
            NavigationHelper.navigateUp(this);
            return true;
        } else {
            return this.onContextItemSelected(item);
        }
    }
}
