package app.digest;

import java.security.MessageDigest;

/**
 * Holds a MessageDigest for reuse.
 */
public final class DigestContainer {
    public final MessageDigest digest;

    public DigestContainer(MessageDigest digest) {
        this.digest = digest;
    }
}
