package app.util;

import java.time.format.DateTimeFormatter;

/**
 * Date-time pattern the drafts are stamped with (API 26+ path).
 */
public final class DateFormats {

    private DateFormats() {
    }

    public static DateTimeFormatter dateTimeFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }

    /** The same pattern under the name BencanaAlamSubmitCoroutine uses. */
    public static DateTimeFormatter timestampFormatter() {
        return dateTimeFormatter();
    }
}
