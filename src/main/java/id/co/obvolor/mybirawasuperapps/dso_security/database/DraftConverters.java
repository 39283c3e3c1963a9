package id.co.obvolor.mybirawasuperapps.dso_security.database;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Room type converters of draft_table: the photo path list is stored as a JSON array string.
 */
public final class DraftConverters {
    public static String fromArrayList(ArrayList<String> list) {
        return new Gson().toJson(list);
    }

    public static ArrayList<String> toArrayList(String value) {
        ArrayList<String> list = new Gson().fromJson(value, new DraftConverters$toArrayList$listType$1().getType());
        return list != null ? list : new ArrayList<String>();
    }
}
