package app.rules;

/** One numbered point ("1.", "2." …) of a guard rule. */
public final class RuleDetail {
    public String number;
    public int id;
    public String name;
}
