/*
 * Shows the detail screen for one information item passed in the launching Intent under
 * "dataInformation": its title, its description and a swipeable image pager with one indicator dot
 * per page. onCreate looks up every required view in the inflated layout and throws with that
 * view's resource name if any is absent. It then fills the text views from the model and attaches
 * an ImagePagerAdapter over the model's image list. A non-empty list also gets a PageDotsListener
 * and a delayed task on the main thread. An empty list gets one "null" entry, so the pager still
 * shows a single page. The toolbar menu item handler closes the screen.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBar;
import app.overlay.BaseActivity;
import app.util.ObfuscatedHolder;
import app.security.choosefitur.PageDotsListener;
import model.InformationModel;
import app.adapter.ImagePagerAdapter;
import task.DelayedRunnable;

import com.bumptech.glide.e_2;

import checks.Checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The screen is only filled when the Intent carries a non-null InformationModel whose images list
 * is non-null; otherwise the layout is shown with empty text and no pages.
 */
public final class DetailInformationActivity extends BaseActivity {

    /**
     * Holds the root layout and the two text views found in onCreate; later reads go through
     * Checks.throwUninitialized, so a null here fails loudly instead of silently.
     */
    public ObfuscatedHolder binding;
    /**
     * Stays null when the Intent lacks the "dataInformation" extra, which skips all of the content
     * setup below.
     */
    public InformationModel information;
    public ViewPager viewPager;
    /**
     * Receives one ImageView per pager page; it is filled only inside onCreate, after
     * setContentView.
     */
    public LinearLayout dotsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because the root itself becomes the content view at the
        // setContentView call below.
        View inflate = this.getLayoutInflater().inflate(2131493143, (ViewGroup) null, false);

        // missingId always holds the id currently being looked up, so the shared failure path at
        // the end names exactly the view that was not found.
        int missingId = 2131296537;
        LinearLayout dotsView = (LinearLayout) e_2.v(inflate, missingId);
        if (dotsView != null) {
            missingId = 2131297015;
            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
            Toolbar toolbarView = (Toolbar) e_2.v(inflate, missingId);
            if (toolbarView != null) {
                missingId = 2131297033;
                TextView firstTextView = (TextView) e_2.v(inflate, missingId);
                if (firstTextView != null) {
                    missingId = 2131297036;
                    TextView secondTextView = (TextView) e_2.v(inflate, missingId);
                    if (secondTextView != null) {
                        missingId = 2131297657;
                        TextView extraTextView = (TextView) e_2.v(inflate, missingId);
                        if (extraTextView != null) {
                            missingId = 2131297712;
                            ViewPager pagerView = (ViewPager) e_2.v(inflate, missingId);
                            if (pagerView != null) {
                                // Only two of the found text views go into the holder: "first"
                                // later gets the description and "second" gets the title.
                                this.binding = new ObfuscatedHolder(rootLayout, firstTextView, secondTextView, 16);
                                Checks.checkExpressionNotNull("getRoot(...)", rootLayout);
                                this.setContentView(rootLayout);
                                // The toolbar becomes the support action bar with the up
                                // affordance on and the title hidden, because the title is shown
                                // in the layout's own text view.
                                this.setSupportActionBar((Toolbar) this.findViewById(2131297015));
                                ActionBar actionBar = this.getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                    actionBar.setDisplayShowTitleEnabled(false);
                                }

                                Intent intent = this.getIntent();
                                if (intent != null) {
                                    // getParcelableExtra returns null when the key is absent,
                                    // which leaves information null.
                                    this.information = (InformationModel) intent.getParcelableExtra("dataInformation");
                                }

                                // These lookups must follow setContentView; before that call
                                // findViewById on the activity would find nothing and the fields
                                // would stay null.
                                this.viewPager = (ViewPager) this.findViewById(2131297712);
                                this.dotsLayout = (LinearLayout) this.findViewById(2131296537);
                                InformationModel model;
                                int index;
                                ArrayList images;
                                // Both information and its images list must be non-null for any
                                // text, pager or dot to be set up.
                                if (this.information != null) {
                                    model = this.information;
                                    Checks.checkNotNull(model);
                                    if (model.images != null) {
                                        ObfuscatedHolder holder = this.binding;
                                        if (holder == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }

                                        model = this.information;
                                        Checks.checkNotNull(model);
                                        ((TextView) holder.second).setText((CharSequence) model.title);
                                        holder = this.binding;
                                        if (holder == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }

                                        model = this.information;
                                        Checks.checkNotNull(model);
                                        ((TextView) holder.first).setText((CharSequence) model.description);
                                        model = this.information;
                                        Checks.checkNotNull(model);
                                        ArrayList adapterImages = model.images;
                                        Checks.checkNotNull(adapterImages);
                                        // The adapter wraps the model's own list, so changes made
                                        // to that list later are seen by the same list object.
                                        ImagePagerAdapter adapter = new ImagePagerAdapter(this, (List) adapterImages);
                                        ViewPager pager = this.viewPager;
                                        if (pager == null) {
                                            Checks.throwUninitialized("viewPager");
                                            throw null;
                                        }

                                        pager.setAdapter(adapter);
                                        model = this.information;
                                        Checks.checkNotNull(model);
                                        images = model.images;
                                        Checks.checkNotNull(images);
                                        // The split is on list size: with images, one dot per
                                        // image plus auto-scheduling; with none, a single
                                        // placeholder page.
                                        if (images.size() > 0) {
                                            model = this.information;
                                            Checks.checkNotNull(model);
                                            Collection imageCollection = (Collection) model.images;
                                            Checks.checkNotNull(imageCollection);
                                            int count = imageCollection.size();

                                            // One indicator dot per image; the first one starts as selected.
                                            for (index = 0; index < count; ++index) {
                                                ImageView dot = new ImageView(this);
                                                if (index == 0) {
                                                    dot.setImageResource(2131165358);
                                                } else {
                                                    dot.setImageResource(2131165359);
                                                }

                                                // Each dot wraps its content and gets 4 pixels of
                                                // margin on every side; for 3 images index 0 gets
                                                // the first drawable and indexes 1 and 2 get the
                                                // second.
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                                                params.setMargins(4, 4, 4, 4);
                                                LinearLayout layout = this.dotsLayout;
                                                if (layout == null) {
                                                    Checks.throwUninitialized("dotsLayout");
                                                    throw null;
                                                }

                                                layout.addView(dot, params);
                                            }

                                            ViewPager dotsPager = this.viewPager;
                                            if (dotsPager == null) {
                                                Checks.throwUninitialized("viewPager");
                                                throw null;
                                            }

                                            // Variant 0 of PageDotsListener, given this activity
                                            // so it can reach dotsLayout when the page changes.
                                            dotsPager.addOnPageChangeListener(new PageDotsListener(0, this));

                                            Looper mainLooper = Looper.getMainLooper();
                                            Handler handler = new Handler(mainLooper);
                                            // Posted once, 3000 ms later on the main thread; the
                                            // runnable also receives the handler itself, and only
                                            // this branch schedules it.
                                            handler.postDelayed(new DelayedRunnable(this, handler, 23, false), 3000L);
                                        } else {
                                            model = this.information;
                                            Checks.checkNotNull(model);
                                            images = model.images;
                                            Checks.checkNotNull(images);
                                            // The literal string "null" is appended to the model's
                                            // own list, so size goes from 0 to 1 and the adapter
                                            // and dot loop below see exactly one entry.
                                            images.add("null");
                                            InformationModel infoModel = this.information;
                                            Checks.checkNotNull(infoModel);
                                            ArrayList placeholderImages = infoModel.images;
                                            Checks.checkNotNull(placeholderImages);
                                            // A new adapter is built over the now one-entry list
                                            // and replaces the one set earlier, which was created
                                            // while the list was still empty.
                                            ImagePagerAdapter placeholderAdapter = new ImagePagerAdapter(this, (List) placeholderImages);
                                            ViewPager placeholderPager = this.viewPager;
                                            if (placeholderPager == null) {
                                                Checks.throwUninitialized("viewPager");
                                                throw null;
                                            }

                                            placeholderPager.setAdapter(placeholderAdapter);
                                            infoModel = this.information;
                                            Checks.checkNotNull(infoModel);
                                            Collection placeholderCollection = (Collection) infoModel.images;
                                            Checks.checkNotNull(placeholderCollection);
                                            int placeholderCount = placeholderCollection.size();

                                            for (int position = 0; position < placeholderCount; ++position) {
                                                ImageView dot = new ImageView(this);
                                                if (position == 0) {
                                                    dot.setImageResource(2131165358);
                                                } else {
                                                    dot.setImageResource(2131165359);
                                                }

                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                                                params.setMargins(4, 4, 4, 4);
                                                LinearLayout layout = this.dotsLayout;
                                                if (layout == null) {
                                                    Checks.throwUninitialized("dotsLayout");
                                                    throw null;
                                                }

                                                layout.addView(dot, (ViewGroup.LayoutParams) params);
                                            }

                                            placeholderPager = this.viewPager;
                                            if (placeholderPager == null) {
                                                Checks.throwUninitialized("viewPager");
                                                throw null;
                                            }

                                            // Variant 1 of the listener is used for the
                                            // placeholder case, and no delayed runnable is posted
                                            // here.
                                            placeholderPager.addOnPageChangeListener(new PageDotsListener(1, this));
                                        }
                                    }
                                }

                                // Successful setup returns here, so the NullPointerException below
                                // is reached only when a view lookup failed.
                                return;
                            }

                            missingId = 2131297712;
                        }
                    } else {
                        missingId = 2131297036;
                    }
                } else {
                    missingId = 2131297033;
                }
            } else {
                missingId = 2131297015;
            }
        } else {
            missingId = 2131296537;
        }

        // The numeric id is turned back into its resource name so that the exception message
        // identifies the missing view.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Checks.checkParameterNotNull("item", item);
        // Only an item with this exact id closes the activity and reports the event as consumed;
        // every other item is passed on to the superclass call.
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }
}
