package validation;

import rules.FieldRule;

/**
 * Passes when the field's text equals value (e.g. the password confirmation); messageRes is shown
 * otherwise.
 */
public final class ValueRule extends FieldRule {
    public String value;

    public ValueRule(int messageRes) {
        super(messageRes);
    }

    @Override
    public boolean isValid(String text) {
        return text != null && text.equals(this.value);
    }
}
