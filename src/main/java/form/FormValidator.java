/*
 * Collects validation rules per form field and checks them on demand: addRule and its aliases
 * append rules to a field's list, and validateFields reads each field's text, finds the first
 * failing rule and shows its message on that field or clears the error. The map keeps fields and
 * rules in the order they were added, which fixes both the checking order and which message wins.
 */
package form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import rules.FieldRule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks form fields against their rules. Each field (TextInputLayout, EditText or TextView) shows
 * the message of its first failing rule as its error, or has its error cleared.
 */
public final class FormValidator {
    public final int kind;
    /**
     * Insertion order matters: fields are checked in the order first registered, and per field the
     * earliest added rule that fails supplies the error.
     */
    private final LinkedHashMap<View, List<FieldRule>> fields = new LinkedHashMap<>();

    public FormValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The list is created on a field's first rule; registering the same view again appends to its
     * list, so rules accumulate rather than replace.
     */
    public void addRule(View field, FieldRule rule) {
        List<FieldRule> rules = fields.get(field);
        if (rules == null) {
            rules = new ArrayList<>();
            fields.put(field, rules);
        }
        rules.add(rule);
    }

    public void addRules(View field, FieldRule... rules) {
        for (FieldRule rule : rules) {
            addRule(field, rule);
        }
    }

    public void add(View field, FieldRule rule) {
        addRule(field, rule);
    }

    public void bindField(View field, FieldRule rule) {
        addRule(field, rule);
    }

    public boolean validate() {
        return validateFields();
    }

    /** True when every rule of every field passes. */
    public boolean validateFields() {
        // Every field is visited even after one fails, so each field gets its error shown or
        // cleared in one pass. Example: a field with rules [required, email] and empty text shows
        // required's message, and email is not checked.
        boolean allValid = true;
        for (Map.Entry<View, List<FieldRule>> entry : fields.entrySet()) {
            View field = entry.getKey();
            String text = textOf(field);
            String error = null;
            for (FieldRule rule : entry.getValue()) {
                if (!rule.isValid(text)) {
                    error = rule.getMessage(field.getContext());
                    break;
                }
            }
            // A null error clears any message left from an earlier validation.
            showError(field, error);
            if (error != null) {
                allValid = false;
            }
        }
        return allValid;
    }

    /**
     * Rules always get a non-null string: a TextInputLayout without an EditText, a null text or
     * any other view type yields "".
     */
    private static String textOf(View field) {
        if (field instanceof TextInputLayout) {
            EditText editText = ((TextInputLayout) field).getEditText();
            return editText != null && editText.getText() != null ? editText.getText().toString() : "";
        }
        if (field instanceof TextView) {
            CharSequence text = ((TextView) field).getText();
            return text != null ? text.toString() : "";
        }
        return "";
    }

    /**
     * Views that are neither kind get no visible error but still count as invalid in
     * validateFields.
     */
    private static void showError(View field, String error) {
        if (field instanceof TextInputLayout) {
            ((TextInputLayout) field).setError(error);
        } else if (field instanceof TextView) {
            ((TextView) field).setError(error);
        }
    }
}
