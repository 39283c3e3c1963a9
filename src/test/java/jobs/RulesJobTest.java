/*
 * Opens the rules screen from the hub and checks its accordion. Two sections load with none open;
 * opening one shows its numbered details, opening another closes the first, and tapping an open
 * header closes it. openSections turns the set of sections showing details into a string of
 * positions, so each wait compares against a plain value. The Home menu item finishes the screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.RulesActivity;

import org.junit.Test;

/** The guard rules from the hub, as an accordion with numbered details; Home closes the screen. */
public class RulesJobTest extends JobTest {

    @Test
    public void rulesOpenOneSectionAtATimeWithNumberedDetailsAndHomeCloses() throws Exception {
        ChooseFiturActivity hub = Backend.hub("security");
        hub.findViewById(R.id.imgRules).performClick();
        RulesActivity rules = Backend.open(shadowOf(hub).getNextStartedActivity(), RulesActivity.class);
        Backend.assertOwnTitleOnly(rules);
        RecyclerView list = rules.findViewById(R.id.rulesList);
        // Rules load asynchronously; once both sections are bound, the progress view is gone.
        Backend.await(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, rules.findViewById(R.id.progressRules).getVisibility());
        assertEquals("Sikap dan penampilan", text(list.getChildAt(0), R.id.tvRuleTitle));
        assertEquals("Patroli", text(list.getChildAt(1), R.id.tvRuleTitle));
        // An empty string means no section starts open.
        assertEquals("", openSections(list));

        list.getChildAt(0).findViewById(R.id.layoutRuleHeader).performClick();
        Backend.await(() -> openSections(list).equals("0"));
        RecyclerView details = list.getChildAt(0).findViewById(R.id.rvRuleDetails);
        // The details are a nested list that binds after its section opens, so they are awaited
        // separately.
        Backend.await(() -> details.getChildCount() == 2);
        assertEquals("1.", text(details.getChildAt(0), R.id.tvRuleNumber));
        assertEquals("Datang 15 menit sebelum shift", text(details.getChildAt(0), R.id.tvRuleDetail));
        assertEquals("2.", text(details.getChildAt(1), R.id.tvRuleNumber));
        assertEquals("Memakai seragam lengkap", text(details.getChildAt(1), R.id.tvRuleDetail));

        list.getChildAt(1).findViewById(R.id.layoutRuleHeader).performClick();
        // "1" rather than "01" shows that opening section 1 closed section 0.
        Backend.await(() -> openSections(list).equals("1"));
        assertEquals("1", openSections(list));
        list.getChildAt(1).findViewById(R.id.layoutRuleHeader).performClick();
        // Tapping the open header again collapses it, leaving no section open.
        Backend.await(() -> openSections(list).isEmpty());
        assertEquals("", openSections(list));

        shadowOf(rules).clickMenuItem(android.R.id.home);
        assertTrue(rules.isFinishing());
    }

    /**
     * Text of a child TextView in a row, found by id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The positions of the sections whose details show. */
    private static String openSections(RecyclerView list) {
        // Each visible details list appends its position, for example "01" if both sections were
        // open; with only two sections, every position is a single digit.
        StringBuilder open = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.rvRuleDetails).getVisibility() == View.VISIBLE) {
                open.append(i);
            }
        }
        return open.toString();
    }
}
