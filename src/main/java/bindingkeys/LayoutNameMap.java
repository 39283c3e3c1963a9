/*
 * A lookup filled once when the class loads: get returns the layout id stored for one of the three
 * keys, and null for any other key.
 */
package bindingkeys;

import java.util.HashMap;

/**
 * Data-binding layout keys ("layout/<name>_0") to their layout ids.
 */
public final class LayoutNameMap {
    public static final HashMap<String, Integer> NAME_TO_ID = new HashMap<>(3);

    static {
        NAME_TO_ID.put("layout/security_activity_rules_0", 2131493146);
        NAME_TO_ID.put("layout/security_item_detail_securityguard_0", 2131493164);
        NAME_TO_ID.put("layout/security_item_securityguard_0", 2131493167);
    }

    private LayoutNameMap() {
    }
}
