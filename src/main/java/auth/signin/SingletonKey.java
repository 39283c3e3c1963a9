/*
 * Options key with one shared INSTANCE. Any two SingletonKey objects compare equal, and all share
 * one hashCode: the hash of a one-element null array, which is 31.
 */
package auth.signin;

import api.ApiOptions;

import java.util.Arrays;

public final class SingletonKey implements ApiOptions {
    public static final SingletonKey INSTANCE = new SingletonKey();

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SingletonKey)) {
            return false;
        }
        SingletonKey singletonKey = (SingletonKey) o;
        singletonKey.getClass();
        return Preconditions.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null});
    }
}
