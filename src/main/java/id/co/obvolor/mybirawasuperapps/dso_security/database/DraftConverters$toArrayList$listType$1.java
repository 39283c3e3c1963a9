package id.co.obvolor.mybirawasuperapps.dso_security.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A Gson TypeToken that captures ArrayList<String> as a full generic type for conversion.
 */
public final class DraftConverters$toArrayList$listType$1 extends TypeToken<ArrayList<String>> {
}
