/*
 * Reports, in one call, a saved flag together with separate lists of done and failed entries.
 */
package listeners;

import java.util.ArrayList;

public interface ResultListener {
    void onResult(boolean saved, ArrayList done, ArrayList failed);
}
