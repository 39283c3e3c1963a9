package auth.signin;

import binder.BaseStub;

/**
 * Abstract stub side of BooleanQueryService. Subclasses provide the service methods.
 */
public abstract class BaseServiceStub extends BaseStub implements BooleanQueryService {
    public static final int classToken;

    // Assigned in a static block so that reading it initializes the class.
    static {
        classToken = 0;
    }

    protected BaseServiceStub() {
        super(null, 0);
    }
}
