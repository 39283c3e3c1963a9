/*
 * Runs the change-password screen. onCreate inflates the layout and looks up each required child
 * view, failing with the missing view's resource name if one is absent. It then builds the
 * binding, sets up the toolbar with up navigation, loads the session user, listens for clicks on
 * the submit button and reads the target user id from the "idUser" extra. onClick validates the
 * old-password and confirmation fields. If they pass, it disables the button and PUT-style sends
 * the old, new and confirmation passwords as JSON to that user's password endpoint, using the
 * session token as a bearer header. onDestroy cancels outstanding Http requests.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import androidx.appcompat.app.ActionBar;

import rules.FieldRule;
import validation.ValueRule;

import session.SessionUser;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.RequestCallback;

import com.google.android.material.textfield.TextInputLayout;

import app.overlay.BaseActivity;
import app.overlay.AppDataHelper;

import httprequest.BodyRequestBuilder;
import app.messaging.HttpRequestBuilder;

import form.FormValidator;

import checks.Checks;

import id.co.obvolor.mybirawasuperapps.R;

import navigation.NavigationHelper;

import network.Http;

import viewbindings.AdjustmentListBinding;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate; it supplies sessionUser and is not used again in this class.
     */
    public AppDataHelper sessionHelper;
    /**
     * Null until onCreate loads it; onClick reads its token and throws if it is still null.
     */
    public SessionUser sessionUser;
    /**
     * Filled from the "idUser" intent extra; if the extra is missing it stays 0, and that 0 goes
     * into the request path.
     */
    public int userId;
    /**
     * Null until onCreate finishes; every later use checks it first and throws through
     * Checks.throwUninitialized if it is null.
     */
    public AdjustmentListBinding binding;
    public final String logTag = "ChangePasswordActivity";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.act_detail_morph, null, false);
        // i always holds the id of the view being looked up, so when a lookup gives null, the
        // final NullPointerException names that resource.
        int i = R.id.cl_section_detail;
        // The submit button is found under R.id.cl_section_detail, the same id that onClick
        // compares against.
        AppCompatButton button = (AppCompatButton) com.bumptech.glide.e_2.v(inflate, R.id.cl_section_detail);
        if (button != null) {
            i = R.id.et_old_password;
            EditText editText = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.et_old_password);
            if (editText != null) {
                i = R.id.et_password;
                EditText editText2 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.et_password);
                if (editText2 != null) {
                    i = R.id.et_password_confirmation;
                    EditText editText3 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.et_password_confirmation);
                    if (editText3 != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) com.bumptech.glide.e_2.v(inflate, R.id.toolbar);
                        if (toolbar != null) {
                            i = R.id.tv_input_old_password;
                            TextInputLayout inputLayout = (TextInputLayout) com.bumptech.glide.e_2.v(inflate, R.id.tv_input_old_password);
                            if (inputLayout != null) {
                                // For the last two input layouts, i is set in the else branches
                                // after the failed lookup instead of before it; the error message
                                // comes out the same.
                                TextInputLayout passwordLayout = (TextInputLayout) com.bumptech.glide.e_2.v(inflate, R.id.tv_input_password);
                                if (passwordLayout != null) {
                                    TextInputLayout inputLayout2 = (TextInputLayout) com.bumptech.glide.e_2.v(inflate, R.id.tv_input_password_confirmation);
                                    if (inputLayout2 != null) {
                                        // The binding is built from the old-password and
                                        // confirmation layouts; the new-password layout only has
                                        // to exist.
                                        this.binding = new AdjustmentListBinding((ConstraintLayout) inflate, button, editText, editText2, editText3, inputLayout, inputLayout2);
                                        Checks.checkExpressionValue("getRoot(...)", inflate);
                                        setContentView(inflate);
                                        // This lookup must come after setContentView, because
                                        // findViewById searches the activity's content view.
                                        setSupportActionBar((Toolbar) findViewById(2131297015));
                                        ActionBar actionBarHelper = getSupportActionBar();
                                        if (actionBarHelper != null) {
                                            // Turns on the up affordance, which
                                            // onOptionsItemSelected handles.
                                            actionBarHelper.setDisplayHomeAsUpEnabled(true);
                                        }
                                        AppDataHelper appDataHelper = new AppDataHelper(this);
                                        this.sessionHelper = appDataHelper;
                                        this.sessionUser = appDataHelper.loadUser();
                                        AdjustmentListBinding adjustmentListBinding = this.binding;
                                        if (adjustmentListBinding == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((AppCompatButton) adjustmentListBinding.submitButton).setOnClickListener(this);
                                        // Read last, after the views are set up; a missing extra
                                        // gives 0.
                                        this.userId = getIntent().getIntExtra("idUser", 0);
                                        return;
                                    }
                                    i = R.id.tv_input_password_confirmation;
                                } else {
                                    i = R.id.tv_input_password;
                                }
                            } else {
                                i = R.id.tv_input_old_password;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkParameter("item", menuItem);
        // Only item id 16908332 triggers navigateUp and returns true; any other item goes to
        // onContextItemSelected, and its result is returned.
        if (menuItem.getItemId() != 16908332) {
            return onContextItemSelected(menuItem);
        }
        NavigationHelper.navigateUp(this);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The request sent from onClick may still be pending when the screen closes;
        // Http.cancelAll runs after the superclass teardown.
        Http.cancelAll();
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id and does nothing, as does any view whose id is not the
        // submit button's.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.cl_section_detail) {
            // A new validator is made on each click, so rules added on earlier clicks do not build
            // up.
            FormValidator validationFormHelper = new FormValidator(20);
            AdjustmentListBinding adjustmentListBinding = this.binding;
            if (adjustmentListBinding != null) {
                // The old-password layout gets the empty-field message rule plus FieldRule(0, 0)
                // and FieldRule(2, 0), which the confirmation field also gets.
                validationFormHelper.addRules((TextInputLayout) adjustmentListBinding.oldPasswordLayout, new FieldRule((int) R.string.error_col_empty_msg), new FieldRule(0, (byte) 0), new FieldRule(2, (byte) 0));
                AdjustmentListBinding adjustmentListBinding2 = this.binding;
                if (adjustmentListBinding2 != null) {
                    // The new-password layout gets no rules of its own; the confirmation layout
                    // carries the rules below.
                    TextInputLayout inputLayout = (TextInputLayout) adjustmentListBinding2.passwordConfirmationLayout;
                    FieldRule fieldRule = new FieldRule((int) R.string.error_col_empty_msg);
                    FieldRule fieldRule2 = new FieldRule(0, (byte) 0);
                    AdjustmentListBinding adjustmentListBinding3 = this.binding;
                    if (adjustmentListBinding3 != null) {
                        // Reads the new-password text at click time and puts it into a ValueRule
                        // for the confirmation field, with the error_col_password_murni_msg
                        // message.
                        String obj = ((EditText) adjustmentListBinding3.passwordField).getText().toString();
                        Checks.checkArgument("text", obj);
                        ValueRule valueRule = new ValueRule((int) R.string.error_col_password_murni_msg);
                        valueRule.value = obj;
                        validationFormHelper.addRules(inputLayout, fieldRule, fieldRule2, valueRule, new FieldRule(2, (byte) 0));
                        // If validation fails, nothing more happens here and the button stays
                        // enabled.
                        if (validationFormHelper.validateFields()) {
                            AdjustmentListBinding adjustmentListBinding4 = this.binding;
                            if (adjustmentListBinding4 != null) {
                                ((AppCompatButton) adjustmentListBinding4.submitButton).setEnabled(false);
                                JSONObject jSONObject = new JSONObject();
                                // If a put throws JSONException, the exception is only printed and
                                // the request is still sent with whatever fields were already
                                // added.
                                try {
                                    AdjustmentListBinding adjustmentListBinding5 = this.binding;
                                    if (adjustmentListBinding5 != null) {
                                        // The JSON keys are "password_lama" for the old password,
                                        // "password" for the new one and "password_confirmation"
                                        // for the confirmation, each sent as raw field text.
                                        jSONObject.put("password_lama", ((EditText) adjustmentListBinding5.oldPasswordField).getText().toString());
                                        AdjustmentListBinding adjustmentListBinding6 = this.binding;
                                        if (adjustmentListBinding6 != null) {
                                            jSONObject.put("password", ((EditText) adjustmentListBinding6.passwordField).getText().toString());
                                            AdjustmentListBinding adjustmentListBinding7 = this.binding;
                                            if (adjustmentListBinding7 != null) {
                                                jSONObject.put("password_confirmation", ((EditText) adjustmentListBinding7.passwordConfirmationField).getText().toString());
                                            } else {
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                SessionUser currentUser = this.sessionUser;
                                // A missing session user throws before any request is built, using
                                // the name "sessionUserDSO".
                                if (currentUser == null) {
                                    Checks.throwUninitialized("sessionUserDSO");
                                    throw null;
                                }
                                String token = currentUser.token;
                                // The user id from the intent goes into the path, so one screen
                                // can change any id it is given.
                                String url = "https://api.backend.example/new/api/v1/security/user/" + this.userId + "/password";
                                // Build the request with its default state, then send the new password as JSON
                                BodyRequestBuilder requestBuilder = new HttpRequestBuilder();
                                // These lines set the builder's default state; method is later
                                // changed from 1 to 2 and priority from 2 to 3, so only the later
                                // values reach build().
                                requestBuilder.priority = 2;
                                requestBuilder.method = 1;
                                requestBuilder.tag = null;
                                requestBuilder.headers = new HashMap<>();
                                requestBuilder.bodyParameters = new HashMap<>();
                                requestBuilder.urlEncodedParameters = new HashMap<>();
                                requestBuilder.queryParameters = new HashMap<>();
                                requestBuilder.pathParameters = new HashMap<>();
                                requestBuilder.url = url;
                                requestBuilder.method = 2;
                                requestBuilder.addRequestHeader("Accept", "application/json");
                                // The session token read above is sent as a bearer Authorization
                                // header.
                                requestBuilder.addRequestHeader("Authorization", "Bearer " + token);
                                requestBuilder.setJsonObjectBody(jSONObject);
                                requestBuilder.priority = 3;
                                // The response goes to a RequestCallback that holds this activity;
                                // build() must come after every field and header is set.
                                requestBuilder.build().enqueue(new RequestCallback(18, this));
                            } else {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                        }
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        }
    }
}
