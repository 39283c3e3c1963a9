/*
 * Callback with a single onRationale method that receives a holder object and a list.
 */
package listeners;

import app.util.ObfuscatedHolder;

import java.util.ArrayList;

public interface BatchListener {
    void onRationale(ObfuscatedHolder obfuscatedHolder, ArrayList arrayList);
}
