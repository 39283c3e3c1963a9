package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * A selector picked by kind. AlbumLoader.create reads kinds 0-3 as which library value to
 * report (target SDK, min SDK, device form factor, installer); kind 6 sorts album names by the
 * names themselves.
 */
public final class MapCallback implements Function1<Object, Object> {
    public final int kind;

    public MapCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
