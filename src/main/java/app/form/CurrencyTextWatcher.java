/*
 * Watches text edits in one of three modes. Mode 0 filters an ArrayAdapter with the text of an
 * EditText. Modes 1 and 2 rewrite the amount field of one of two activities as "Rp " followed by
 * the digits grouped in the Indonesian locale. While rewriting, the watcher removes itself from
 * the field and adds itself back afterwards, so its own setText does not run afterTextChanged
 * again. lastText keeps the last string it wrote, so when that string comes back as the field's
 * text it is not formatted a second time.
 */
package app.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import app.overlay.BaseActivity;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;

import checks.Checks;

import databinding.ActivityAddBencanaBinding;
import databinding.AddVandalismeBinding;

import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public final class CurrencyTextWatcher implements TextWatcher {
    /**
     * In mode 0 the EditText that supplies the filter text; in modes 1 and 2 the activity whose
     * binding holds the amount field.
     */
    public final KeyEvent.Callback host;
    /**
     * In mode 0 the ArrayAdapter to filter; in the other modes the last formatted amount, or ""
     * before the first format and after a failed parse.
     */
    public Object lastText;
    public final int mode;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Neither callback before or during the edit keeps any state; modes other than 0 only pass
        // the text to Checks.requireParam.
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                Checks.requireParam("s", charSequence);
                break;
            }
            default: {
                Checks.requireParam("s", charSequence);
                return;
            }
        }
    }

    /**
     * lastText starts as "", so an empty field matches it and is left alone, while any other first
     * text gets formatted.
     */
    public CurrencyTextWatcher(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.host = baseActivity;
        this.lastText = "";
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                ((ArrayAdapter) this.lastText).getFilter().filter(((EditText) this.host).getText().toString());
                return;
            }
            case 1: {
                Checks.requireParam("s", editable);
                AddBencanaAlamActivity addBencanaAlamActivity = (AddBencanaAlamActivity) this.host;
                ActivityAddBencanaBinding activityAddBencanaBinding = addBencanaAlamActivity.binding;
                if (activityAddBencanaBinding == null) {
                    Checks.failUninitialized("binding");
                    throw null;
                } else {
                    // Detached first, because each setText below would otherwise call this method
                    // again on the text this method just wrote.
                    activityAddBencanaBinding.amountInput.removeTextChangedListener(this);
                    String text = StringsKt.trim(editable).toString();
                    // Text that is only the prefix, as when every digit has been deleted, empties
                    // the field, and lastText keeps its old value.
                    if (Checks.equal(text, "Rp")) {
                        ActivityAddBencanaBinding activityAddBencanaBinding2 = addBencanaAlamActivity.binding;
                        if (activityAddBencanaBinding2 == null) {
                            Checks.failUninitialized("binding");
                            throw null;
                        } else {
                            activityAddBencanaBinding2.amountInput.setText("");
                        }
                    } else if (!Checks.equal(text, (String) this.lastText)) {
                        // Reformat the digits as a rupiah amount.
                        try {
                            Pattern pattern = Pattern.compile("[Rp,.]");
                            Checks.requireValue("compile(...)", pattern);
                            Checks.requireParam("input", text);
                            // Both commas and dots are removed along with R and p, so only digits
                            // and spaces are left; Double.parseDouble ignores leading and trailing
                            // whitespace. Example: "Rp 1.2345" becomes " 12345", which parses to
                            // 12345.0 and is formatted as "12.345", giving "Rp 12.345".
                            String digits = pattern.matcher(text).replaceAll("");
                            Checks.requireValue("replaceAll(...)", digits);
                            double amount = Double.parseDouble(digits);
                            // The id-ID locale groups thousands with a dot.
                            String formatted = NumberFormat.getInstance(new Locale("id", "ID")).format(amount);
                            Checks.requireValue("format(...)", formatted);
                            this.lastText = "Rp ".concat(formatted);
                            ActivityAddBencanaBinding activityAddBencanaBinding3 = addBencanaAlamActivity.binding;
                            if (activityAddBencanaBinding3 == null) {
                                Checks.failUninitialized("binding");
                                throw null;
                            } else {
                                activityAddBencanaBinding3.amountInput.setText((String) this.lastText);
                                ActivityAddBencanaBinding activityAddBencanaBinding4 = addBencanaAlamActivity.binding;
                                if (activityAddBencanaBinding4 == null) {
                                    Checks.failUninitialized("binding");
                                    throw null;
                                } else {
                                    // The cursor goes to the end of the rewritten text, because
                                    // setText would otherwise leave it at the start.
                                    activityAddBencanaBinding4.amountInput.setSelection(((String) this.lastText).length());
                                }
                            }
                        } catch (Exception ignored) {
                            // A failed parse, for example when stripping leaves nothing, keeps the
                            // typed text unchanged and resets lastText, so the next edit is
                            // formatted again.
                            this.lastText = "";
                        }
                    }
                    ActivityAddBencanaBinding activityAddBencanaBinding5 = addBencanaAlamActivity.binding;
                    if (activityAddBencanaBinding5 == null) {
                        Checks.failUninitialized("binding");
                        throw null;
                    } else {
                        // Reattached on every path, including the prefix-only and unchanged cases,
                        // so later edits are still watched.
                        activityAddBencanaBinding5.amountInput.addTextChangedListener(this);
                        return;
                    }
                }
            }
            default: {
                Checks.requireParam("s", editable);
                // Same steps as mode 1, applied to the amount field of the other activity's
                // binding.
                AddVandalismeActivity addVandalismeActivity = (AddVandalismeActivity) this.host;
                AddVandalismeBinding addVandalismeBinding = addVandalismeActivity.binding;
                if (addVandalismeBinding == null) {
                    Checks.failUninitialized("binding");
                    throw null;
                } else {
                    addVandalismeBinding.amountInput.removeTextChangedListener(this);
                    String text = StringsKt.trim(editable).toString();
                    if (Checks.equal(text, "Rp")) {
                        AddVandalismeBinding addVandalismeBinding2 = addVandalismeActivity.binding;
                        if (addVandalismeBinding2 == null) {
                            Checks.failUninitialized("binding");
                            throw null;
                        } else {
                            addVandalismeBinding2.amountInput.setText("");
                        }
                    } else if (!Checks.equal(text, (String) this.lastText)) {
                        // Reformat the digits as a rupiah amount.
                        try {
                            Pattern pattern = Pattern.compile("[Rp,.]");
                            Checks.requireValue("compile(...)", pattern);
                            Checks.requireParam("input", text);
                            String digits = pattern.matcher(text).replaceAll("");
                            Checks.requireValue("replaceAll(...)", digits);
                            double amount = Double.parseDouble(digits);
                            String formatted = NumberFormat.getInstance(new Locale("id", "ID")).format(amount);
                            Checks.requireValue("format(...)", formatted);
                            this.lastText = "Rp ".concat(formatted);
                            AddVandalismeBinding addVandalismeBinding3 = addVandalismeActivity.binding;
                            if (addVandalismeBinding3 == null) {
                                Checks.failUninitialized("binding");
                                throw null;
                            } else {
                                addVandalismeBinding3.amountInput.setText((String) this.lastText);
                                AddVandalismeBinding addVandalismeBinding4 = addVandalismeActivity.binding;
                                if (addVandalismeBinding4 == null) {
                                    Checks.failUninitialized("binding");
                                    throw null;
                                } else {
                                    addVandalismeBinding4.amountInput.setSelection(((String) this.lastText).length());
                                }
                            }
                        } catch (Exception ignored) {
                            this.lastText = "";
                        }
                    }
                    AddVandalismeBinding addVandalismeBinding5 = addVandalismeActivity.binding;
                    if (addVandalismeBinding5 == null) {
                        Checks.failUninitialized("binding");
                        throw null;
                    } else {
                        addVandalismeBinding5.amountInput.addTextChangedListener(this);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                Checks.requireParam("s", charSequence);
                break;
            }
            default: {
                Checks.requireParam("s", charSequence);
                return;
            }
        }
    }

    /**
     * The mode is fixed at 0: the adapter goes into lastText and the EditText into host.
     */
    public CurrencyTextWatcher(ArrayAdapter arrayAdapter, EditText editText) {
        this.mode = 0;
        this.lastText = arrayAdapter;
        this.host = editText;
    }
}
