package rules;

import android.content.Context;

/**
 * One check on a form field. FieldRule(messageRes): the field is required, messageRes is shown
 * when it is blank. FieldRule(kind, 0): a built-in check: kind 2, the text has at least
 * MIN_LENGTH characters (a password); any other kind, the text is not blank.
 */
public class FieldRule {
    public static final int MIN_LENGTH = 8;
    public final int messageRes;
    public final int kind;

    public FieldRule(int messageRes) {
        this.messageRes = messageRes;
        this.kind = -1;
    }

    public FieldRule(int kind, byte unused) {
        this.messageRes = 0;
        this.kind = kind;
    }

    public boolean isValid(String text) {
        if (this.kind == 2) {
            return text != null && text.length() >= MIN_LENGTH;
        }
        return text != null && text.trim().length() > 0;
    }

    public String getMessage(Context context) {
        if (this.kind == 2) {
            return "Minimal " + MIN_LENGTH + " karakter";
        }
        return this.messageRes != 0 ? context.getString(this.messageRes) : "Tidak boleh kosong";
    }
}
