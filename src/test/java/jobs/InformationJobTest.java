/*
 * Follows one information item from the hub's card pager to its detail screen. The card with the
 * wanted title is found among the pager's attached children, and its read button starts the detail
 * Intent, whose Parcelable item carries the image URLs. The detail screen opens from that Intent.
 * Its image pager then advances by itself every three seconds of main-looper time, and activeDot
 * reads which dot is drawn active after each move.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.DetailInformationActivity;

import model.InformationModel;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

/** An information item tapped in the hub opens with its texts, its images in the pager and dots that follow the page. */
public class InformationJobTest extends JobTest {

    @Test
    public void tappedItemOpensWithItsImagesAndDotsThatFollowThePage() throws Exception {
        ChooseFiturActivity hub = Backend.hub("security");
        ViewPager cards = hub.findViewById(R.id.vp_information);
        assertEquals(2, cards.getAdapter().getCount());
        // Moving to page 1 without animation makes the pager attach the second card; a child's
        // index need not match its page, so the loop matches by title.
        cards.setCurrentItem(1, false);
        View card = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView title = cards.getChildAt(i).findViewById(R.id.btnNext_EducationAdapter);
            if (title.getText().toString().equals("Latihan evakuasi")) {
                card = cards.getChildAt(i);
            }
        }
        // card is still null here, and this line throws, if no attached child has that title.
        card.findViewById(R.id.btnRead_EducationAdapter).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(DetailInformationActivity.class.getName(), intent.getComponent().getClassName());
        InformationModel item = intent.getParcelableExtra("dataInformation");
        String base = Backend.server.baseUrl();
        // Image paths come back prefixed with the server's base URL, both images in order.
        assertEquals(Arrays.asList(base + "/files/info/evakuasi-1.png", base + "/files/info/evakuasi-2.png"), item.images);

        DetailInformationActivity detail = Backend.open(intent, DetailInformationActivity.class);
        Backend.assertOwnTitleOnly(detail);
        assertEquals("Latihan evakuasi", ((TextView) detail.findViewById(R.id.info_title)).getText().toString());
        assertEquals("Latihan evakuasi gedung hari Jumat pukul 09.00.",
                ((TextView) detail.findViewById(R.id.info_description)).getText().toString());
        ViewPager images = detail.findViewById(R.id.view_pager_images);
        LinearLayout dots = detail.findViewById(R.id.dots_layout);
        assertEquals(2, images.getAdapter().getCount());
        // the first image is the server's file, not the error image
        ImageView first = images.getChildAt(0).findViewById(R.id.ivImageBackground_ImagePagerAdapter);
        // Images load off the main thread, so the test waits until a bitmap drawable appears
        // before checking it is not default_image.
        Backend.await(() -> first.getDrawable() instanceof BitmapDrawable);
        assertNotEquals(R.drawable.default_image, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(0, activeDot(dots));
        // Three seconds of main-looper time advance the pager one page; the next three seconds
        // wrap from the last page (1) back to 0, and the active dot follows each move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, images.getCurrentItem());
        assertEquals(1, activeDot(dots));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, images.getCurrentItem());
        assertEquals(0, activeDot(dots));
    }

    /** The one dot drawn active (the others drawn inactive). */
    private static int activeDot(LinearLayout dots) {
        // -1 means no active dot seen yet. The assert in the loop fails on a second active dot,
        // and every other dot must use the inactive drawable, so the result is the single active
        // index, or -1 when none is active.
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            if (res == R.drawable.dot_active) {
                assertEquals(-1, active);
                active = i;
            } else {
                assertEquals(R.drawable.dot_inactive, res);
            }
        }
        return active;
    }
}
