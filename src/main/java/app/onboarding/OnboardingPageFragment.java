/*
 * Shows one onboarding page: a title, a description and an image taken from the fragment's
 * arguments, each animated in. onCreate copies the arguments stored under param1, param2 and
 * param3 into fields. onCreateView inflates the page layout, finds the three child views, fills
 * them from those fields and attaches a separate animation to each. The fields must be set before
 * onCreateView runs. Without a title and a description in the arguments, view creation throws a
 * NullPointerException.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.holders.MultiHolder;

import com.bumptech.glide.e_2;

public final class OnboardingPageFragment extends Fragment {
    /**
     * Taken from argument param1; onCreateView throws if it is still null.
     */
    public String title;

    public CharSequence description;

    /**
     * Drawable resource from param3; it is 0 when the key is absent, because Bundle.getInt
     * defaults to 0.
     */
    public int imageRes;

    /**
     * Holds the inflated root and the three child views: first is the image, second the
     * description and third the title.
     */
    public MultiHolder binding;

    public TextView titleView;

    public AppCompatTextView descriptionView;

    public ImageView imageView;

    @Override
    public final void onCreate(Bundle bundle) {
        String string;

        super.onCreate(bundle);
        // With no arguments every field keeps its default and nothing fails here; the missing
        // title only shows up later in onCreateView.
        if (getArguments() != null) {
            Bundle titleArgs = getArguments();
            if (titleArgs != null) {
                string = titleArgs.getString("param1");
            } else {
                string = null;
            }
            this.title = string;

            Bundle descriptionArgs = getArguments();
            CharSequence charSequence = null;
            if (descriptionArgs != null) {
                charSequence = descriptionArgs.getCharSequence("param2");
            }
            this.description = charSequence;
            Bundle imageArgs = getArguments();
            if (imageArgs != null) {
                this.imageRes = imageArgs.getInt("param3");
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("Fragment ");
                sb.append(this);
                sb.append(" does not have any arguments.");
                throw new IllegalStateException(sb.toString());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Animation imageAnimation;
        Animation descriptionAnimation;
        Animation titleAnimation;
        int i = 2131493018;
        // Passing false leaves attaching to the fragment machinery; the returned view is the
        // layout root that is later cast to RelativeLayout.
        View inflate = layoutInflater.inflate(i, viewGroup, false);
        // i is reassigned before each lookup, so if a lookup fails the exception at the end names
        // the ID that was missing.
        i = 2131296718;
        ImageView foundImage = (ImageView) e_2.v(inflate, i);
        if (foundImage != null) {
            i = 2131297349;
            AppCompatTextView foundDescription = (AppCompatTextView) e_2.v(inflate, i);
            if (foundDescription != null) {
                i = 2131297350;
                TextView foundTitle = (TextView) e_2.v(inflate, i);
                if (foundTitle != null) {

                    i = 2131493018;
                    this.binding = new MultiHolder((RelativeLayout) inflate, foundImage, foundDescription, foundTitle, 11);

                    layoutInflater.inflate(i, viewGroup, false);
                    MultiHolder holder = this.binding;
                    if (holder == null) {
                        throw null;
                    }
                    // The views are copied out of the holder into typed fields that the steps
                    // below use.
                    this.titleView = (TextView) holder.third;

                    this.descriptionView = (AppCompatTextView) this.binding.second;

                    this.imageView = (ImageView) this.binding.first;

                    TextView titleText = this.titleView;
                    if (titleText == null) {
                        throw null;
                    }
                    String str = this.title;
                    if (str == null) {
                        throw null;
                    }
                    titleText.setText(str);

                    AppCompatTextView descriptionText = this.descriptionView;
                    if (descriptionText == null) {
                        throw null;
                    }
                    CharSequence charSequence = this.description;
                    if (charSequence == null) {
                        throw null;
                    }
                    descriptionText.setText(charSequence);

                    ImageView imageTarget = this.imageView;
                    if (imageTarget == null) {
                        throw null;
                    }
                    imageTarget.setImageResource(this.imageRes);

                    // Each of the three views gets its own animation resource through
                    // setAnimation, so it plays when the view is first drawn.
                    imageAnimation = AnimationUtils.loadAnimation(this.requireContext(), 2130772048);
                    AnimationUtils.loadAnimation(this.requireContext(), 2130772010);
                    descriptionAnimation = AnimationUtils.loadAnimation(this.requireContext(), 2130772045);
                    titleAnimation = AnimationUtils.loadAnimation(this.requireContext(), 2130772035);


                    View animatedTitle = this.titleView;
                    if (animatedTitle == null) {
                        throw null;
                    }
                    animatedTitle.setAnimation(titleAnimation);
                    View animatedDescription = this.descriptionView;
                    if (animatedDescription == null) {
                        throw null;
                    }
                    animatedDescription.setAnimation(descriptionAnimation);
                    View animatedImage = this.imageView;
                    if (animatedImage == null) {
                        throw null;
                    }
                    animatedImage.setAnimation(imageAnimation);

                    return inflate;
                }
            }
        }
        // Reached only when one of the three lookups returned null; i still holds that view's ID,
        // so the message carries its resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
