/*
 * Backs three RecyclerView lists with one class, chosen by the viewType fixed at construction:
 * adjustment cards, saved drafts and incident photos. Every override switches on that value, and
 * the untyped items and extra fields change meaning with it, so each branch casts them to what its
 * variant stores. onCreateViewHolder builds the holder type that the matching onBindViewHolder
 * branch casts back, and for adjustments it also stores the parent Context in extra, which binding
 * later reads. Binding fills text, visibility and Glide image loads from each model and attaches
 * click listeners that carry the adapter and the row position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;

import app.worker.WorkerInfo;
import app.adjustment.AdjustmentItem;
import app.databinding.HomeLayoutBinding;
import app.databinding.ReportItemBinding;
import app.incident.AdjustmentClickListener;
import app.layout.NoDataItemBinding;
import app.model2.Area;
import app.model2.DetailRef;
import app.overlay.AppDataHelper;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.draft.Draft;
import session.SessionUser;
import app.user.Profile;
import util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Shared adapter: variant 0 lists adjustments, variant 1 lists reports,
 * variant 2 shows the photos of an incident.
 */
public final class IncidentAdapter extends Adapter {
    public Object listener;
    /**
     * Any value other than 0 or 1 takes the photo branch in getItemCount, onBindViewHolder and
     * onCreateViewHolder, so it must come with a photo list in extra.
     */
    public final int viewType;
    // Item list (variants 0 and 1) or the hosting activity (variant 2)
    public Object items;
    // Context (variant 0), session user (variant 1) or photo URLs (variant 2)
    public Object extra;

    /**
     * Only variant 1 starts with an empty list. For variant 0, items stays null until the caller
     * assigns an ArrayList of AdjustmentItem, and getItemCount fails before that. Any other value
     * leaves extra null, so the photo count cannot be taken; the activity constructor covers the
     * photo case.
     */
    public IncidentAdapter(int viewType) {
        super();
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                items = new ArrayList<>();
                return;
            default:
                return;
        }
    }

    /**
     * For photos, the activity serves as the Glide and spinner context, the list's size is the row
     * count, and each element is loaded as a String URL.
     */
    public IncidentAdapter(DetailIncidentActivity activity, List images) {
        super();
        viewType = 2;
        items = activity;
        extra = images;
    }

    @Override
    public final int getItemCount() {
        // The two list variants count their items, and every other variant counts the URLs in
        // extra. The row count therefore follows whichever list the matching bind branch indexes.
        switch (viewType) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            default: {
                List images = (List) extra;
                return images.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 0:
                // Rows whose rejectReason is null get type 1 and all others get type 0.
                // onCreateViewHolder builds the full adjustment card only for type 0 and the
                // no-data layout otherwise, so a list whose items have rejectReasons "x" and null
                // shows one card followed by one no-data row.
                return ((AdjustmentItem) ((ArrayList) items).get(position)).rejectReason == null ? 1 : 0;
            default:
                // Other variants use the default single type, which their onCreateViewHolder
                // branches ignore.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Every throwable is caught here, including the checked ParseException from date parsing
        // and a ClassCastException from a holder of the wrong variant, and it is rethrown
        // unchanged.
        try {
            switch (viewType) {
                case 0:
                    // Type 1 rows are built as EmptyViewHolder, so this check leaves them unbound.
                    if (viewHolder instanceof BindingViewHolder) {
                        BindingViewHolder holder2 = (BindingViewHolder) viewHolder;
                        // The holder's adapter is this adapter, because onCreateViewHolder passes
                        // this. Its extra is the Context stored there, so this branch needs
                        // onCreateViewHolder to have run first.
                        IncidentAdapter adapter = holder2.adapter;
                        Context context2 = (Context) adapter.extra;
                        String approverName = null;
                        new AppDataHelper(context2).loadUser();
                        ArrayList items = (ArrayList) adapter.items;
                        // Only the literal text "null" counts as no photo and hides the avatar.
                        // Any other value, including a real null reference, is handed to Glide.
                        boolean noPhoto = Objects.equals(((AdjustmentItem) items.get(position)).photo, "null");
                        HomeLayoutBinding binding2 = holder2.binding;
                        if (!noPhoto) {
                            ((CircleImageView) binding2.avatar).setVisibility(0);
                            Context context3 = (Context) adapter.extra;
                            ((RequestBuilder) ((RequestBuilder) Glide.with(context3)
                                    .load(((AdjustmentItem) items.get(position)).photo).centerCrop()).error(2131165486))
                                    .into((CircleImageView) binding2.avatar);
                        } else {
                            ((CircleImageView) binding2.avatar).setVisibility(8);
                        }
                        // Statuses 0, 1 and 2 each pick their own label and background. Null or
                        // any other value clears the label and uses a fourth background, so a
                        // recycled row never keeps the previous row's status.
                        Integer it = ((AdjustmentItem) items.get(position)).statusId;
                        if (it != null && it == 0) {
                            binding2.statusText.setText("Menunggu");
                            binding2.statusText.setBackgroundResource(2131165325);
                        } else if (it != null && it == 1) {
                            binding2.statusText.setText("Disetujui");
                            binding2.statusText.setBackgroundResource(2131165326);
                        } else if (it != null && it == 2) {
                            binding2.statusText.setText("Ditolak");
                            binding2.statusText.setBackgroundResource(2131165327);
                        } else {
                            binding2.statusText.setText("");
                            binding2.statusText.setBackgroundResource(2131165330);
                        }
                        binding2.titleText.setText(((AdjustmentItem) items.get(position)).title);
                        DetailRef detail = ((AdjustmentItem) items.get(position)).detail;
                        String detailName = detail != null ? detail.name : null;
                        DetailRef detailForArea = ((AdjustmentItem) items.get(position)).detail;
                        Area area;
                        String areaName;
                        if (detailForArea != null && (area = detailForArea.area) != null) {
                            areaName = area.name;
                        } else {
                            areaName = null;
                        }
                        // The detail name and the area name are joined around a bullet. Either
                        // part is null when the detail, or its area, is absent, and
                        // StringUtils.concat receives it as it is.
                        String join = StringUtils.concat(detailName, " \u2022 ", areaName);
                        binding2.detailText.setText(join);
                        WorkerInfo submitter = ((AdjustmentItem) items.get(position)).submitWorker;
                        Profile submitterAccount;
                        String submitterName;
                        if (submitter != null && (submitterAccount = submitter.profile) != null) {
                            submitterName = submitterAccount.name;
                        } else {
                            submitterName = null;
                        }
                        binding2.nameText.setText(submitterName);
                        WorkerInfo approver = ((AdjustmentItem) items.get(position)).approveWorker;
                        View approverLayout = (LinearLayout) binding2.approverLayout;
                        // The approver row appears only when approveWorker exists. The name is
                        // still null when that worker has no profile.
                        if (approver != null) {
                            approverLayout.setVisibility(0);
                            WorkerInfo approverProfile = ((AdjustmentItem) items.get(position)).approveWorker;
                            if (approverProfile != null) {
                                Profile approverAccount = approverProfile.profile;
                                if (approverAccount != null) {
                                    approverName = approverAccount.name;
                                }
                            }
                            binding2.approverName.setText(approverName);
                        } else {
                            approverLayout.setVisibility(8);
                        }
                        // As with the photo, only the literal "null" hides the subtitle row.
                        boolean noSubtitle = Objects.equals(((AdjustmentItem) items.get(position)).subtitle, "null");
                        View subtitleLayout = binding2.subtitleLayout;
                        if (!noSubtitle) {
                            subtitleLayout.setVisibility(0);
                            String subtitle = ((AdjustmentItem) items.get(position)).subtitle;
                            binding2.subtitleText.setText(subtitle);
                        } else {
                            subtitleLayout.setVisibility(8);
                        }
                        String rawDate = ((AdjustmentItem) items.get(position)).date;
                        Date currentDate2 = Calendar.getInstance().getTime();
                        Locale locale2 = Locale.getDefault();
                        // The raw date must match this pattern exactly, with milliseconds and a
                        // literal trailing Z, and it is read as UTC. Any other shape makes parse
                        // throw ParseException, which ends the bind.
                        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale2);
                        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date parsedDate = inputFormat.parse(rawDate);
                        Locale locale3 = Locale.getDefault();
                        DateFormat outputFormat2 = new SimpleDateFormat("dd MMM yyyy, HH:mm", locale3);
                        // The absolute date is shown in the device time zone. The relative labels
                        // depend only on the millisecond difference from now.
                        outputFormat2.setTimeZone(TimeZone.getDefault());
                        String readableDate2 = outputFormat2.format(parsedDate);
                        // Each unit is the one before it divided and truncated. A difference of
                        // 5,400,000 ms gives 5400 s, 90 min, 1 h and 0 days, so the row reads "1
                        // Jam Yang Lalu". A difference of 90,000,000 ms gives 1 day, so the
                        // absolute date is shown.
                        long diffInMillis2 = currentDate2.getTime() - parsedDate.getTime();
                        long seconds2 = diffInMillis2 / 1000;
                        long minutes2 = seconds2 / 60;
                        long hours2 = minutes2 / 60;
                        long days2 = hours2 / 24;
                        TextView timeText = binding2.timeText;
                        // Units are checked from largest to smallest. Any full day shows the
                        // absolute date; otherwise the hour count is shown, then the minute count,
                        // then the just-now text for under a minute.
                        if (days2 == 0) {
                            if (hours2 == 0) {
                                if (minutes2 == 0) {
                                    timeText.setText("Baru Saja");
                                } else {
                                    timeText.setText(minutes2 + " Menit Yang Lalu");
                                }
                            } else {
                                timeText.setText(hours2 + " Jam Yang Lalu");
                            }
                        } else {
                            timeText.setText(readableDate2);
                        }
                        Integer actionStatus = ((AdjustmentItem) items.get(position)).statusId;
                        View actionLayout = (LinearLayout) binding2.actionLayout;
                        // Approve and reject actions show only while the status is 0. A null or
                        // any other status hides them.
                        if (actionStatus == null || actionStatus != 0) {
                            actionLayout.setVisibility(8);
                        } else {
                            actionLayout.setVisibility(0);
                        }
                        ((CircleImageView) binding2.avatar).setOnClickListener(new ImageClickListener(adapter, position, 0));
                        ((AppCompatButton) binding2.firstButton).setOnClickListener(new ImageClickListener(adapter, position, 1));
                        ((AppCompatButton) binding2.secondButton).setOnClickListener(new ImageClickListener(adapter, position, 2));
                    }
                    return;
                case 1: {
                    // This branch assumes every holder is a ListItemHolder and every item is a
                    // Draft. A mismatch throws ClassCastException.
                    ListItemHolder holder = (ListItemHolder) viewHolder;
                    Draft subModel = (Draft) ((ArrayList) items).get(position);
                    ReportItemBinding binding = holder.binding;
                    Context context = binding.root.getContext();
                    AppDataHelper dataHelper = new AppDataHelper(context);
                    IncidentAdapter owner = holder.owner;
                    // The session user is reloaded into extra on every bind, and the role checks
                    // below read it from there, so a changed role shows on the next bind.
                    owner.extra = dataHelper.loadUser();
                    TextView typeText = binding.typeText;
                    String str = subModel.type;
                    typeText.setText(str);
                    binding.noteText.setText("Note : " + subModel.notes);
                    long timestamp = subModel.timestamp;
                    Date date = new Date(timestamp);
                    Date currentDate = new Date();
                    Locale locale = Locale.getDefault();
                    DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", locale);
                    outputFormat.setTimeZone(TimeZone.getDefault());
                    String readableDate = outputFormat.format(date);
                    long diffInMillis = currentDate.getTime() - date.getTime();
                    long seconds = diffInMillis / 1000;
                    long minutes = seconds / 60;
                    long hours = minutes / 60;
                    long days = hours / 24;
                    // This uses the same unit chain as the adjustment rows but tests each unit
                    // with greater than zero. A timestamp later than now, which gives a negative
                    // difference, therefore falls through to the just-now text. For example, 3 h
                    // 10 min ago gives hours 3 and "3 jam yang lalu".
                    binding.timeText.setText(days > 0 ? readableDate : hours > 0 ? hours + " jam yang lalu" : minutes > 0 ? minutes + " menit yang lalu" : "Baru saja");
                    SessionUser sessionUser = (SessionUser) owner.extra;
                    String role = sessionUser.role;
                    // buildingText and detailText are filled according to role and draft type.
                    // Every branch sets both visibilities, so a recycled row never keeps the
                    // previous row's layout.
                    TextView textView = binding.buildingText;
                    TextView textView2 = binding.detailText;
                    String str2 = subModel.type;
                    String str22 = subModel.namaCheckpoint;
                    // For the two indoor roles, a checkpoint scan shows only its checkpoint name.
                    // A LAPORAN draft shows namaLaporan with its building, and any other type
                    // shows the type with its building.
                    if (role != null && (role.equals("security-indoor") || role.equals("kapok-indoor"))) {
                        if (Objects.equals(str, "CHECKPOINT SCAN")) {
                            textView2.setVisibility(0);
                            textView.setVisibility(8);
                            textView2.setText("Nama Checkpoint : " + str22);
                        } else if (Objects.equals(str, "LAPORAN")) {
                            textView2.setVisibility(0);
                            textView.setVisibility(0);
                            textView2.setText("Tipe : " + subModel.namaLaporan);
                            textView.setText("Building : " + subModel.namaBuilding);
                        } else {
                            textView2.setVisibility(0);
                            textView.setVisibility(0);
                            textView2.setText("Tipe : " + str2);
                            textView.setText("Building : " + subModel.namaBuilding);
                        }
                    } else if (role != null && role.equals("kapok")) {
                        if (Objects.equals(str, "CHECKPOINT SCAN")) {
                            textView2.setVisibility(0);
                            textView.setVisibility(8);
                            textView2.setText("Nama Checkpoint : " + str22);
                        } else {
                            textView2.setVisibility(0);
                            textView.setVisibility(0);
                            textView2.setText("Tipe : " + str2);
                            textView.setText("Sector : " + subModel.namaSector);
                        }
                    } else if (Objects.equals(str, "CHECKPOINT SCAN")) {
                        textView2.setVisibility(0);
                        textView.setVisibility(8);
                        textView2.setText("Nama Checkpoint : " + str22);
                    } else {
                        textView2.setVisibility(0);
                        textView.setVisibility(8);
                        textView2.setText("Tipe : " + str2);
                    }
                    // The button and the whole row get the same listener class with the draft and
                    // its position; code 0 marks the button and code 1 the row.
                    binding.actionButton.setOnClickListener(new DraftClickListener(owner, subModel, position, 0));
                    View root = binding.root;
                    root.setOnClickListener(new DraftClickListener(owner, subModel, position, 1));
                    // Only the first image is shown. imageIncident must not be null, because
                    // isEmpty is called on it.
                    ArrayList photos = subModel.imageIncident;
                    ImageView imageView = binding.imageView;
                    if (!photos.isEmpty()) {
                        imageView.setVisibility(0);
                        ((RequestBuilder) ((RequestBuilder) Glide.with(root.getContext())
                                .load((String) photos.get(0)).centerCrop()).error(2131165486)).into(imageView);
                    } else {
                        imageView.setVisibility(8);
                    }
                    return;
                }
                default: {
                    // Both extra views are hidden on every bind. A click on the container reports
                    // this adapter and the position.
                    PhotoViewHolder photoHolder = (PhotoViewHolder) viewHolder;
                    photoHolder.hiddenView.setVisibility(8);
                    photoHolder.otherHiddenView.setVisibility(8);
                    photoHolder.container.setOnClickListener(new AdjustmentClickListener(this, position));
                    DetailIncidentActivity activity = (DetailIncidentActivity) items;
                    // Loading spinner shown while the photo is fetched
                    CircularProgressDrawable spinner = new CircularProgressDrawable(activity);
                    spinner.setColorSchemeColors(Color.parseColor("#00A426"));
                    spinner.setStrokeWidth(12.0F);
                    spinner.invalidateSelf();
                    spinner.setCenterRadius(40.0F);
                    spinner.invalidateSelf();
                    spinner.start();
                    RequestManager requestManager = Glide.with(activity);
                    List images = (List) extra;
                    ((RequestBuilder) ((RequestBuilder) requestManager.load(images != null ? (String) images.get(position) : null)
                            .placeholder(spinner)).error(2131165434)).into(photoHolder.imageView);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and putting throw in front lets this path end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        switch (viewType) {
            case 0: {
                // The parent's context is stored for the bind step, which casts extra to Context.
                // Any value set earlier is replaced.
                extra = parent.getContext();
                // Type 0 is a row that has a rejectReason, as getItemViewType decides, and it gets
                // the full card. Any other type gets the no-data layout.
                if (itemType == 0) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131493161, parent, false);
                    // missingId is set to each ID just before that ID is checked. When a check
                    // returns null, the nested ifs fall through with that ID still set, and the
                    // exception names it. For example, if the first button is found but the second
                    // is not, the message names the second button's ID.
                    int missingId = 2131296413;
                    AppCompatButton firstButton = (AppCompatButton) com.bumptech.glide.e_2.v(view, 2131296413);
                    if (firstButton != null) {
                        missingId = 2131296416;
                        AppCompatButton secondButton = (AppCompatButton) com.bumptech.glide.e_2.v(view, 2131296416);
                        if (secondButton != null) {
                            missingId = 2131296457;
                            CircleImageView avatar = (CircleImageView) com.bumptech.glide.e_2.v(view, 2131296457);
                            if (avatar != null) {
                                missingId = 2131296844;
                                LinearLayout firstLayout = (LinearLayout) com.bumptech.glide.e_2.v(view, 2131296844);
                                if (firstLayout != null) {
                                    missingId = 2131296846;
                                    LinearLayout secondLayout = (LinearLayout) com.bumptech.glide.e_2.v(view, 2131296846);
                                    if (secondLayout != null) {
                                        missingId = 2131296851;
                                        LinearLayout thirdLayout = (LinearLayout) com.bumptech.glide.e_2.v(view, 2131296851);
                                        if (thirdLayout != null) {
                                            missingId = 2131297500;
                                            TextView firstText = (TextView) com.bumptech.glide.e_2.v(view, 2131297500);
                                            if (firstText != null) {
                                                missingId = 2131297502;
                                                TextView secondText = (TextView) com.bumptech.glide.e_2.v(view, 2131297502);
                                                if (secondText != null) {
                                                    missingId = 2131297517;
                                                    TextView thirdText = (TextView) com.bumptech.glide.e_2.v(view, 2131297517);
                                                    if (thirdText != null) {
                                                        missingId = 2131297530;
                                                        TextView fourthText = (TextView) com.bumptech.glide.e_2.v(view, 2131297530);
                                                        if (fourthText != null) {
                                                            missingId = 2131297539;
                                                            // This view is required, but it is not passed to the
                                                            // binding.
                                                            if ((TextView) com.bumptech.glide.e_2.v(view, 2131297539) != null) {
                                                                missingId = 2131297571;
                                                                TextView fifthText = (TextView) com.bumptech.glide.e_2.v(view, 2131297571);
                                                                if (fifthText != null) {
                                                                    missingId = 2131297597;
                                                                    TextView sixthText = (TextView) com.bumptech.glide.e_2.v(view, 2131297597);
                                                                    if (sixthText != null) {
                                                                        missingId = 2131297630;
                                                                        TextView seventhText = (TextView) com.bumptech.glide.e_2.v(view, 2131297630);
                                                                        if (seventhText != null) {
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            HomeLayoutBinding binding2 = new HomeLayoutBinding(root, firstButton,
                                                                                    secondButton, avatar, firstLayout, secondLayout, thirdLayout,
                                                                                    firstText, secondText, thirdText, fourthText, fifthText,
                                                                                    sixthText, seventhText);
                                                                            return new BindingViewHolder(this, binding2);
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
                    // This line is reached only when some check returned null. getResourceName
                    // turns the ID into its resource name for the message.
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
                // No-data rows get a holder that the bind branch skips.
                LinearLayout linearLayout4 = (LinearLayout) NoDataItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent).root;
                return new EmptyViewHolder(linearLayout4);
            }
            case 1: {
                View view2 = LayoutInflater.from(parent.getContext()).inflate(2131493165, parent, false);
                // The same missingId chain is used for the report card. The CardView is required
                // but not kept in the binding.
                int missingId = 2131296457;
                ImageView firstImage = (ImageView) com.bumptech.glide.e_2.v(view2, 2131296457);
                if (firstImage != null) {
                    missingId = 2131296502;
                    if ((CardView) com.bumptech.glide.e_2.v(view2, 2131296502) != null) {
                        missingId = 2131296787;
                        ImageView secondImage = (ImageView) com.bumptech.glide.e_2.v(view2, 2131296787);
                        if (secondImage != null) {
                            missingId = 2131297390;
                            TextView firstText = (TextView) com.bumptech.glide.e_2.v(view2, 2131297390);
                            if (firstText != null) {
                                missingId = 2131297517;
                                TextView secondText = (TextView) com.bumptech.glide.e_2.v(view2, 2131297517);
                                if (secondText != null) {
                                    missingId = 2131297434;
                                    TextView thirdText = (TextView) com.bumptech.glide.e_2.v(view2, 2131297434);
                                    if (thirdText != null) {
                                        missingId = 2131297587;
                                        TextView fourthText = (TextView) com.bumptech.glide.e_2.v(view2, 2131297587);
                                        if (fourthText != null) {
                                            missingId = 2131297667;
                                            TextView fifthText = (TextView) com.bumptech.glide.e_2.v(view2, 2131297667);
                                            if (fifthText != null) {
                                                ConstraintLayout root = (ConstraintLayout) view2;
                                                ReportItemBinding binding = new ReportItemBinding(root, firstImage, secondImage,
                                                        firstText, secondText, thirdText, fourthText, fifthText);
                                                return new ListItemHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                // Any other variant inflates the photo layout without checks, and PhotoViewHolder
                // takes the view as it is.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131493026, parent, false);
                return new PhotoViewHolder(view);
            }
        }
    }

    public void setListener(Object clickCallback) {
        this.listener = clickCallback;
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as its own type, with no
        // wrapping and no declaration. The method never returns normally, which is why callers
        // write throw before the call.
        throw (T) thrown;
    }
}
