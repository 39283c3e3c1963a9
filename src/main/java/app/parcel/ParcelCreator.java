/*
 * Acts as a single Parcelable.Creator for many unrelated types, choosing what to rebuild from a
 * kind number fixed at construction. createFromParcel reads fields in the exact order each type's
 * writer emitted them, so any change to a writer must be mirrored in its branch here. Nested
 * values are rebuilt either inline through another type's CREATOR, or through readParcelable when
 * a class name was written. newArray switches on the same kind so arrays match the objects
 * produced, and kind 29 or any number without its own case falls through to the ShiftHour branch.
 */
package app.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import widget.ByteFlagState;
import widget.AddressViewModel;

import state.RangeState;
import state.ArrayRangeState;
import state.ListRangeState;

import app.model.BuildingEvent;
import app.model.Checkpoint;
import app.model.EventType;
import app.model.Incident;
import app.model.ItemIncident;
import app.model.SectorInfo;
import app.model.SubmitWorker;
import app.model.IncidentPlace;
import app.model.IncidentType;
import app.model.Region;

import app.model2.Area;
import app.model2.Sector;

import app.user.Profile;

import app.sop.SopDocumentItem;

import report.ReportAttachment;
import report.ReportRecord;

import listing.ListItem;

import numbers.NumberTriple;

import app.location.AddressResult;

import result.CompositeResult;
import result.FlagInfo;
import result.TextDetails;

import app.shift.ShiftHour;
import app.shift.ShiftSchedule;

import reader.ParcelReader;

import draft.DraftRefreshAction;

import checks.Checks;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed per instance; each Parcelable's CREATOR passes its own number, e.g. VersionItem uses 0
     * and PageResult uses 30.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared by all branches: most use it as a list loop index, while kind 23 relies on its
        // initial 0 as the default for header field 1.
        int i = 0;
        switch (this.kind) {
            case 0:
                Checks.checkParameterIsNotNull("parcel", parcel);
                // Nullable Integers follow one convention throughout: an int marker, 0 for null,
                // otherwise a second int holding the value. The boolean is true for any nonzero
                // int.
                return new VersionItem(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 1:
                Checks.checkParameterIsNotNull("parcel", parcel);
                // Same opening pattern as kind 0: nullable id, a string, a nonzero-int boolean,
                // then one more string.
                return new SopDocumentItem(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() != 0, parcel.readString());
            case 2:
                Checks.checkParameterIsNotNull("parcel", parcel);
                Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList arrayList = null;
                // List layout is a presence marker, a count, then the items; a 0 marker leaves the
                // list null rather than empty, and a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                if (parcel.readInt() != 0) {
                    int readInt = parcel.readInt();
                    arrayList = new ArrayList(readInt);
                    for (i = 0; i != readInt; i++) {
                        arrayList.add(SopDocumentItem.CREATOR.createFromParcel(parcel));
                    }
                }
                // These trailing reads sit inside the argument list but still run in stream order,
                // because Java evaluates arguments left to right.
                return new PageResult(valueOf, arrayList, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 3:
                AddressViewModel addressViewModel = new AddressViewModel();
                addressViewModel.value = parcel.readInt();
                return addressViewModel;
            case 4:
                // The constructor receives the parcel before the flag byte is read, so anything it
                // reads lies earlier in the stream than the flag.
                ByteFlagState byteFlagState = new ByteFlagState(parcel);
                byteFlagState.flag = parcel.readByte() != 0;
                return byteFlagState;
            case 5:
                RangeState rangeState = new RangeState();
                rangeState.position = parcel.readInt();
                rangeState.offset = parcel.readInt();
                // Only the exact value 1 gives true here, unlike the nonzero test used elsewhere;
                // a stored 2 reads back as false.
                rangeState.fromEnd = parcel.readInt() == 1;
                return rangeState;
            case 6:
                ArrayRangeState arrayRangeState = new ArrayRangeState();
                arrayRangeState.position = parcel.readInt();
                arrayRangeState.direction = parcel.readInt();
                arrayRangeState.flagged = parcel.readInt() == 1;
                // This count is written separately from readIntArray's own length prefix, and
                // readIntArray throws when the two differ; for a zero or negative count no array
                // is read and offsets is not assigned here.
                int readInt4 = parcel.readInt();
                if (readInt4 > 0) {
                    parcel.readIntArray(arrayRangeState.offsets = new int[readInt4]);
                }
                return arrayRangeState;
            case 7:
                ListRangeState listRangeState = new ListRangeState();
                listRangeState.position = parcel.readInt();
                listRangeState.secondPosition = parcel.readInt();
                int readInt5 = parcel.readInt();
                // The counts are kept on the object as well as used to size the arrays.
                listRangeState.offsetCount = readInt5;
                if (readInt5 > 0) {
                    parcel.readIntArray(listRangeState.offsets = new int[readInt5]);
                }
                int readInt6 = parcel.readInt();
                listRangeState.entryCount = readInt6;
                if (readInt6 > 0) {
                    parcel.readIntArray(listRangeState.entries = new int[readInt6]);
                }
                listRangeState.firstFlag = parcel.readInt() == 1;
                listRangeState.secondFlag = parcel.readInt() == 1;
                listRangeState.thirdFlag = parcel.readInt() == 1;
                // readArrayList restores each element with its written class, resolved through
                // ArrayRangeState's class loader.
                listRangeState.items = parcel.readArrayList(ArrayRangeState.class.getClassLoader());
                return listRangeState;
            case 8:
                Checks.checkParameterIsNotNull("parcel", parcel);
                // Both Region values are nested inline behind their own presence markers and
                // decoded through Region.CREATOR, so Region's writer must emit no class name.
                return new BuildingEvent(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Region.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Region.CREATOR.createFromParcel(parcel));
            case 9:
                Checks.checkParameterIsNotNull("parcel", parcel);
                Integer valueOf2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String readString = parcel.readString();
                BuildingEvent buildingEvent = null;
                // A 0 marker leaves the event null; otherwise its fields follow inline.
                if (parcel.readInt() != 0) {
                    buildingEvent = BuildingEvent.CREATOR.createFromParcel(parcel);
                }
                return new Checkpoint(valueOf2, readString, buildingEvent);
            case 10:
                Checks.checkParameterIsNotNull("parcel", parcel);
                return new EventType(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 11:
                Checks.checkParameterIsNotNull("parcel", parcel);
                Integer valueOf3 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList arrayList2 = null;
                if (parcel.readInt() != 0) {
                    int readInt2 = parcel.readInt();
                    ArrayList arrayList3 = new ArrayList(readInt2);
                    for (i = 0; i != readInt2; i++) {
                        // Unlike the inline lists of kinds 2 and 30, each entry here carries its
                        // class name, so readParcelable resolves it through Incident's class
                        // loader.
                        arrayList3.add(parcel.readParcelable(Incident.class.getClassLoader()));
                    }
                    arrayList2 = arrayList3;
                }
                return new Incident(valueOf3, arrayList2, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 12:
                Checks.checkParameterIsNotNull("parcel", parcel);
                // Every read must line up one-to-one with ItemIncident's writer; the trailing
                // nested objects are read with their class names and cast, so a mismatched type
                // throws ClassCastException.
                return new ItemIncident(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (IncidentPlace) parcel.readParcelable(ItemIncident.class.getClassLoader()), (EventType) parcel.readParcelable(ItemIncident.class.getClassLoader()), (Checkpoint) parcel.readParcelable(ItemIncident.class.getClassLoader()), (SubmitWorker) parcel.readParcelable(ItemIncident.class.getClassLoader()), (BuildingEvent) parcel.readParcelable(ItemIncident.class.getClassLoader()), (Sector) parcel.readParcelable(ItemIncident.class.getClassLoader()));
            case 13:
                Checks.checkParameterIsNotNull("parcel", parcel);
                return new SectorInfo(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : Region.CREATOR.createFromParcel(parcel));
            case 14:
                Checks.checkParameterIsNotNull("parcel", parcel);
                Integer valueOf4 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Profile profile = null;
                if (parcel.readInt() != 0) {
                    profile = Profile.CREATOR.createFromParcel(parcel);
                }
                return new SubmitWorker(valueOf4, profile);
            case 15:
                Checks.checkParameterIsNotNull("parcel", parcel);
                // Two independent optionals, each behind its own marker: a SectorInfo first, then
                // a BuildingEvent.
                return new IncidentPlace(parcel.readInt() == 0 ? null : SectorInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : BuildingEvent.CREATOR.createFromParcel(parcel));
            case 16:
                Checks.checkParameterIsNotNull("parcel", parcel);
                return new IncidentType(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 17:
                Checks.checkParameterIsNotNull("parcel", parcel);
                return new Region(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 18:
                Checks.checkParameterIsNotNull("parcel", parcel);
                Integer valueOf5 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                ReportAttachment reportAttachment = null;
                if (parcel.readInt() != 0) {
                    reportAttachment = ReportAttachment.CREATOR.createFromParcel(parcel);
                }
                // The optional attachment is read before the string list because the stream puts
                // it first.
                return new ReportRecord(valueOf5, readString2, readString3, readString4, readString5, reportAttachment, parcel.createStringArrayList());
            case 19:
                Checks.checkParameterIsNotNull("parcel", parcel);
                return new ReportAttachment(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 20:
                Checks.checkParameterIsNotNull("parcel", parcel);
                return new ListItem(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 21:
                // As with kind 4, the constructor sees the parcel before the three ints are read.
                NumberTriple numberTriple = new NumberTriple(parcel);
                numberTriple.first = parcel.readInt();
                numberTriple.second = parcel.readInt();
                numberTriple.third = parcel.readInt();
                return numberTriple;
            case 22:
                Checks.checkParameterIsNotNull("parcel", parcel);
                AddressResult addressResult = new AddressResult();
                addressResult.address = parcel.readString();
                return addressResult;
            case 23:
                // Tag-based layout: validateObjectHeader gives the end position of this object and
                // each field carries its own header, so fields may come in any order and absent
                // ones keep the defaults set below.
                int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                ArrayList arrayList4 = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                String str8 = null;
                Uri uri = null;
                long j = 0;
                // A field id seen twice keeps its last value, since each case just overwrites its
                // local.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = parcel.readInt();
                    // The low 16 bits of the header hold the field id
                    switch ((char) readHeader) {
                        case 1:
                            // Field 1 lands in i, which stays 0 if the field is absent; j likewise
                            // defaults to 0 and every object field to null.
                            i = ParcelReader.readInt(parcel, readHeader);
                            break;
                        case 2:
                            str = ParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            str2 = ParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            str3 = ParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            str4 = ParcelReader.createString(parcel, readHeader);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                            break;
                        case 7:
                            str5 = ParcelReader.createString(parcel, readHeader);
                            break;
                        case 8:
                            j = ParcelReader.readLong(parcel, readHeader);
                            break;
                        case 9:
                            str6 = ParcelReader.createString(parcel, readHeader);
                            break;
                        case 10:
                            arrayList4 = ParcelReader.createTypedList(parcel, readHeader, Scope.CREATOR);
                            break;
                        case 11:
                            str7 = ParcelReader.createString(parcel, readHeader);
                            break;
                        case 12:
                            str8 = ParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            // Unrecognised ids are skipped using their header, so extra fields in
                            // the stream do not derail the reads that follow.
                            ParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList4, str7, str8);
            case 24:
                Checks.checkParameterIsNotNull("parcel", parcel);
                // Each optional part has its own marker, so either may be absent independently of
                // the other.
                return new CompositeResult(parcel.readInt() == 0 ? null : FlagInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : TextDetails.CREATOR.createFromParcel(parcel));
            case 25:
                Checks.checkParameterIsNotNull("parcel", parcel);
                return new TextDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 26:
                Checks.checkParameterIsNotNull("parcel", parcel);
                return new FlagInfo(parcel.readInt() != 0);
            case 27:
                int validateObjectHeader2 = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int readHeader2 = parcel.readInt();
                    // Only field id 2 is kept, as a Bundle; every other id is skipped, and the
                    // Bundle stays null if id 2 never appears.
                    if ((char) readHeader2 != 2) {
                        ParcelReader.skipUnknownField(parcel, readHeader2);
                    } else {
                        bundle = ParcelReader.createBundle(parcel, readHeader2);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader2);
                return new DraftRefreshAction(bundle);
            case 28:
                Checks.checkParameterIsNotNull("parcel", parcel);
                // The Area comes first behind its own marker, then the entries use the usual
                // marker, count, items layout.
                Area area = parcel.readInt() == 0 ? null : Area.CREATOR.createFromParcel(parcel);
                ArrayList arrayList5 = null;
                if (parcel.readInt() != 0) {
                    int readInt3 = parcel.readInt();
                    arrayList5 = new ArrayList(readInt3);
                    for (i = 0; i != readInt3; i++) {
                        // Each entry is read by a creator of kind 29, which has no case of its own
                        // and so reaches the default ShiftHour branch; entries are inline with no
                        // class name.
                        arrayList5.add(new ParcelCreator(29).createFromParcel(parcel));
                    }
                }
                return new ShiftSchedule(area, arrayList5);
            case 30:
                // PageResult: the VersionItems follow their count inline, with no class name.
                Checks.checkParameterIsNotNull("parcel", parcel);
                Integer currentPage = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList versions = null;
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    versions = new ArrayList(count);
                    for (i = 0; i != count; i++) {
                        versions.add(VersionItem.CREATOR.createFromParcel(parcel));
                    }
                }
                // lastPage goes into a local before total, matching PageResult's write order; for
                // example the int stream 1,2,0,1,5,0 reads as currentPage 2, no list, lastPage 5,
                // no total.
                Integer lastPage = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                return new PageResult(currentPage, versions, lastPage, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            // Reached by kind 29, used for ShiftSchedule entries, and by any kind without its own
            // case; the final boolean is any nonzero int.
            default:
                Checks.checkParameterIsNotNull("parcel", parcel);
                Integer valueOf6 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                return new ShiftHour(valueOf6, readString6, readString7, readString8, flag);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new VersionItem[i];
            case 1:
                return new SopDocumentItem[i];
            case 2:
                return new PageResult[i];
            case 3:
                return new AddressViewModel[i];
            case 4:
                return new ByteFlagState[i];
            case 5:
                return new RangeState[i];
            case 6:
                return new ArrayRangeState[i];
            case 7:
                return new ListRangeState[i];
            case 8:
                return new BuildingEvent[i];
            case 9:
                return new Checkpoint[i];
            case 10:
                return new EventType[i];
            case 11:
                return new Incident[i];
            case 12:
                return new ItemIncident[i];
            case 13:
                return new SectorInfo[i];
            case 14:
                return new SubmitWorker[i];
            case 15:
                return new IncidentPlace[i];
            case 16:
                return new IncidentType[i];
            case 17:
                return new Region[i];
            case 18:
                return new ReportRecord[i];
            case 19:
                return new ReportAttachment[i];
            case 20:
                return new ListItem[i];
            case 21:
                return new NumberTriple[i];
            case 22:
                return new AddressResult[i];
            case 23:
                return new GoogleSignInAccount[i];
            case 24:
                return new CompositeResult[i];
            case 25:
                return new TextDetails[i];
            case 26:
                return new FlagInfo[i];
            case 27:
                return new DraftRefreshAction[i];
            case 28:
                return new ShiftSchedule[i];
            case 30:
                return new PageResult[i];
            default:
                return new ShiftHour[i];
        }
    }
}
