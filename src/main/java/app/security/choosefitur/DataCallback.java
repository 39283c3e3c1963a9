package app.security.choosefitur;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import app.adapter.ImagePagerAdapter;
import app.databinding.ChooseFiturBinding;
import app.feature.FeatureItem;
import app.parcel.PageResult;
import app.parcel.VersionItem;
import app.user.Profile;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Observers of the feature hub's view models, by kind: 0 profile, 1 SOP list, 2 SOP error,
 * 3 profile error, 4 app versions, 5 version error, 6 information items, 7 information error.
 */
public final class DataCallback implements Function1<Object, Unit> {
    public final ChooseFiturActivity activity;
    public final int kind;

    public DataCallback(ChooseFiturActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        ChooseFiturActivity owner = this.activity;
        ChooseFiturBinding binding = owner.binding;
        switch (kind) {
            case 0: {
                ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                Profile profile = (Profile) value;
                ((TextView) binding.titleText).setText(profile.name);
                ((TextView) binding.subtitleText).setText(profile.position);
                String image = owner.sessionUser.profileImage;
                // a user without a photo ("null") keeps the layout's default image
                if (image != null && !image.isEmpty() && !"null".equals(image)) {
                    Glide.with(owner).load(image).into((CircleImageView) binding.imgProfile);
                }
                break;
            }
            case 1:
                // The SOP document opens only once its list has arrived.
                owner.sopDocumentData = (PageResult) value;
                ((ImageView) binding.imgSop).setOnClickListener(owner);
                break;
            case 4: {
                // An update is needed when the newest published version is not this app's.
                PageResult versions = (PageResult) value;
                owner.dataCheckVersion = versions;
                ArrayList items = versions.data;
                owner.updateAvailable = items != null && !items.isEmpty()
                        && !"2.0.8.30".equals(((VersionItem) items.get(0)).itemName);
                ((ImageView) binding.imgSecurity).setOnClickListener(owner);
                break;
            }
            case 5:
                // Without a version answer the feature stays reachable.
                owner.updateAvailable = false;
                ((ImageView) binding.imgSecurity).setOnClickListener(owner);
                break;
            case 3:
                ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                Toast.makeText(owner, "Gagal memuat profil", Toast.LENGTH_SHORT).show();
                break;
            case 6: {
                owner.items.clear();
                if (value instanceof ArrayList) {
                    owner.items.addAll((ArrayList) value);
                }
                // The items page through the information area as cards; a card's read button opens it.
                ViewPager pager = ((LinearLayout) binding.infoLayout).findViewById(R.id.vp_information);
                pager.setAdapter(new ImagePagerAdapter(owner, new ArrayList<FeatureItem>(owner.items)));
                break;
            }
            default:
                Log.d(owner.tag, "error : " + value);
                break;
        }
        return Unit.INSTANCE;
    }
}
