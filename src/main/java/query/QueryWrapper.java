package query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A database query: the path it reads and its query parameters.
 */
public final class QueryWrapper {
    public final Path path;
    public final Params params;

    public QueryWrapper(List<String> path, Map<String, Object> params) {
        this.path = new Path(path);
        this.params = new Params(params);
    }

    /** The path segments, root first. */
    public static final class Path {
        private final List<String> segments;

        public Path(List<String> segments) {
            this.segments = segments;
        }

        public ArrayList asList() {
            return new ArrayList(segments);
        }
    }

    /** The query parameters (ordering, limits, ranges). */
    public static final class Params {
        private final Map<String, Object> values;

        public Params(Map<String, Object> values) {
            this.values = values;
        }

        public HashMap asMap() {
            return new HashMap(values);
        }
    }
}
