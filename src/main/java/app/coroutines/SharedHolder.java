package app.coroutines;

import app.model.SharedState;

public abstract class SharedHolder {
    /**
     * Created once when the class initializes; every reader shares this one instance.
     */
    public static final SharedState INSTANCE = new SharedState();
}
