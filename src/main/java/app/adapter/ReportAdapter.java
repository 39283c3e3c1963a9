/*
 * Turns a list of incident reports into RecyclerView rows, picking a full incident row or a
 * placeholder row by whether the item's id is null. onCreateViewHolder inflates the row, checks
 * that each required child view exists and records the parent's context. onBindViewHolder then
 * uses that context to load the session user, build image spinners and start Glide loads. Binding
 * fills a diagonal stack of up to five images, a title, a location line whose sources depend on
 * the user's role and event type, notes, button visibility and a relative or absolute time.
 * Exceptions from binding, including date parse failures, are rethrown unchanged through
 * sneakyThrow.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.databinding.ChooseFiturBinding;
import app.layout.NoDataItemBinding;
import app.listener.ClickCallback;
import app.databinding.IncidentRowBinding;
import app.model.BuildingEvent;
import app.model.Checkpoint;
import app.model.EventType;
import app.model.IncidentPlace;
import app.model.ItemIncident;
import app.model.Region;
import app.model.SectorInfo;
import app.model2.LabelInfo;
import app.model2.Sector;
import app.overlay.AppDataHelper;
import session.SessionUser;
import app.util.LogUtil;

import kotlin.collections.CollectionsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Holds ItemIncident objects; every read casts to ItemIncident, so any other element type fails
    * with ClassCastException at view-type lookup or bind.
    */
   public ArrayList items;
   public ClickCallback emptyBinding;
   /**
    * Assigned from the parent in onCreateViewHolder, so it is only set once a holder has been
    * created; binding reads it to build AppDataHelper and the progress spinners.
    */
   public Context context;
   // The same context under the name the audio error listener reads (set with it).
   public Context mcontext;
   /**
    * Replaced on every bind with a freshly loaded user; its role decides which location rules
    * apply.
    */
   public SessionUser sessionUser;
   public MediaPlayer mediaPlayer;

   /**
    * Empties the backing list and redraws; nothing is fetched here, so the list stays empty until
    * the caller adds items again.
    */
   public final void clearAndReload() {
      this.items.clear();
      // A full change notification is used because the removed range is not reported item by item.
      this.notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      // Placeholder entries with a null id count as rows too.
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      int viewType;
      // A null id marks a placeholder entry (type 1), which onCreateViewHolder turns into the
      // empty layout; any entry with an id (type 0) gets the incident row.
      if (((ItemIncident)this.items.get(position)).id == null) {
         viewType = 1;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Every Throwable, including the checked ParseException from the date parse, is caught and
      // rethrown through sneakyThrow, so this override needs no throws clause.
      try {
         // Placeholder holders fall through untouched; only incident rows have anything to bind.
         if (holder instanceof ConstraintViewHolder) {
            ConstraintViewHolder viewHolder = (ConstraintViewHolder) holder;
            ReportAdapter adapter = viewHolder.adapter;
            IncidentRowBinding clBinding = viewHolder.binding;
            // Reloaded for each row so the role check below sees the currently stored user.
            adapter.sessionUser = (new AppDataHelper(adapter.context)).loadUser();

            // Holders are recycled, so image cards from the previous item are removed before new
            // ones are added.
            clBinding.imageContainer.removeAllViews();
            List type1Regions = ((ItemIncident) adapter.items.get(position)).images;
            Iterable asReversed2;
            if (type1Regions != null) {
               // Only the first five URLs are shown; a null list adds no cards and leaves the
               // container empty.
               asReversed2 = CollectionsKt.take(type1Regions, 5);
            } else {
               asReversed2 = null;
            }

            int i2 = 0;

            if (asReversed2 != null) {
               for (Object type2Region : asReversed2) {
                  // Guards against the counter wrapping negative; with at most five items it runs
                  // 0 to 4.
                  if (i2 < 0) {
                     throw new ArithmeticException("Index overflow has happened.");
                  }
                  String type1Region = (String) type2Region;

                  // Create CardView programmatically
                  CardView cardView = new CardView(clBinding.root.getContext());
                  CardView cardView2 = cardView;
                  // Each card is 80dp square, converted to pixels by screen density, e.g. 80 × 2.0
                  // = 160 px on a density-2 screen.
                  FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                          (int) (80 * clBinding.root.getContext().getResources().getDisplayMetrics().density),
                          (int) (80 * clBinding.root.getContext().getResources().getDisplayMetrics().density)
                  );
                  // Offsets are raw pixels that grow with the index, so cards overlap diagonally
                  // in the FrameLayout: the third card (i2 = 2) sits 40 px from the left and 30 px
                  // from the top, and later cards draw above earlier ones.
                  cardParams.setMargins(i2 * 20, i2 * 15, 8, 0);
                  cardView2.setLayoutParams(cardParams);
                  cardView2.setRadius(20f);
                  cardView2.setCardElevation(8f);
                  cardView2.setUseCompatPadding(true);

                  // Create ImageView programmatically
                  ShapeableImageView imageView = new ShapeableImageView(clBinding.root.getContext());
                  ShapeableImageView imageView2 = imageView;
                  FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                          FrameLayout.LayoutParams.MATCH_PARENT,
                          FrameLayout.LayoutParams.MATCH_PARENT
                  );
                  imageView2.setLayoutParams(imageParams);
                  imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                  // The image corners match the card's 20 px radius so the picture follows the
                  // card's rounded shape.
                  ShapeAppearanceModel.Builder imageShapeAppearanceModel = imageView2.getShapeAppearanceModel().toBuilder();
                  imageShapeAppearanceModel.setAllCornerSizes(20f);
                  imageView2.setShapeAppearanceModel(imageShapeAppearanceModel.build());
                  imageView2.setStrokeWidth(1.5f);
                  imageView2.setStrokeColor(ColorStateList.valueOf(Color.GRAY));

                  // A new spinner is built for each image and shown as the Glide placeholder until
                  // the URL loads; the error drawable replaces it if loading fails.
                  CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(adapter.context);
                  circularProgressDrawable.setColorSchemeColors(Color.parseColor("#00A426"));
                  circularProgressDrawable.setStrokeWidth(10.0f);
                  circularProgressDrawable.setCenterRadius(30.0f);
                  circularProgressDrawable.start();

                  RequestBuilder<Drawable> requestBuilder = Glide.with(clBinding.root.getContext()).load(type1Region).placeholder(circularProgressDrawable).error(2131165486);
                  // Glide loads asynchronously, so the card is added to the container before the
                  // image arrives.
                  requestBuilder.into(imageView2);
                  cardView2.addView(imageView2);
                  clBinding.imageContainer.addView(cardView2);

                  i2++;
               }
            }

            // When eventType is null the title is not set at all, so a recycled row keeps whatever
            // title it showed before.
            if (((ItemIncident) adapter.items.get(position)).eventType != null) {
               TextView textView = clBinding.titleText;
               // String.valueOf turns a Java null into the text "null", so this test treats a
               // missing incidentName and one stored as the literal "null" alike;
               // regularReportName is tried next, then the event name alone.
               if (!String.valueOf(((ItemIncident) adapter.items.get(position)).incidentName).equals("null")) {
                  EventType type1 = ((ItemIncident) adapter.items.get(position)).eventType;
                  // The event name, the separator and the report name go to LogUtil.setJoinedText
                  // together with the title view.
                  LogUtil.setJoinedText(type1 != null ? type1.name : null, " - ", ((ItemIncident) adapter.items.get(position)).incidentName, textView);
               } else if (!String.valueOf(((ItemIncident) adapter.items.get(position)).regularReportName).equals("null")) {
                  EventType type1 = ((ItemIncident) adapter.items.get(position)).eventType;
                  LogUtil.setJoinedText(type1 != null ? type1.name : null, " - ", ((ItemIncident) adapter.items.get(position)).regularReportName, textView);
               } else {
                  EventType type1 = ((ItemIncident) adapter.items.get(position)).eventType;
                  textView.setText(type1 != null ? type1.name : null);
               }
            }

            // Indoor roles take the location from the checkpoint or the building event,
            // other roles from the incident place or the sector
            if (!Objects.equals(adapter.sessionUser.role, "security-indoor") && !Objects.equals(adapter.sessionUser.role, "kapok-indoor")) {
               EventType event = ((ItemIncident) adapter.items.get(position)).eventType;
               IncidentPlace incidentPlace;
               SectorInfo sectorInfo;

               // A checkpoint scan shows region, sector and checkpoint names joined by " - ";
               // StringBuilder appends any missing part as the text "null", e.g. "null - null - A"
               // when only the checkpoint is known.
               if (Objects.equals(event != null ? event.name : null, "CHECKPOINT SCAN")) {
                  TextView type1 = clBinding.locationText;
                  StringBuilder type2 = new StringBuilder();
                  incidentPlace = ((ItemIncident) adapter.items.get(position)).incidentPlace;

                  Region region = null;
                  if (incidentPlace != null && incidentPlace.sectorInfo != null) {
                     region = incidentPlace.sectorInfo.region;
                  }

                  Checkpoint checkpointLocal = ((ItemIncident) adapter.items.get(position)).checkpoint;

                  type1.setText(type2.append(region != null ? region.name : null)
                          .append(" - ")
                          .append(incidentPlace != null && (sectorInfo = incidentPlace.sectorInfo) != null ? sectorInfo.name : null)
                          .append(" - ")
                          .append(checkpointLocal != null ? checkpointLocal.name : null)
                          .toString());
               } else if (((ItemIncident) adapter.items.get(position)).sector != null) {
                  // With a sector present, a usable regionLabel is shown after regionName;
                  // otherwise the sector's label name comes before the sector name.
                  if (!String.valueOf(((ItemIncident) adapter.items.get(position)).regionLabel).equals("null")) {
                     LogUtil.setJoinedText(((ItemIncident) adapter.items.get(position)).regionName, " - ", ((ItemIncident) adapter.items.get(position)).regionLabel, clBinding.locationText);
                  } else {
                     Sector sector = ((ItemIncident) adapter.items.get(position)).sector;
                     String finalSectorName = null;
                     if (sector != null) {
                        LabelInfo sectorLabel = sector.label;
                        if (sectorLabel != null) {
                           finalSectorName = sectorLabel.name;
                        }
                     }

                     Sector labelSector = ((ItemIncident) adapter.items.get(position)).sector;
                     LogUtil.setJoinedText(finalSectorName, " - ", labelSector != null ? labelSector.name : null, clBinding.locationText);
                  }
               } else {
                  // IF REGION LABEL IS NOT NULL SET AS SIGNATURE
                  if (!String.valueOf(((ItemIncident) adapter.items.get(position)).regionLabel).equals("null")) {
                     LogUtil.setJoinedText(((ItemIncident) adapter.items.get(position)).regionName, " - ", ((ItemIncident) adapter.items.get(position)).regionLabel, clBinding.locationText);
                  } else {
                     // IF REGION LABEL IS NULL SET WITEL NAME - SECTOR NAME AS SIGNATURE
                     IncidentPlace incidentPlaceLocal = ((ItemIncident) adapter.items.get(position)).incidentPlace;
                     // The incident place's sector supplies both parts; a part is null when the
                     // place, sector or region is missing.
                     SectorInfo sectorInfo2 = incidentPlaceLocal != null ? incidentPlaceLocal.sectorInfo : null;

                     LogUtil.setJoinedText(sectorInfo2 != null && sectorInfo2.region != null ? sectorInfo2.region.name : null, " - ", sectorInfo2 != null ? sectorInfo2.name : null, clBinding.locationText);
                  }
               }
            } else {
               // Indoor roles: checkpoint scans read the checkpoint, while every other event reads
               // the building event and the region fields.
               EventType event2 = ((ItemIncident) adapter.items.get(position)).eventType;
               String eventName;
               if (event2 != null) {
                  eventName = event2.name;
               } else {
                  eventName = null;
               }

               if (eventName != null && eventName.equals("CHECKPOINT SCAN")) {
                  // A usable eventLabel follows the checkpoint name; without one, the checkpoint's
                  // building name is used instead.
                  if (!String.valueOf(((ItemIncident) adapter.items.get(position)).eventLabel).equals("null")) {
                     Checkpoint checkpointLocal = ((ItemIncident) adapter.items.get(position)).checkpoint;
                     LogUtil.setJoinedText(checkpointLocal != null ? checkpointLocal.name : null, " - ", ((ItemIncident) adapter.items.get(position)).eventLabel, clBinding.locationText);
                  } else {
                     Checkpoint checkpoint = ((ItemIncident) adapter.items.get(position)).checkpoint;
                     String checkpointName = checkpoint != null ? checkpoint.name : null;
                     checkpoint = ((ItemIncident) adapter.items.get(position)).checkpoint;
                     BuildingEvent checkpointBuilding = null;
                     if (checkpoint != null) {
                        checkpointBuilding = checkpoint.building;
                     }

                     LogUtil.setJoinedText(checkpointName, " - ", checkpointBuilding != null ? checkpointBuilding.name : null, clBinding.locationText);
                  }
               } else {
                  // REGULAR REPORT, INCIDENT and any other event
                  // Check if building region has valid data (not "null" and not "-")
                  BuildingEvent buildingEventType1 = ((ItemIncident) adapter.items.get(position)).buildingEvent;
                  String buildingRegionName = null;
                  if (buildingEventType1 != null && buildingEventType1.region != null) {
                     buildingRegionName = buildingEventType1.region.name;
                  }

                  // Objects.equals matches only the literal strings, so a Java null region name
                  // (no building event, no region, or a null name) counts as valid and takes Case
                  // 1.
                  boolean hasBuildingRegion = !Objects.equals(buildingRegionName, "null");
                  boolean hasBuildingRegionValidLabel = !Objects.equals(buildingRegionName, "-");

                  if (hasBuildingRegion && hasBuildingRegionValidLabel) {
                     // Case 1: building region is set
                     if (!String.valueOf(((ItemIncident) adapter.items.get(position)).eventLabel).equals("null")) {
                        // With an eventLabel present, a regionName that is Java null, "null" or
                        // "-" falls back to the building's area name in front of the label.
                        if (String.valueOf(((ItemIncident) adapter.items.get(position)).regionName).equals("null")
                                || String.valueOf(((ItemIncident) adapter.items.get(position)).regionName).equals("-")) {
                           // If region name is invalid, take the building event's area
                           buildingEventType1 = ((ItemIncident) adapter.items.get(position)).buildingEvent;
                           String regionLabel = null;
                           if (buildingEventType1 != null && buildingEventType1.area != null) {
                              regionLabel = buildingEventType1.area.name;
                           }
                           LogUtil.setJoinedText(regionLabel, " - ", ((ItemIncident) adapter.items.get(position)).eventLabel, clBinding.locationText);
                        } else {
                           // Use region name and event label with valid data
                           LogUtil.setJoinedText(((ItemIncident) adapter.items.get(position)).regionName, " - ", ((ItemIncident) adapter.items.get(position)).eventLabel, clBinding.locationText);
                        }
                     } else {
                        // Without an eventLabel, Case 1 shows the building's region name followed
                        // by the building name.
                        buildingEventType1 = ((ItemIncident) adapter.items.get(position)).buildingEvent;
                        String buildingLabel = null;
                        if (buildingEventType1 != null && buildingEventType1.region != null) {
                           buildingLabel = buildingEventType1.region.name;
                        }
                        buildingEventType1 = ((ItemIncident) adapter.items.get(position)).buildingEvent;
                        String mainLabel = null;
                        if (buildingEventType1 != null) {
                           mainLabel = buildingEventType1.name;
                        }
                        LogUtil.setJoinedText(buildingLabel, " - ", mainLabel, clBinding.locationText);
                     }

                  } else {  // Case 2: building region name is "null" or "-"
                     // The eventLabel handling here matches Case 1; the two cases differ only when
                     // the label is missing.
                     if (!String.valueOf(((ItemIncident) adapter.items.get(position)).eventLabel).equals("null")) {
                        // Prioritize the regular region name over the building event's area
                        if (String.valueOf(((ItemIncident) adapter.items.get(position)).regionName).equals("null")
                                || String.valueOf(((ItemIncident) adapter.items.get(position)).regionName).equals("-")) {
                           buildingEventType1 = ((ItemIncident) adapter.items.get(position)).buildingEvent;
                           String regionLabel = null;
                           if (buildingEventType1 != null && buildingEventType1.area != null) {
                              regionLabel = buildingEventType1.area.name;
                           }
                           LogUtil.setJoinedText(regionLabel, " - ", ((ItemIncident) adapter.items.get(position)).eventLabel, clBinding.locationText);

                        } else {
                           // Use region name and event label with valid data
                           LogUtil.setJoinedText(((ItemIncident) adapter.items.get(position)).regionName, " - ", ((ItemIncident) adapter.items.get(position)).eventLabel, clBinding.locationText);
                        }

                     } else {  // Event label is missing
                        // Without a label, the area name (when regionName is unusable) or
                        // regionName comes before the building name.
                        if (String.valueOf(((ItemIncident) adapter.items.get(position)).regionName).equals("null")
                                || String.valueOf(((ItemIncident) adapter.items.get(position)).regionName).equals("-")) {
                           // Use the building event's area as fallback for the region as well
                           buildingEventType1 = ((ItemIncident) adapter.items.get(position)).buildingEvent;
                           String regionLabel = null;
                           if (buildingEventType1 != null && buildingEventType1.area != null) {
                              regionLabel = buildingEventType1.area.name;
                           }
                           buildingEventType1 = ((ItemIncident) adapter.items.get(position)).buildingEvent;
                           String mainLabel = null;
                           if (buildingEventType1 != null) {
                              mainLabel = buildingEventType1.name;
                           }
                           LogUtil.setJoinedText(regionLabel, " - ", mainLabel, clBinding.locationText);
                        } else {
                           buildingEventType1 = ((ItemIncident) adapter.items.get(position)).buildingEvent;
                           LogUtil.setJoinedText(((ItemIncident) adapter.items.get(position)).regionName, " - ", buildingEventType1 != null ? buildingEventType1.name : null, clBinding.locationText);
                        }
                     }
                  }
               }
            }

            // NOTES
            TextView textView = clBinding.notesText;
            // Only the literal string "null" hides the notes; a Java null notes value leaves the
            // view visible with empty text.
            if (!Objects.equals(((ItemIncident) adapter.items.get(position)).notes, "null")) {
               textView.setVisibility(View.VISIBLE);
               textView.setText(((ItemIncident) adapter.items.get(position)).notes);
            } else {
               textView.setVisibility(View.GONE);
            }

            // OUTDOOR & INDOOR ICON CHANGED
            MaterialButton placeTypeButton = clBinding.placeTypeButton;
            // The indoor flag picks one of two icon resources for the place-type button.
            if (((ItemIncident) adapter.items.get(position)).indoor) {
               placeTypeButton.setIconResource(2131165394);
            } else {
               placeTypeButton.setIconResource(2131165385);
            }

            // BUTTON LOKASI LOGIC
            MaterialButton locationButton = clBinding.locationButton;
            // The same literal "null" test as the notes: the location button shows for any other
            // longitude value, including Java null.
            if (!Objects.equals(((ItemIncident) adapter.items.get(position)).longitude, "null")) {
               locationButton.setVisibility(View.VISIBLE);
            } else {
               locationButton.setVisibility(View.GONE);
            }

            // PLAY LOGIC
            MaterialButton playButton = clBinding.playButton;
            // Audio follows the same rule, so the play button shows unless audio is the literal
            // "null".
            if (!Objects.equals(((ItemIncident) adapter.items.get(position)).audio, "null")) {
               playButton.setVisibility(View.VISIBLE);
            } else {
               playButton.setVisibility(View.GONE);
            }

            // PAUSE LOGIC
            MaterialButton pauseButton = clBinding.pauseButton;
            // Every bind hides pause again, so a recycled row does not carry over the pause state
            // of its previous item.
            pauseButton.setVisibility(View.GONE);

            // RESPOND LOGIC
            MaterialButton respondButton = clBinding.respondButton;
            if (!Objects.equals(((ItemIncident) adapter.items.get(position)).response, "null")) {
               respondButton.setVisibility(View.VISIBLE);
            } else {
               respondButton.setVisibility(View.GONE);
            }

            // CALCULATE TIME DIFFERENCE AND FORMAT DATE
            String v = ((ItemIncident) adapter.items.get(position)).createdAt;
            // A null createdAt throws NullPointerException here, which the catch block rethrows.
            Objects.requireNonNull(v);
            Date startTime = Calendar.getInstance().getTime();

            // PARSE CREATE AT DATE
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            // The trailing 'Z' marks the timestamp as UTC
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // The text must match the pattern exactly, with milliseconds and a literal Z; a
            // mismatch throws ParseException, which is rethrown through the catch.
            Date createdDate = utcFormat.parse(v);
            // ✅ Format ulang waktu sesuai zona waktu lokal Android
            SimpleDateFormat localFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
            localFormat.setTimeZone(TimeZone.getDefault()); // Gunakan zona waktu HP pengguna

            // Elapsed milliseconds since creation, split into separate units: 90 minutes
            // (5,400,000 ms) gives days 0, hours 1, minutes 30.
            long timeDifference = startTime.getTime() - createdDate.getTime();
            long days = timeDifference / (24 * 60 * 60 * 1000);
            long hours = (timeDifference % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long minutes = (timeDifference % (60 * 60 * 1000)) / (60 * 1000);

            // Under one minute shows "Baru saja", under one hour shows minutes, and under one day
            // shows whole hours, so the 90-minute example shows "1 jam yang lalu"; a day or more
            // shows the local date and time. A createdAt ahead of the device clock gives negative
            // counts that truncate toward zero, so 30 s ahead still shows "Baru saja" and 90
            // minutes ahead shows "-1 jam yang lalu".
            if (days == 0 && hours == 0 && minutes == 0) {
               String diff = "Baru saja";
               clBinding.timeText.setText(diff);
            } else if (days == 0 && hours == 0) {
               String diff = minutes + " menit yang lalu";
               clBinding.timeText.setText(diff);
            } else if (days == 0) {
               String diff = hours + " jam yang lalu";
               clBinding.timeText.setText(diff);
            } else {
               clBinding.timeText.setText(localFormat.format(createdDate));
            }

            // Each listener keeps the position captured at bind time; mode 0 is attached to the
            // play button and mode 1 to the whole row.
            playButton.setOnClickListener(new IncidentClickListener(adapter, position, 0));
            clBinding.root.setOnClickListener(new IncidentClickListener(adapter, position, 1));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Stored here so binding code, which has no parent view, can reach a context; mcontext
      // mirrors it.
      this.context = parent.getContext();
      this.mcontext = this.context;
      // Type 0 from getItemViewType is the incident row; every other type gets the placeholder
      // layout.
      if (viewType == 0) {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493166, parent, false);
         // missingId always holds the ID currently being looked up, so as soon as one lookup
         // returns null the nested checks stop and the exception below names that first missing
         // view.
         int missingId = 2131296394;
         MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(itemView, 2131296394);
         if (firstButton != null) {
            missingId = 2131296398;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(itemView, 2131296398);
            if (secondButton != null) {
               missingId = 2131296408;
               MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(itemView, 2131296408);
               if (thirdButton != null) {
                  missingId = 2131296409;
                  MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(itemView, 2131296409);
                  if (fourthButton != null) {
                     missingId = 2131296412;
                     MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(itemView, 2131296412);
                     if (fifthButton != null) {
                        missingId = 2131296514;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, 2131296514);
                        if (cardView != null) {
                           missingId = 2131296633;
                           FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(itemView, 2131296633);
                           if (imageContainer != null) {
                              missingId = 2131297517;
                              TextView firstText = (TextView) ViewBindings.findChildViewById(itemView, 2131297517);
                              if (firstText != null) {
                                 missingId = 2131297587;
                                 TextView secondText = (TextView) ViewBindings.findChildViewById(itemView, 2131297587);
                                 if (secondText != null) {
                                    missingId = 2131297623;
                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(itemView, 2131297623);
                                    if (thirdText != null) {
                                       missingId = 2131297667;
                                       TextView fourthText = (TextView) ViewBindings.findChildViewById(itemView, 2131297667);
                                       if (fourthText != null) {
                                          // All eleven views were found, and they are passed to
                                          // the binding in the order they were looked up.
                                          IncidentRowBinding itemBinding = new IncidentRowBinding((ConstraintLayout) itemView, firstButton, secondButton, thirdButton, fourthButton, fifthButton, imageContainer, firstText, secondText, thirdText, fourthText);
                                          return new ConstraintViewHolder(this, itemBinding);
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

         // Reached only when a required child was not found; the ID is resolved to its resource
         // name for the message.
         String resourceName = itemView.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // Placeholder rows have no fields to fill, and onBindViewHolder skips them.
         NoDataItemBinding emptyLayout = NoDataItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         return new EmptyViewHolder((LinearLayout) emptyLayout.root);
      }
   }

   // Rethrows checked exceptions such as ParseException without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original Throwable leaves unchanged whether
      // it is checked or not; the RuntimeException return type only lets callers write "throw
      // sneakyThrow(...)" so the compiler sees that branch end.
      throw (T) thrown;
   }
}
