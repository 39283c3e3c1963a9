/*
 * Supplies the pages of a ViewPager from one of two lists fixed at construction: plain image URLs
 * for DetailInformationActivity, or FeatureItem entries whose page shows a title, first image,
 * description and read button. instantiateItem inflates each page, fills it, adds it to the
 * container and returns the page view itself as the key. isViewFromObject matches pages by that
 * view, and destroyItem removes it again. Images load through Glide with a spinning progress
 * drawable as placeholder and a default drawable on failure.
 */
package app.adapter;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.compat.TextStyles;
import app.feature.FeatureItem;
import app.listener.ItemClickListener;
import app.overlay.BaseActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import checks.Checks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import id.co.obvolor.mybirawasuperapps.dso_security.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.DetailInformationActivity;

import java.util.ArrayList;
import java.util.List;

// Variant 0 pages image URLs, variant 1 pages feature items.
public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * Held as BaseActivity for both variants; variant 0 casts it back to
     * DetailInformationActivity, which only the variant 0 constructor can have stored.
     */
    public final BaseActivity context;
    /**
     * Element type depends on variant: String URLs for 0, FeatureItem for 1.
     */
    public final List items;
    public final int variant;

    public ImagePagerAdapter(DetailInformationActivity context, List<String> images) {
        super();
        this.variant = 0;
        Checks.parameterNotNull("imageList", images);
        this.context = context;
        this.items = images;
    }

    public ImagePagerAdapter(BaseActivity context, ArrayList<FeatureItem> items) {
        super();
        this.variant = 1;
        Checks.parameterNotNull("items", items);
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Either way the count is the list size, so there is one page per element and an empty
        // list gives an empty pager.
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (this.variant) {
            case 0:
                Checks.parameterNotNull("view", view);
                Checks.parameterNotNull("object", object);
                // The key returned by instantiateItem is the page view, so equality of view and
                // key is the match.
                return view.equals(object);
            default:
                Checks.parameterNotNull("view", view);
                Checks.parameterNotNull("object", object);
                return view.equals(object);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        switch (this.variant) {
            case 0: {
                DetailInformationActivity activity = (DetailInformationActivity) this.context;
                // Inflated without attaching, then added to the container by hand below, because
                // the pager expects instantiateItem itself to place the view.
                View view = LayoutInflater.from(activity).inflate(R.layout.list_item_slider_detail_information, container, false);
                View findViewById = view.findViewById(R.id.ivImageBackground_ImagePagerAdapter);
                Checks.expressionNotNull("findViewById(...)", findViewById);
                ImageView imageView = (ImageView) findViewById;
                String image = (String) this.items.get(position);
                // A fresh spinner per page serves as Glide's placeholder while the URL loads; it
                // is started here so it animates from the first frame.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                circularProgressDrawable.setColorSchemeColors(Color.parseColor("#00A426"));
                circularProgressDrawable.setStrokeWidth(20.0f);
                circularProgressDrawable.invalidateSelf();
                circularProgressDrawable.setCenterRadius(60.0f);
                circularProgressDrawable.invalidateSelf();
                circularProgressDrawable.start();
                ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(image).placeholder(circularProgressDrawable))
                        .error(R.drawable.default_image))
                        .into(imageView);
                container.addView(view);
                return view;
            }
            default: {
                BaseActivity activity = this.context;
                View view = LayoutInflater.from(activity).inflate(R.layout.list_feature_item, container, false);
                // position indexes the FeatureItem list directly, so it must stay below getCount.
                FeatureItem fitur = (FeatureItem) ((ArrayList) this.items).get(position);
                Checks.expressionNotNull("get(...)", fitur);
                View findViewById = view.findViewById(R.id.btnNext_EducationAdapter);
                Checks.expressionNotNull("findViewById(...)", findViewById);
                TextView textView = (TextView) findViewById;
                View findViewById2 = view.findViewById(R.id.ivIcon_EducationAdapter);
                Checks.expressionNotNull("findViewById(...)", findViewById2);
                ImageView imageView = (ImageView) findViewById2;
                View findViewById3 = view.findViewById(R.id.tvDescription_EducationAdapter);
                Checks.expressionNotNull("findViewById(...)", findViewById3);
                TextView textView2 = (TextView) findViewById3;
                View findViewById4 = view.findViewById(R.id.btnRead_EducationAdapter);
                Checks.expressionNotNull("findViewById(...)", findViewById4);
                Button button = (Button) findViewById4;
                // The title is shown on the btnNext text view, not on a separate title field.
                textView.setText(fitur.title);
                // TextStyles.applyApi29 is reached only on API level 29 or newer, so older devices
                // keep the layout's own styling.
                if (Build.VERSION.SDK_INT >= 29) {
                    TextStyles.applyApi29(textView);
                }
                CircularProgressDrawable circularProgressDrawable2 = new CircularProgressDrawable(activity);
                circularProgressDrawable2.setColorSchemeColors(Color.parseColor("#00A426"));
                circularProgressDrawable2.setStrokeWidth(20.0f);
                circularProgressDrawable2.invalidateSelf();
                circularProgressDrawable2.setCenterRadius(60.0f);
                circularProgressDrawable2.invalidateSelf();
                circularProgressDrawable2.start();
                ArrayList arrayList = fitur.images;
                // Only the first URL of the item's images is shown, while a null or empty list
                // skips Glide and sets the default drawable directly. For example, images = [a, b]
                // loads a, and images = [] shows default_image.
                if (arrayList != null && arrayList.size() > 0) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load((String) arrayList.get(0)).placeholder(circularProgressDrawable2))
                            .error(R.drawable.default_image))
                            .into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.default_image);
                }
                textView2.setText(fitur.description);
                // The read button gets an ItemClickListener built with the item, mode 4 and this
                // adapter.
                button.setOnClickListener(new ItemClickListener(fitur, 4, this));
                container.addView(view);
                return view;
            }
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (this.variant) {
            case 0:
                Checks.parameterNotNull("object", object);
                // object is the view instantiateItem returned, so removing it undoes the addView
                // for that page.
                container.removeView((View) object);
                break;
            default:
                Checks.parameterNotNull("object", object);
                container.removeView((View) object);
                break;
        }
    }
}
