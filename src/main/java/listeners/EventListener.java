/*
 * Callback whose onDenied method receives a g1_2 value and a list.
 */
package listeners;

import com.google.android.gms.internal.measurement.g1_2;

import java.util.List;

public interface EventListener {
    void onDenied(g1_2 firebaseHelper, List list);
}
