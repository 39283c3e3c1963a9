/*
 * Keeps a space-separated list of "name/version" entries, formatted once from the set given at
 * construction. On request, it appends the entries currently held in a registry's delegate set.
 * The registry delegate is cast to HashSet and locked while it is wrapped in a read-only view.
 */
package app.bridge;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String versionString;
    public final DelegateWrapper registry;

    public LibraryVersionSet(Set<LibraryVersion> versions, DelegateWrapper registry) {
        // Formatted once here, so later changes to the passed set do not show in versionString.
        this.versionString = LibraryVersionSet.formatVersions(versions);
        this.registry = registry;
    }

    /**
     * Joins entries in the set's iteration order, for example {a/1, b/2} gives "a/1 b/2", and an
     * empty set gives an empty string.
     */
    public static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder result = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion versionInfo = iterator.next();
            result.append(versionInfo.libraryName);
            result.append('/');
            result.append(versionInfo.version);
            // The space goes only between entries, so the result never has a trailing space.
            if (iterator.hasNext()) {
                result.append(' ');
            }
        }

        return result.toString();
    }

    public final String getFullVersion() {
        Set libraryVersions;
        // Locks on the delegate object itself, so any other code that synchronizes on the same set
        // is held off while the view is made.
        synchronized ((HashSet) this.registry.delegate) {
            libraryVersions = Collections.unmodifiableSet((HashSet) this.registry.delegate);
        }

        // With no registered entries, the base string is returned unchanged, with no extra space.
        if (libraryVersions.isEmpty()) {
            return this.versionString;
        } else {
            synchronized ((HashSet) this.registry.delegate) {
                libraryVersions = Collections.unmodifiableSet((HashSet) this.registry.delegate);
            }

            // For example, a base of "a/1" and a registry holding c/3 give "a/1 c/3".
            return this.versionString + ' ' + formatVersions(libraryVersions);
        }
    }
}
