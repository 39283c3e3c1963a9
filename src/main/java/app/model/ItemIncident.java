/*
 * Carries one incident report with its text fields, coordinates, media references and nested
 * records, and moves it between Android components as a Parcel. The constructor stores
 * thirty-seven primary values and then fills a second set of alias fields from the same arguments,
 * and extra getters expose some values under a second name. equals, hashCode, toString and
 * writeToParcel go over the primary fields only, in the constructor's order, so the aliases never
 * affect identity, text or the parceled form.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.model2.Sector;
import app.parcel.ParcelCreator;
import app.util.LogUtil;
import checks.Checks;

import java.util.List;

/**
 * Every field is final, but the constructor stores the caller's lists directly, so later changes
 * to those lists show through here.
 */
public final class ItemIncident implements Parcelable {
   /**
    * Reading is delegated to a shared ParcelCreator built with 12; it must take values in exactly
    * the order writeToParcel emits them.
    */
   public static final Parcelable.Creator<ItemIncident> CREATOR = new ParcelCreator(12);
   /**
    * Boxed so a missing id stays null; parceled as a lone 0 in that case.
    */
   public final Integer id;
   public final String notes;
   public final String buildingNameEvent;
   public final String sectorNameEvent;
   public final String witelNameEvent;
   /**
    * Boxed like id and parceled with the same 0 or flag-1 scheme.
    */
   public final Integer incidentId;
   public final String incidentName;
   public final String regularReportName;
   public final String timeIncident;
   public final String longitude;
   public final String latitude;
   public final String createdAt;
   public final String updateAt;
   /**
    * Primitive, so it has no null case; parceled as int 1 or 0.
    */
   public final boolean isIndoor;
   public final String respondName;
   public final String respondNote;
   /**
    * Stored as the caller's list, shared with images and returned by getImages; may be null, which
    * writeStringList handles.
    */
   public final List<String> evidentImage;
   public final String evidentVoice;
   public final String typeDisasters;
   public final String humanResourceArrangements;
   public final String requiredLogistics;
   public final String budgetEstimates;
   public final String insuranceClaim;
   public final String stoPlaza;
   public final String locationDetails;
   public final String typeAlpro;
   public final String capacity;
   public final String unit;
   public final String loss;
   public final String complainantDetails;
   public final String statusDetails;
   /**
    * Shared with incidentPlace and returned by both getTour and getPlace.
    */
   public final IncidentPlace tour;
   public final EventType eventType;
   public final Checkpoint checkpoint;
   public final SubmitWorker submitWorker;
   public final BuildingEvent building;
   /**
    * Parceled through writeParcelable like the other nested records, and written last.
    */
   public final Sector sector;
   // Second names the list adapter reads some fields by; each holds the same value.
   public final String regionName;
   /**
    * regionName above is filled from witelNameEvent and this one from sectorNameEvent; none of
    * these alias fields take part in equals, hashCode, toString or writeToParcel.
    */
   public final String regionLabel;
   /**
    * Filled from buildingNameEvent.
    */
   public final String eventLabel;
   /**
    * Same object as building.
    */
   public final BuildingEvent buildingEvent;
   /**
    * Same object as tour.
    */
   public final IncidentPlace incidentPlace;
   /**
    * Same list reference as evidentImage, not a copy.
    */
   public final List<String> images;
   /**
    * Copy of isIndoor.
    */
   public final boolean indoor;
   /**
    * Filled from evidentVoice.
    */
   public final String audio;
   /**
    * Filled from respondName, not respondNote.
    */
   public final String response;

   /**
    * Takes the primary values in the same order that equals, hashCode, toString and writeToParcel
    * use, so a new field has to go into all five at the same position. Nothing is checked here, so
    * any reference argument may be null.
    */
   public ItemIncident(Integer id, String notes, String buildingNameEvent, String sectorNameEvent, String witelNameEvent, Integer incidentId, String incidentName, String regularReportName, String timeIncident, String longitude, String latitude, String createdAt, String updateAt, boolean isIndoor, String respondName, String respondNote, List<String> evidentImage, String evidentVoice, String typeDisasters
  , String humanResourceArrangements, String requiredLogistics, String budgetEstimates, String insuranceClaim, String stoPlaza, String locationDetails, String typeAlpro, String capacity, String unit, String loss, String complainantDetails, String statusDetails, IncidentPlace tour, EventType eventType, Checkpoint checkpoint, SubmitWorker submitWorker, BuildingEvent building, Sector sector) {
      this.id = id;
      this.notes = notes;
      this.buildingNameEvent = buildingNameEvent;
      this.sectorNameEvent = sectorNameEvent;
      this.witelNameEvent = witelNameEvent;
      this.incidentId = incidentId;
      this.incidentName = incidentName;
      this.regularReportName = regularReportName;
      this.timeIncident = timeIncident;
      this.longitude = longitude;
      this.latitude = latitude;
      this.createdAt = createdAt;
      this.updateAt = updateAt;
      this.isIndoor = isIndoor;
      this.respondName = respondName;
      this.respondNote = respondNote;
      this.evidentImage = evidentImage;
      this.evidentVoice = evidentVoice;
      this.typeDisasters = typeDisasters;
      this.humanResourceArrangements = humanResourceArrangements;
      this.requiredLogistics = requiredLogistics;
      this.budgetEstimates = budgetEstimates;
      this.insuranceClaim = insuranceClaim;
      this.stoPlaza = stoPlaza;
      this.locationDetails = locationDetails;
      this.typeAlpro = typeAlpro;
      this.capacity = capacity;
      this.unit = unit;
      this.loss = loss;
      this.complainantDetails = complainantDetails;
      this.statusDetails = statusDetails;
      this.tour = tour;
      this.eventType = eventType;
      this.checkpoint = checkpoint;
      this.submitWorker = submitWorker;
      this.building = building;
      this.sector = sector;
      // Aliases come from the same parameters as their primary fields, and because every field is
      // final each alias keeps matching its primary field for the object's lifetime.
      this.regionName = witelNameEvent;
      this.regionLabel = sectorNameEvent;
      this.eventLabel = buildingNameEvent;
      this.buildingEvent = building;
      this.incidentPlace = tour;
      this.images = evidentImage;
      this.indoor = isIndoor;
      this.audio = evidentVoice;
      this.response = respondName;
   }

   /**
    * These getters return the stored references as they are, with no copy or null check.
    */
   public final BuildingEvent getBuilding() {
      return this.building;
   }

   public final String getBuildingNameEvent() {
      return this.buildingNameEvent;
   }

   public final Checkpoint getCheckpoint() {
      return this.checkpoint;
   }

   public final EventType getEventType() {
      return this.eventType;
   }

   public final String getLatitude() {
      return this.latitude;
   }

   public final Sector getSector() {
      return this.sector;
   }

   public final IncidentPlace getTour() {
      return this.tour;
   }

   public final String getWitelNameEvent() {
      return this.witelNameEvent;
   }

   // Second names the detail screen reads these fields by; the texts may be missing (null).
   public final List<String> getImages() {
      // Returns the stored list itself, so a caller that changes it also changes images.
      return this.evidentImage;
   }

   @Nullable
   public final String getTypeDetail() {
      // Exposes incidentName under the name the detail screen uses.
      return this.incidentName;
   }

   @Nullable
   public final String getTypeDescription() {
      // Exposes regularReportName.
      return this.regularReportName;
   }

   public final boolean getIndoor() {
      return this.isIndoor;
   }

   public final IncidentPlace getPlace() {
      // Same value as getTour.
      return this.tour;
   }

   @Nullable
   public final String getBuildingName() {
      // Same value as getBuildingNameEvent.
      return this.buildingNameEvent;
   }

   @Nullable
   public final String getWitelName() {
      // Same value as getWitelNameEvent.
      return this.witelNameEvent;
   }

   @Nullable
   public final String getSectorName() {
      // Returns sectorNameEvent; unlike the building and witel names, it has no second getter.
      return this.sectorNameEvent;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Compares the primary fields in declaration order and returns false at the first mismatch;
    * alias fields are skipped because each repeats a primary field. isIndoor, the one primitive,
    * is compared with != instead of Checks.areEqual.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemIncident)) {
         return false;
      } else {
         if (!Checks.areEqual(this.id, ((ItemIncident)other).id)) {
            return false;
         } else if (!Checks.areEqual(this.notes, ((ItemIncident)other).notes)) {
            return false;
         } else if (!Checks.areEqual(this.buildingNameEvent, ((ItemIncident)other).buildingNameEvent)) {
            return false;
         } else if (!Checks.areEqual(this.sectorNameEvent, ((ItemIncident)other).sectorNameEvent)) {
            return false;
         } else if (!Checks.areEqual(this.witelNameEvent, ((ItemIncident)other).witelNameEvent)) {
            return false;
         } else if (!Checks.areEqual(this.incidentId, ((ItemIncident)other).incidentId)) {
            return false;
         } else if (!Checks.areEqual(this.incidentName, ((ItemIncident)other).incidentName)) {
            return false;
         } else if (!Checks.areEqual(this.regularReportName, ((ItemIncident)other).regularReportName)) {
            return false;
         } else if (!Checks.areEqual(this.timeIncident, ((ItemIncident)other).timeIncident)) {
            return false;
         } else if (!Checks.areEqual(this.longitude, ((ItemIncident)other).longitude)) {
            return false;
         } else if (!Checks.areEqual(this.latitude, ((ItemIncident)other).latitude)) {
            return false;
         } else if (!Checks.areEqual(this.createdAt, ((ItemIncident)other).createdAt)) {
            return false;
         } else if (!Checks.areEqual(this.updateAt, ((ItemIncident)other).updateAt)) {
            return false;
         } else if (this.isIndoor != ((ItemIncident)other).isIndoor) {
            return false;
         } else if (!Checks.areEqual(this.respondName, ((ItemIncident)other).respondName)) {
            return false;
         } else if (!Checks.areEqual(this.respondNote, ((ItemIncident)other).respondNote)) {
            return false;
         } else if (!Checks.areEqual(this.evidentImage, ((ItemIncident)other).evidentImage)) {
            return false;
         } else if (!Checks.areEqual(this.evidentVoice, ((ItemIncident)other).evidentVoice)) {
            return false;
         } else if (!Checks.areEqual(this.typeDisasters, ((ItemIncident)other).typeDisasters)) {
            return false;
         } else if (!Checks.areEqual(this.humanResourceArrangements, ((ItemIncident)other).humanResourceArrangements)) {
            return false;
         } else if (!Checks.areEqual(this.requiredLogistics, ((ItemIncident)other).requiredLogistics)) {
            return false;
         } else if (!Checks.areEqual(this.budgetEstimates, ((ItemIncident)other).budgetEstimates)) {
            return false;
         } else if (!Checks.areEqual(this.insuranceClaim, ((ItemIncident)other).insuranceClaim)) {
            return false;
         } else if (!Checks.areEqual(this.stoPlaza, ((ItemIncident)other).stoPlaza)) {
            return false;
         } else if (!Checks.areEqual(this.locationDetails, ((ItemIncident)other).locationDetails)) {
            return false;
         } else if (!Checks.areEqual(this.typeAlpro, ((ItemIncident)other).typeAlpro)) {
            return false;
         } else if (!Checks.areEqual(this.capacity, ((ItemIncident)other).capacity)) {
            return false;
         } else if (!Checks.areEqual(this.unit, ((ItemIncident)other).unit)) {
            return false;
         } else if (!Checks.areEqual(this.loss, ((ItemIncident)other).loss)) {
            return false;
         } else if (!Checks.areEqual(this.complainantDetails, ((ItemIncident)other).complainantDetails)) {
            return false;
         } else if (!Checks.areEqual(this.statusDetails, ((ItemIncident)other).statusDetails)) {
            return false;
         } else if (!Checks.areEqual(this.tour, ((ItemIncident)other).tour)) {
            return false;
         } else if (!Checks.areEqual(this.eventType, ((ItemIncident)other).eventType)) {
            return false;
         } else if (!Checks.areEqual(this.checkpoint, ((ItemIncident)other).checkpoint)) {
            return false;
         } else if (!Checks.areEqual(this.submitWorker, ((ItemIncident)other).submitWorker)) {
            return false;
         } else if (!Checks.areEqual(this.building, ((ItemIncident)other).building)) {
            return false;
         } else if (!Checks.areEqual(this.sector, ((ItemIncident)other).sector)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Builds a 31-based fold over the primary fields in the same order equals uses, each null
    * reference counting as 0; int overflow simply wraps, which only scrambles the value further.
    * With every reference null, the result is the isIndoor term alone, multiplied by 31 once for
    * each of the 23 fields after it.
    */
   public int hashCode() {
      Integer idValue = this.id;
      int idHash;
      if (idValue == null) {
         idHash = 0;
      } else {
         idHash = idValue.hashCode();
      }
      String text = this.notes;
      int notesHash;
      if (text == null) {
         notesHash = 0;
      } else {
         notesHash = text.hashCode();
      }
      text = this.buildingNameEvent;
      int buildingNameEventHash;
      if (text == null) {
         buildingNameEventHash = 0;
      } else {
         buildingNameEventHash = text.hashCode();
      }
      text = this.sectorNameEvent;
      int sectorNameEventHash;
      if (text == null) {
         sectorNameEventHash = 0;
      } else {
         sectorNameEventHash = text.hashCode();
      }
      text = this.witelNameEvent;
      int witelNameEventHash;
      if (text == null) {
         witelNameEventHash = 0;
      } else {
         witelNameEventHash = text.hashCode();
      }
      Integer incidentIdValue = this.incidentId;
      int incidentIdHash;
      if (incidentIdValue == null) {
         incidentIdHash = 0;
      } else {
         incidentIdHash = incidentIdValue.hashCode();
      }
      text = this.incidentName;
      int incidentNameHash;
      if (text == null) {
         incidentNameHash = 0;
      } else {
         incidentNameHash = text.hashCode();
      }
      text = this.regularReportName;
      int regularReportNameHash;
      if (text == null) {
         regularReportNameHash = 0;
      } else {
         regularReportNameHash = text.hashCode();
      }
      text = this.timeIncident;
      int timeIncidentHash;
      if (text == null) {
         timeIncidentHash = 0;
      } else {
         timeIncidentHash = text.hashCode();
      }
      text = this.longitude;
      int longitudeHash;
      if (text == null) {
         longitudeHash = 0;
      } else {
         longitudeHash = text.hashCode();
      }
      text = this.latitude;
      int latitudeHash;
      if (text == null) {
         latitudeHash = 0;
      } else {
         latitudeHash = text.hashCode();
      }
      text = this.createdAt;
      int createdAtHash;
      if (text == null) {
         createdAtHash = 0;
      } else {
         createdAtHash = text.hashCode();
      }
      text = this.updateAt;
      int updateAtHash;
      if (text == null) {
         updateAtHash = 0;
      } else {
         updateAtHash = text.hashCode();
      }
      // Boolean.hashCode yields 1231 for true and 1237 for false, so the flag always adds a
      // nonzero term even when every other field is null.
      int isIndoorHash = Boolean.hashCode(this.isIndoor);
      text = this.respondName;
      int respondNameHash;
      if (text == null) {
         respondNameHash = 0;
      } else {
         respondNameHash = text.hashCode();
      }
      text = this.respondNote;
      int respondNoteHash;
      if (text == null) {
         respondNoteHash = 0;
      } else {
         respondNoteHash = text.hashCode();
      }
      // The list hash changes with element order as well as content.
      List imageList = this.evidentImage;
      int evidentImageHash;
      if (imageList == null) {
         evidentImageHash = 0;
      } else {
         evidentImageHash = imageList.hashCode();
      }
      text = this.evidentVoice;
      int evidentVoiceHash;
      if (text == null) {
         evidentVoiceHash = 0;
      } else {
         evidentVoiceHash = text.hashCode();
      }
      text = this.typeDisasters;
      int typeDisastersHash;
      if (text == null) {
         typeDisastersHash = 0;
      } else {
         typeDisastersHash = text.hashCode();
      }
      text = this.humanResourceArrangements;
      int humanResourceArrangementsHash;
      if (text == null) {
         humanResourceArrangementsHash = 0;
      } else {
         humanResourceArrangementsHash = text.hashCode();
      }
      text = this.requiredLogistics;
      int requiredLogisticsHash;
      if (text == null) {
         requiredLogisticsHash = 0;
      } else {
         requiredLogisticsHash = text.hashCode();
      }
      text = this.budgetEstimates;
      int budgetEstimatesHash;
      if (text == null) {
         budgetEstimatesHash = 0;
      } else {
         budgetEstimatesHash = text.hashCode();
      }
      text = this.insuranceClaim;
      int insuranceClaimHash;
      if (text == null) {
         insuranceClaimHash = 0;
      } else {
         insuranceClaimHash = text.hashCode();
      }
      text = this.stoPlaza;
      int stoPlazaHash;
      if (text == null) {
         stoPlazaHash = 0;
      } else {
         stoPlazaHash = text.hashCode();
      }
      text = this.locationDetails;
      int locationDetailsHash;
      if (text == null) {
         locationDetailsHash = 0;
      } else {
         locationDetailsHash = text.hashCode();
      }
      text = this.typeAlpro;
      int typeAlproHash;
      if (text == null) {
         typeAlproHash = 0;
      } else {
         typeAlproHash = text.hashCode();
      }
      text = this.capacity;
      int capacityHash;
      if (text == null) {
         capacityHash = 0;
      } else {
         capacityHash = text.hashCode();
      }
      text = this.unit;
      int unitHash;
      if (text == null) {
         unitHash = 0;
      } else {
         unitHash = text.hashCode();
      }
      text = this.loss;
      int lossHash;
      if (text == null) {
         lossHash = 0;
      } else {
         lossHash = text.hashCode();
      }
      text = this.complainantDetails;
      int complainantDetailsHash;
      if (text == null) {
         complainantDetailsHash = 0;
      } else {
         complainantDetailsHash = text.hashCode();
      }
      text = this.statusDetails;
      int statusDetailsHash;
      if (text == null) {
         statusDetailsHash = 0;
      } else {
         statusDetailsHash = text.hashCode();
      }

      // Nested records add whatever their own hashCode returns; EventType, Checkpoint and
      // BuildingEvent fold their fields the same 31-based way.
      IncidentPlace tourValue = this.tour;
      int tourHash;
      if (tourValue == null) {
         tourHash = 0;
      } else {
         tourHash = tourValue.hashCode();
      }

      EventType eventTypeHashCode = this.eventType;
      int eventTypeHash;
      if (eventTypeHashCode == null) {
         eventTypeHash = 0;
      } else {
         eventTypeHash = eventTypeHashCode.hashCode();
      }

      Checkpoint checkpointHashCode = this.checkpoint;
      int checkpointHash;
      if (checkpointHashCode == null) {
         checkpointHash = 0;
      } else {
         checkpointHash = checkpointHashCode.hashCode();
      }

      SubmitWorker submitWorkerHashCode = this.submitWorker;
      int submitWorkerHash;
      if (submitWorkerHashCode == null) {
         submitWorkerHash = 0;
      } else {
         submitWorkerHash = submitWorkerHashCode.hashCode();
      }

      // building is the same object that the buildingEvent alias holds, so it is counted once.
      BuildingEvent buildingHashCode = this.building;
      int buildingHash;
      if (buildingHashCode == null) {
         buildingHash = 0;
      } else {
         buildingHash = buildingHashCode.hashCode();
      }

      Sector sectorHashCode = this.sector;
      int sectorHash = 0;
      if (sectorHashCode != null) {
         sectorHash = sectorHashCode.hashCode();
      }

      // Each step multiplies the running value by 31 and adds the next field's hash, so field
      // order matters: id hash 1 and notes hash 5 give 1*31+5 = 36 before buildingNameEvent is
      // folded in, while swapping them would give 5*31+1 = 156.
      return ((((( ((((( ((((( ((((( ((((( ((((( (((((
              idHash * 31 + notesHash) * 31 + buildingNameEventHash) * 31 + sectorNameEventHash) * 31
              + witelNameEventHash) * 31 + incidentIdHash) * 31 + incidentNameHash) * 31
              + regularReportNameHash) * 31 + timeIncidentHash) * 31 + longitudeHash) * 31
              + latitudeHash) * 31 + createdAtHash) * 31 + updateAtHash) * 31 + isIndoorHash) * 31
              + respondNameHash) * 31 + respondNoteHash) * 31 + evidentImageHash) * 31
              + evidentVoiceHash) * 31 + typeDisastersHash) * 31 + humanResourceArrangementsHash) * 31
              + requiredLogisticsHash) * 31 + budgetEstimatesHash) * 31 + insuranceClaimHash) * 31
              + stoPlazaHash) * 31 + locationDetailsHash) * 31 + typeAlproHash) * 31 + capacityHash) * 31
              + unitHash) * 31 + lossHash) * 31 + complainantDetailsHash) * 31 + statusDetailsHash) * 31
              + tourHash) * 31 + eventTypeHash) * 31 + checkpointHash) * 31 + submitWorkerHash) * 31
              + buildingHash) * 31 + sectorHash;
   }

   /**
    * Only the primary fields appear, under snake_case labels. Nested records print through their
    * own toString, so a building shows as BuildingEvent(id=..., name=..., ...).
    */
   public String toString() {
      return "ItemIncident(id=" + this.id + ", notes=" + this.notes + ", building_name_event=" + this.buildingNameEvent + ", sector_name_event=" + this.sectorNameEvent + ", witel_name_event=" + this.witelNameEvent + ", incident_id=" + this.incidentId + ", incident_name=" + this.incidentName + ", regular_report_name=" + this.regularReportName + ", time_incident=" + this.timeIncident + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", created_at=" + this.createdAt + ", update_at=" + this.updateAt + ", is_indoor=" + this.isIndoor + ", respond_name=" + this.respondName + ", respond_note=" + this.respondNote + ", evident_image=" + this.evidentImage + ", evident_voice=" + this.evidentVoice + ", type_disasters=" + this.typeDisasters + ", human_resource_arrangements=" + this.humanResourceArrangements + ", required_logistics=" + this.requiredLogistics + ", budget_estimates=" + this.budgetEstimates + ", insurance_claim=" + this.insuranceClaim + ", sto_plaza=" + this.stoPlaza + ", location_details=" + this.locationDetails + ", type_alpro=" + this.typeAlpro + ", capacity=" + this.capacity + ", unit=" + this.unit + ", loss=" + this.loss + ", complainant_details=" + this.complainantDetails + ", status_details=" + this.statusDetails + ", tour=" + this.tour + ", event_type=" + this.eventType + ", checkpoint=" + this.checkpoint + ", submit_worker=" + this.submitWorker + ", building=" + this.building + ", sector=" + this.sector + ")";
   }

   /**
    * The order of writes here is the wire format: inserting, removing or reordering one write
    * shifts every value after it for the reader. A null parcel fails the "dest" check before
    * anything is written.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      Checks.checkParameterNotNull("dest", parcel);
      // Boxed integers use a lone 0 for null, otherwise LogUtil.writeIntWithFlag with flag 1.
      Integer intValue = this.id;
      if (intValue == null) {
         parcel.writeInt(0);
      } else {
         LogUtil.writeIntWithFlag(parcel, 1, intValue);
      }

      // writeString accepts null, so text fields need no marker of their own.
      parcel.writeString(this.notes);
      parcel.writeString(this.buildingNameEvent);
      parcel.writeString(this.sectorNameEvent);
      parcel.writeString(this.witelNameEvent);
      intValue = this.incidentId;
      if (intValue == null) {
         parcel.writeInt(0);
      } else {
         LogUtil.writeIntWithFlag(parcel, 1, intValue);
      }

      // Text fields continue in declaration order, each occupying one string slot the reader must
      // take in turn.
      parcel.writeString(this.incidentName);
      parcel.writeString(this.regularReportName);
      parcel.writeString(this.timeIncident);
      parcel.writeString(this.longitude);
      parcel.writeString(this.latitude);
      parcel.writeString(this.createdAt);
      parcel.writeString(this.updateAt);
      // The boolean goes out as int 1 or 0, since it has no null case.
      int indoorFlag;
      if (this.isIndoor) {
         indoorFlag = 1;
      } else {
         indoorFlag = 0;
      }
      parcel.writeInt(indoorFlag);
      parcel.writeString(this.respondName);
      parcel.writeString(this.respondNote);
      // writeStringList handles a null list by itself, so no extra marker is written.
      parcel.writeStringList(this.evidentImage);
      parcel.writeString(this.evidentVoice);
      parcel.writeString(this.typeDisasters);
      parcel.writeString(this.humanResourceArrangements);
      parcel.writeString(this.requiredLogistics);
      parcel.writeString(this.budgetEstimates);
      parcel.writeString(this.insuranceClaim);
      parcel.writeString(this.stoPlaza);
      parcel.writeString(this.locationDetails);
      parcel.writeString(this.typeAlpro);
      parcel.writeString(this.capacity);
      parcel.writeString(this.unit);
      parcel.writeString(this.loss);
      parcel.writeString(this.complainantDetails);
      parcel.writeString(this.statusDetails);
      // Nested records go through writeParcelable, which stores each record's class name before
      // its fields and handles null itself. This differs from BuildingEvent and Checkpoint, which
      // write their nested values inline behind 0/1 markers.
      parcel.writeParcelable(this.tour, flags);
      parcel.writeParcelable(this.eventType, flags);
      parcel.writeParcelable(this.checkpoint, flags);
      parcel.writeParcelable(this.submitWorker, flags);
      parcel.writeParcelable(this.building, flags);
      // sector is the last value written, so it is also the last one the reader takes.
      parcel.writeParcelable(this.sector, flags);
   }
}
