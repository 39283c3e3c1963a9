/*
 * Immutable pair of a library name and a version string, with value equality, a matching hash and
 * a readable text form. The constructor rejects a null version and stores the name as given.
 */
package app.bridge;

import util.StringUtils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // The name is already stored when a null version throws, but the object never escapes
        // construction.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion that = (LibraryVersion) other;
        return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes: the name hash XOR 1000003, times 1000003, then XOR the version
        // hash, so the same pair always gives the same value.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
    }

    @Override
    public final String toString() {
        // The builder already ends in ", version=", and the helper gets the version and the
        // closing brace.
        return StringUtils.appendAndToString(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
