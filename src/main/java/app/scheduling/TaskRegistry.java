package app.scheduling;

import java.util.HashMap;
import java.util.Map;

/**
 * Outstanding requests by id; an entry is removed (under the map's lock) when its request
 * completes or times out.
 */
public final class TaskRegistry {
    public final Map<String, Object> pending = new HashMap<>();
}
