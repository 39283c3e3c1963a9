package auth.signin;

/**
 * The local side of the account-accessor interface; classToken is read to load the class.
 */
public abstract class AccountAccessorStub {
    public static final int classToken = 0;
}
