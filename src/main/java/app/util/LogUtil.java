package app.util;

import android.os.Parcel;
import android.util.Log;
import android.widget.TextView;

import java.util.Iterator;

import app.model2.DataStartMe;

/**
 * Small helpers the app's screens share: debug/error logging of a label and a value under a tag,
 * joined texts, the i-th "me" entry of the start data, and Parcel writing of present ints.
 */
public final class LogUtil {

    private LogUtil() {
    }

    // ---- logging: Log.d(tag, label + value) ----

    public static void debug(String label, Object value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logDebug(String label, Object value, String tag) {
        debug(label, value, tag);
    }

    public static void logWithTag(String label, Object value, String tag) {
        debug(label, value, tag);
    }

    public static void log(String label, Object value, String tag) {
        debug(label, value, tag);
    }

    public static void logJson(String label, Object value, String tag) {
        debug(label, value, tag);
    }

    public static void logLabeled(String label, Object value, String tag) {
        debug(label, value, tag);
    }

    public static void logResponse(String label, Object value, String tag) {
        debug(label, value, tag);
    }

    public static void logValue(String label, Object value, String tag) {
        debug(label, value, tag);
    }

    // ---- error logging: Log.e(tag, prefix + from + separator + value) ----

    public static void logJoined(String prefix, Object from, String separator, Object value, String tag) {
        Log.e(tag, prefix + from + separator + value);
    }

    public static void logError(String prefix, Object from, String separator, Object value, String tag) {
        logJoined(prefix, from, separator, value, tag);
    }

    // ---- texts ----

    public static String append(String text, int value) {
        return text + value;
    }

    public static String join(String text, int value) {
        return text + value;
    }

    public static void setJoinedText(Object first, String separator, Object second, TextView view) {
        view.setText(first + separator + second);
    }

    // ---- start data ----

    public static Object itemAt(DataStartMe data, int index) {
        return data.getMe().get(index);
    }

    public static Object getItem(DataStartMe data, int index) {
        return itemAt(data, index);
    }

    // ---- an element of a list that must stay empty (its type was stripped) ----

    public static RuntimeException createException(Iterator iterator) {
        iterator.next();
        return new ClassCastException();
    }

    public static RuntimeException errorFor(Iterator iterator) {
        return createException(iterator);
    }

    // ---- Parcel: a present Integer is written as a flag then its value ----

    public static void writeIntValue(Parcel dest, int flag, Integer value) {
        dest.writeInt(flag);
        dest.writeInt(value);
    }

    public static void writeIntWithFlag(Parcel dest, int flag, Integer value) {
        writeIntValue(dest, flag, value);
    }

    public static void writeIntegerField(Parcel dest, int flag, Integer value) {
        writeIntValue(dest, flag, value);
    }

    public static void writePresentInt(Parcel dest, int flag, Integer value) {
        writeIntValue(dest, flag, value);
    }

    public static void writeFlaggedInt(Parcel dest, int flag, Integer value) {
        writeIntValue(dest, flag, value);
    }
}
