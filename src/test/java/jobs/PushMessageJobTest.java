/*
 * Drives the app's messaging service with built message intents under Robolectric and inspects the
 * notifications it posts through the shadowed NotificationManager. deliver builds each message
 * from a fixed title and body plus the caller's key/value extras. posted lists what the manager
 * holds. opens reads the intents stored in a notification's content PendingIntent. The first test
 * checks that an adjustment message opens home alone, that an event message opens home and then
 * the incident detail, and that tapping through loads the event. The second test covers a message
 * with no type and one with a non-numeric event id.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessagingService;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.utils.DSOSecurityFirebaseMassagingService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push messages: a notification that opens home (adjustments) or an incident's detail over home. */
public class PushMessageJobTest extends JobTest {

    /** Delivers a message to the app's messaging service as the messaging host does: data pairs and its notification part. */
    private static void deliver(String... pairs) {
        // The gcm.n.* extras form the message's notification part, so every delivered message
        // carries the same title and body that the assertions compare against.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("gcm.n.title", "Security Patrol").putExtra("gcm.n.body", "Ada laporan baru");
        // Arguments must come as key, value pairs; with an odd count, pairs[i + 1] reaches past
        // the array and throws.
        for (int i = 0; i < pairs.length; i += 2) {
            message.putExtra(pairs[i], pairs[i + 1]);
        }
        // create then startCommand runs the service lifecycle with this intent so the service
        // handles the message; each call builds a new service instance.
        Robolectric.buildService(DSOSecurityFirebaseMassagingService.class, message).create().startCommand(0, 1);
    }

    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification the shadow manager holds, so the count grows with each
        // delivery in a test.
        return shadowOf(manager).getAllNotifications();
    }

    /** The activities a notification's tap starts, in stack order. */
    private static List<Intent> opens(Notification notification) {
        // Reads the intents held by the PendingIntent rather than sending it, so no activity is
        // started by this check.
        return Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
    }

    @Test
    public void anAdjustmentOpensHomeAndAnEventOpensItsDetailOverHome() throws Exception {
        Backend.hub("kapok");
        Backend.noTourNoEventsNoDrafts();
        // Stores event 9 on the fake backend so the detail screen opened at the end of the test
        // has an event to load.
        Backend.storeEvent(9, 101, 4, "\"event_type_id\": 5, \"notes\": \"SOS Alarm\"");
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        deliver("type", "adjustment");
        assertEquals(1, posted().size());
        Notification adjustment = posted().get(0);
        // The notification goes to the app's default channel, and that channel's description is
        // the same title text.
        assertEquals(app.getString(R.string.default_notification_channel_id), adjustment.getChannelId());
        assertEquals("Security Patrol", manager.getNotificationChannel(adjustment.getChannelId()).getDescription());
        assertEquals("Security Patrol", adjustment.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ada laporan baru", adjustment.extras.getString(Notification.EXTRA_TEXT));
        // An adjustment has no detail to show, so its tap intent is home only.
        assertEquals(1, opens(adjustment).size());
        assertEquals(SECHomeActivity.class.getName(), opens(adjustment).get(0).getComponent().getClassName());

        deliver("type", "sos", "event_id", "9");
        assertEquals(2, posted().size());
        // The test does not rely on the manager's order; the event notification is whichever one
        // is not the adjustment.
        Notification event = posted().get(0) == adjustment ? posted().get(1) : posted().get(0);
        List<Intent> stack = opens(event);
        assertEquals(2, stack.size());
        assertEquals(SECHomeActivity.class.getName(), stack.get(0).getComponent().getClassName());
        assertEquals(DetailIncidentActivity.class.getName(), stack.get(1).getComponent().getClassName());
        // a later event's notification leaves this one opening its own event
        deliver("type", "sos", "event_id", "10");
        // Event 10 arrives after this notification was built, yet its detail intent must still
        // carry 9.
        assertEquals(9, opens(event).get(1).getIntExtra("idIncident", 0));

        // tapped: home, and over it the event's detail
        Backend.open(stack.get(0), SECHomeActivity.class);
        // Opening both intents in order rebuilds the stack; the detail loads its event
        // asynchronously, hence the wait below.
        DetailIncidentActivity detail = Backend.open(stack.get(1), DetailIncidentActivity.class);
        Backend.await(() -> detail.getIncidentDetail() != null);
        assertEquals("Detail SOS", detail.getBinding().tvTitle.getText().toString());
        assertEquals(View.VISIBLE, detail.getBinding().layoutRespondAction.getVisibility());
    }

    @Test
    public void aMessageWithoutTypeShowsNothingAndAnUnreadableEventOpensHome() {
        // Without a type, nothing is posted even though an event id is present.
        deliver("event_id", "9");
        assertEquals(0, posted().size());
        // An event id that does not parse as a number still posts a notification, but tapping it
        // leads only to home with no incident extra.
        deliver("type", "sos", "event_id", "sembilan");
        assertEquals(1, posted().size());
        List<Intent> stack = opens(posted().get(0));
        assertEquals(1, stack.size());
        assertEquals(SECHomeActivity.class.getName(), stack.get(0).getComponent().getClassName());
        assertFalse(stack.get(0).hasExtra("idIncident"));
    }
}
