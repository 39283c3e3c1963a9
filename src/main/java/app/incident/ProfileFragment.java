/*
 * Shows the signed-in user's profile and routes its buttons to other screens. onCreateView
 * inflates the layout and fills a ProfileBinding. onViewCreated loads the stored session user into
 * the fields, avatar and driver row, and registers this fragment as the click listener. onClick
 * dispatches by view id to logout, SOS, password change, photo picking or feature selection, and
 * onActivityResult handles the picked photo and a draft-refresh result. binding is usable only
 * between onCreateView and onDestroyView.
 */
package app.incident;

import app.binding.ProfileBinding;
import app.checkin.flow.ForwardingObserver;
import app.core.AppHelper;
import app.repository.ListRepository;
import app.dso.task.MediaCursorCallback;
import app.dso.task.TaskRunner;
import app.overlay.AppDataHelper;
import app.security.DraftViewModel;
import app.security.choosefitur.LogoutConfirmationKt;
import session.SessionUser;
import toast.ToastHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obvolor.mybirawasuperapps.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChangePasswordActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The fragment itself is the OnClickListener for five views, so onClick tells them apart by view
 * id.
 */
public final class ProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Copied from the session user in onViewCreated and later sent as the idUser extra to the
     * password screen.
     */
    public int userId;
    /**
     * Set in onViewCreated from AppDataHelper; later reads still check it for null before use.
     */
    public SessionUser sessionUser;
    /**
     * SOS double-tap state: the first tap on the driver row sets it, and opening the SOS screen
     * clears it.
     */
    public boolean sosArmed;
    /**
     * Null before onCreateView and after onDestroyView. Every use passes through checkNotNull, so
     * touching it outside that window throws.
     */
    public ProfileBinding binding;
    public final String logTag = ProfileFragment.class.getSimpleName();

    /**
     * Obtained in onViewCreated from a ViewModelProvider scoped to this fragment, so the same
     * instance survives configuration changes; logout and onActivityResult read it.
     */
    public DraftViewModel draftViewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, because the fragment framework attaches the
        // returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile, viewGroup,
                false);
        // Each required child is looked up in turn, and i is updated before every lookup. If one
        // is missing, the exception after the nested checks names exactly that id.
        int i = R.id.btnChangePassword;
        AppCompatButton appCompatButton = (AppCompatButton) com.bumptech.glide.e_2.v(inflate,
                R.id.btnChangePassword);
        if (appCompatButton != null) {
            i = R.id.btnFitur;
            AppCompatButton appCompatButton2 = (AppCompatButton) com.bumptech.glide.e_2.v(inflate,
                    R.id.btnFitur);
            if (appCompatButton2 != null) {
                i = R.id.btnLogout;
                AppCompatButton appCompatButton3 = (AppCompatButton) com.bumptech.glide.e_2.v(inflate,
                        R.id.btnLogout);
                if (appCompatButton3 != null) {
                    i = R.id.edt_email;
                    EditText editText = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.edt_email);
                    if (editText != null) {
                        i = R.id.edt_name;
                        EditText editText2 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.edt_name);
                        if (editText2 != null) {
                            i = R.id.edt_phone;
                            EditText editText3 = (EditText) com.bumptech.glide.e_2.v(inflate, R.id.edt_phone);
                            if (editText3 != null) {
                                i = R.id.imgUser;
                                CircleImageView circleImageView = (CircleImageView) com.bumptech.glide.e_2.v(inflate,
                                        R.id.imgUser);
                                if (circleImageView != null) {
                                    i = R.id.img_size;
                                    // img_size, ll_content, llcar1, my_toolbar and version1 are
                                    // only required to exist and are not kept in the binding.
                                    if ((ImageView) com.bumptech.glide.e_2.v(inflate, R.id.img_size) != null) {
                                        i = R.id.ll_content;
                                        if ((LinearLayout) com.bumptech.glide.e_2.v(inflate, R.id.ll_content) != null) {
                                            i = R.id.llcar1;
                                            if ((LinearLayout) com.bumptech.glide.e_2.v(inflate, R.id.llcar1) != null) {
                                                i = R.id.my_toolbar;
                                                if ((Toolbar) com.bumptech.glide.e_2.v(inflate, R.id.my_toolbar) != null) {
                                                    i = R.id.rl_driver;
                                                    RelativeLayout relativeLayout = (RelativeLayout) com.bumptech.glide.e_2.v(inflate,
                                                            R.id.rl_driver);
                                                    if (relativeLayout != null) {
                                                        i = R.id.tv;
                                                        TextView textView = (TextView) com.bumptech.glide.e_2.v(inflate, R.id.tv);
                                                        if (textView != null) {
                                                            i = R.id.version1;
                                                            if ((TextView) com.bumptech.glide.e_2.v(inflate, R.id.version1) != null) {
                                                                i = R.id.version2;
                                                                TextView textView3 = (TextView) com.bumptech.glide.e_2.v(inflate,
                                                                        R.id.version2);
                                                                if (textView3 != null) {
                                                                    // The layout's top-level view must be a
                                                                    // ConstraintLayout, or this cast fails.
                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                    // Field mapping: button is change password, button1
                                                                    // feature selection, button2 logout, text email,
                                                                    // text1 name, text2 phone, avatar the photo, layout
                                                                    // the driver row, view2 the photo-picker text, and
                                                                    // version the version label.
                                                                    ProfileBinding fragmentProfileBinding = new ProfileBinding();
                                                                    fragmentProfileBinding.button = appCompatButton;
                                                                    fragmentProfileBinding.button1 = appCompatButton2;
                                                                    fragmentProfileBinding.button2 = appCompatButton3;
                                                                    fragmentProfileBinding.text = editText;
                                                                    fragmentProfileBinding.text1 = editText2;
                                                                    fragmentProfileBinding.text2 = editText3;
                                                                    fragmentProfileBinding.avatar = circleImageView;
                                                                    fragmentProfileBinding.layout = relativeLayout;
                                                                    fragmentProfileBinding.view2 = textView;
                                                                    fragmentProfileBinding.version = textView3;
                                                                    this.binding = fragmentProfileBinding;
                                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing child ends here with a NullPointerException naming its resource; for
        // example, a layout without btnLogout fails with that resource name in the message.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();
        // Cleared so the fragment keeps no views after they are destroyed, since the fragment can
        // outlive its view.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        requireActivity().getWindow().setSoftInputMode(3);
        // The session user is loaded again on every view creation. A null userId fails
        // checkNotNull, so a stored user id is required here.
        SessionUser loadUser = new AppDataHelper(requireActivity()).loadUser();
        this.sessionUser = loadUser;
        Integer num2 = loadUser.userId;
        kotlin.jvm.internal.Intrinsics.checkNotNull(num2);
        this.userId = num2.intValue();
        SessionUser sessionUser2 = this.sessionUser;
        if (sessionUser2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
            throw null;
        }
        String name = sessionUser2.displayName;
        String email = sessionUser2.email;
        String phone = sessionUser2.phone;
        String photoUrl = sessionUser2.profileImage;
        ProfileBinding profileBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding);
        ((EditText) profileBinding.text1).setText(name);
        // The literal string "null" counts as absent and is shown as an empty field; any other
        // value, including a real null, goes to setText unchanged.
        if (kotlin.jvm.internal.Intrinsics.areEqual(email, "null")) {
            ProfileBinding profileBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding2);
            ((EditText) profileBinding2.text).setText("");
        } else {
            ProfileBinding profileBinding3 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding3);
            ((EditText) profileBinding3.text).setText(email);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(phone, "null")) {
            ProfileBinding profileBinding4 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding4);
            ((EditText) profileBinding4.text2).setText("");
        } else {
            ProfileBinding profileBinding5 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding5);
            ((EditText) profileBinding5.text2).setText(phone);
        }
        // Glide loads photoUrl centre-cropped into the avatar and shows app_logo when the load
        // fails. Glide.with(this) ties the request to this fragment's lifecycle.
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load(photoUrl)
                .centerCrop()).error(R.drawable.app_logo);
        ProfileBinding profileBinding6 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding6);
        requestBuilder.into((CircleImageView) profileBinding6.avatar);
        SessionUser sessionUser3 = this.sessionUser;
        if (sessionUser3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
            throw null;
        }
        // The driver row, which is also the SOS trigger, is shown for any non-zero status and
        // hidden for status 0.
        if (sessionUser3.status != 0) {
            ProfileBinding profileBinding7 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding7);
            ((RelativeLayout) profileBinding7.layout).setVisibility(View.VISIBLE);
        } else {
            ProfileBinding profileBinding7 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding7);
            ((RelativeLayout) profileBinding7.layout).setVisibility(View.GONE);
        }
        ProfileBinding profileBinding8 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding8);
        ((TextView) profileBinding8.version).setText("2.0.8.30");
        ProfileBinding profileBinding9 = this.binding;
        // All five clickable views share this fragment as their listener; their ids are what
        // onClick switches on.
        kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding9);
        ((RelativeLayout) profileBinding9.layout).setOnClickListener(this);
        ProfileBinding profileBinding10 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding10);
        ((AppCompatButton) profileBinding10.button1).setOnClickListener(this);
        ProfileBinding profileBinding11 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding11);
        ((TextView) profileBinding11.view2).setOnClickListener(this);
        ProfileBinding profileBinding12 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding12);
        ((AppCompatButton) profileBinding12.button2).setOnClickListener(this);
        ProfileBinding profileBinding13 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding13);
        ((AppCompatButton) profileBinding13.button).setOnClickListener(this);
        // The observer is bound to the view lifecycle owner, so it stops receiving after
        // onDestroyView, and a new one is attached each time the view is recreated.
        DraftViewModel viewModel = this.draftViewModel = (DraftViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DraftViewModel.class);
        viewModel.dataLiveData.observe(getViewLifecycleOwner(), new ForwardingObserver(new MediaCursorCallback(2, this), 2));
        DraftViewModel draftViewModel2 = this.draftViewModel;
        if (draftViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
            throw null;
        }
        // Called after the observer is attached; each view creation requests the drafts again.
        draftViewModel2.loadDrafts();
    }

    @Override
    public final void onClick(View view) {

        // A null view leaves num null, which fails every id check below.
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        if (num != null && num.intValue() == R.id.btnLogout) {
            // Logout is the feature hub's: with drafts it asks first, else it clears the session
            // and opens the login screen. Like the hub, it runs in the draft model's scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.draftViewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> LogoutConfirmationKt.logoutConfirmation(this, continuation));
            return;
        }
        // The checks run in order: rl_driver (SOS), btnChangePassword, tv (photo picker), then
        // btnFitur. A null view or any other id does nothing here.
        if (num == null || num.intValue() != R.id.rl_driver) {
            if (num == null || num.intValue() != R.id.btnChangePassword) {
                if (num == null || num.intValue() != R.id.tv) {
                    if ((num == null || num.intValue() != R.id.btnLogout) && num != null
                            && num.intValue() == R.id.btnFitur) {
                        // The feature screen replaces this activity: finish runs right after the
                        // start, so Back does not return here.
                        startActivity(new Intent(requireActivity(), ChooseFiturActivity.class));
                        requireActivity().finish();
                    }
                    return;
                }
                // AppHelper receives this fragment and a ListRepository before the chooser is
                // shown. The chooser gets request code 101, the code onActivityResult treats as a
                // picked image.
                AppHelper util = new AppHelper((AppCompatActivity) requireActivity());
                util.first = this;
                util.queue = new ListRepository(15);
                util.showImageSourceDialog(101);
                return;
            }
            Intent intent = new Intent(requireActivity(), ChangePasswordActivity.class);
            // The user id read in onViewCreated travels to the password screen as the idUser
            // extra.
            intent.putExtra("idUser", this.userId);
            startActivity(intent);
            return;
        }
        // A second tap while armed opens the SOS screen
        if (this.sosArmed) {
            startActivity(new Intent(requireActivity(), SOSActivity.class));
            // Cleared after the SOS screen starts, so the next tap arms again instead of opening a
            // second SOS screen.
            this.sosArmed = false;
            return;
        }
        // Every other tap sets sosArmed and posts another 2000 ms task, so several of them can be
        // pending at once.
        this.sosArmed = true;
        // The toast asks the user for one more tap, and TaskRunner action 6 is posted to the main
        // looper to run 2000 ms later.
        ToastHelper.makeToast(0, requireActivity(), "Klik sekali lagi untuk sos").show();
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(6, this), 2000);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // The whole body sits in one try, so an IOException from opening or closing the file is
        // rethrown unchecked through sneakyThrow.
        try {
            FileInputStream fileInputStream;
            super.onActivityResult(i, i2, intent);
            // Request 101 is the image chooser started from onClick. Request 356 reloads drafts
            // only with result -1 (Activity.RESULT_OK) and a true refresh extra. Any other request
            // code is ignored.
            if (i != 101) {
                // The refresh extra must be exactly true: a missing intent, or a missing or false
                // extra, compares unequal to TRUE and nothing happens.
                if (i == 356 && i2 == -1 && kotlin.jvm.internal.Intrinsics.areEqual(intent != null ? Boolean.valueOf(intent.getBooleanExtra("refresh", false)) : null, Boolean.TRUE)) {
                    DraftViewModel draftViewModel = this.draftViewModel;
                    if (draftViewModel != null) {
                        draftViewModel.loadDrafts();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                }
            } else if (i2 == -1) {
                // The picked image is read as a local File built from the Uri's path.
                Uri data = intent != null ? intent.getData() : null;
                File file = null;
                if (data != null) {
                    String path = data.getPath();
                    if (path != null) {
                        file = new File(path);
                    }
                }
                Uri data2 = intent != null ? intent.getData() : null;
                if (data2 != null) {
                    data2.getPath();
                }
                fileInputStream = new FileInputStream(file);
                // The file is copied into memory in 8192-byte chunks until read returns -1. A read
                // error is printed and the bytes read so far are kept, and the finally block
                // closes the stream in every case.
                byte[] bArr = new byte[8192];
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    while (true) {
                        int read = fileInputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(bArr, 0, read);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    fileInputStream.close();
                }
                Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                // The avatar shows the picked Uri with the same crop and app_logo fallback as the
                // session photo.
                com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .load(data)
                        .centerCrop()).error(R.drawable.app_logo);
                ProfileBinding profileBinding = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(profileBinding);
                requestBuilder.into((CircleImageView) profileBinding.avatar);
            } else if (i2 != 64) {
                ToastHelper.makeText(requireActivity(), "Task Canceled", 0).show();
            } else {
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                String str;
                if (intent != null) {
                    str = intent.getStringExtra("extra.error");
                } else {
                    str = null;
                }
                ToastHelper.makeText(activity, str != null ? str : "Unknown Error!", 0).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
