package connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * A listened query as the connection sends it: path and parameters. Equal specs are the same
 * listen.
 */
public final class QuerySpec {
    public final ArrayList path;
    public final HashMap params;

    public QuerySpec(ArrayList path, HashMap params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuerySpec)) return false;
        QuerySpec other = (QuerySpec) o;
        return Objects.equals(path, other.path) && Objects.equals(params, other.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }

    @Override
    public String toString() {
        return path + " (params: " + params + ")";
    }
}
