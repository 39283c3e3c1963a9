/*
 * Rebuilds the app's Parcelable models from a Parcel, with kind choosing which model
 * createFromParcel builds and which array type newArray returns. Fields are read strictly in
 * sequence, so each helper (readInteger, present, readLabel, readProfile, readList,
 * readOptionalList) consumes exactly the ints it expects, and nested models are handed to their
 * own CREATOR at the current parcel position. Any kind without a case, including 22 and 23, makes
 * both methods throw IllegalArgumentException.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.draft.Draft;
import app.model2.Access;
import app.model2.AccessBuilding;
import app.model2.ActiveTour;
import app.model2.Area;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.DetailRef;
import app.model2.Group;
import app.model2.LabelInfo;
import app.model2.Me;
import app.model2.Post;
import app.model2.ProfileDate;
import app.model2.Sector;
import app.model2.Teammate;
import app.user.AccessUser;
import app.user.AddressViewModel;
import app.user.Apps;
import app.user.BuildingUser;
import app.user.DataUser;
import app.user.Profile;
import app.user.Security;
import app.user.Tms;

import tour.model.DataStartTour;
import tour.model.Member;
import tour.model.Pivot;
import tour.model.Tour;
import tour.model.Worker;

import java.util.ArrayList;

/**
 * The Parcelable.Creator of the app's models, one kind per class. Each kind reads the fields in
 * the order the class's writeToParcel writes them: a nullable Integer or nested model is a 0/1
 * marker followed by the value, a String is read as is.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and picks the branch in both methods, so one instance only builds one
     * model type.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Consumes a marker int, and a second int only when the marker is non-zero: ints 1, 42 give
     * Integer 42, while a lone 0 gives null and leaves the next field unread.
     */
    private static Integer readInteger(Parcel in) {
        return in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
    }

    /**
     * Any non-zero int counts as present, not only 1.
     */
    private static boolean present(Parcel in) {
        return in.readInt() != 0;
    }

    /**
     * When the marker is absent this returns null without consuming anything further; otherwise
     * LabelInfo.CREATOR reads from the current position.
     */
    private static LabelInfo readLabel(Parcel in) {
        return present(in) ? (LabelInfo) LabelInfo.CREATOR.createFromParcel(in) : null;
    }

    private static Profile readProfile(Parcel in) {
        return present(in) ? (Profile) Profile.CREATOR.createFromParcel(in) : null;
    }

    /** A list written as its size and the elements, with no presence marker. */
    private static ArrayList readList(Parcel in, Parcelable.Creator creator) {
        // A size of zero gives an empty list; a negative size makes the ArrayList constructor
        // throw IllegalArgumentException.
        int size = in.readInt();
        ArrayList list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            list.add(creator.createFromParcel(in));
        }
        return list;
    }

    /** A list written as a 0/1 marker, then its size and the elements. */
    private static ArrayList readOptionalList(Parcel in, Parcelable.Creator creator) {
        return present(in) ? readList(in, creator) : null;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 1:
                // Java evaluates arguments left to right, so the three labels are read in
                // constructor-parameter order.
                return new Access(readLabel(in), readLabel(in), readLabel(in));
            case 2: {
                LabelInfo area = readLabel(in);
                LabelInfo unit = readLabel(in);
                LabelInfo witel = readLabel(in);
                LabelInfo tro = readLabel(in);
                // Building has no helper, so its marker is checked inline; location, zone, sector
                // and subzone follow the building and are set as fields, not passed to the
                // constructor.
                Building building = present(in) ? (Building) Building.CREATOR.createFromParcel(in) : null;
                AccessBuilding access = new AccessBuilding(area, unit, witel, tro, building);
                access.location = readLabel(in);
                access.zone = readLabel(in);
                access.sector = readLabel(in);
                access.subzone = readLabel(in);
                return access;
            }
            case 3: {
                Integer tourId = readInteger(in);
                Integer workerId = readInteger(in);
                // ActiveTour is two nullable ids followed by an optional ProfileDate.
                ProfileDate tour = present(in) ? (ProfileDate) ProfileDate.CREATOR.createFromParcel(in) : null;
                return new ActiveTour(tourId, workerId, tour);
            }
            case 4:
                return new Area(readInteger(in), in.readString());
            case 5: {
                Integer id = readInteger(in);
                Integer areaId = readInteger(in);
                String name = in.readString();
                String longitude = in.readString();
                String latitude = in.readString();
                // The two readLabel calls inside this constructor run after latitude, and zone,
                // unit and location are then read in exactly this order.
                Building building = new Building(id, areaId, name, longitude, latitude, readLabel(in), readLabel(in));
                building.zone = readLabel(in);
                building.unit = readLabel(in);
                building.location = readLabel(in);
                return building;
            }
            case 6: {
                // Each list carries its own presence marker, so an absent list becomes null rather
                // than empty; the trailing int becomes the boolean, with any non-zero value
                // meaning true.
                ArrayList me = readOptionalList(in, Me.CREATOR);
                ArrayList teammate = readOptionalList(in, Teammate.CREATOR);
                ArrayList activeTour = readOptionalList(in, ActiveTour.CREATOR);
                return new DataStartMe(me, teammate, activeTour, in.readInt() != 0);
            }
            case 7: {
                String name = in.readString();
                Sector sector = present(in) ? (Sector) Sector.CREATOR.createFromParcel(in) : null;
                Group group = new Group(name, sector);
                // Post is read inline: when its marker is set, a fresh Post gets its label and
                // then its description; otherwise group.post is left as the Group constructor set
                // it.
                if (present(in)) {
                    group.post = new Post();
                    group.post.location = readLabel(in);
                    group.post.description = in.readString();
                }
                group.detail = present(in) ? (DetailRef) DetailRef.CREATOR.createFromParcel(in) : null;
                return group;
            }
            case 8: {
                Integer id = readInteger(in);
                Profile profile = readProfile(in);
                // Unlike kind 6, these lists have no presence marker and are never null; the
                // optional access sits between group and building.
                ArrayList group = readList(in, Group.CREATOR);
                Access access = present(in) ? (Access) Access.CREATOR.createFromParcel(in) : null;
                ArrayList building = readList(in, Building.CREATOR);
                ArrayList accessBuilding = readList(in, AccessBuilding.CREATOR);
                // Six strings go to the constructor, then eight more are set as schedule, shift
                // and period fields, fourteen strings in all after the lists.
                Me me = new Me(id, profile, group, access, building, accessBuilding, in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readString());
                me.scheduleName = in.readString();
                me.scheduleStart = in.readString();
                me.scheduleEnd = in.readString();
                me.shiftName = in.readString();
                me.shiftStart = in.readString();
                me.shiftEnd = in.readString();
                me.periodStart = in.readString();
                me.periodEnd = in.readString();
                return me;
            }
            case 9: {
                Integer id = readInteger(in);
                String name = in.readString();
                // The label is read inside the constructor call, before the optional area.
                Sector sector = new Sector(id, name, readLabel(in));
                sector.area = present(in) ? (Area) Area.CREATOR.createFromParcel(in) : null;
                return sector;
            }
            case 10: {
                Integer id = readInteger(in);
                String name = in.readString();
                DetailRef unit = present(in) ? (DetailRef) DetailRef.CREATOR.createFromParcel(in) : null;
                return new LabelInfo(id, name, unit);
            }
            case 11: {
                Integer id = readInteger(in);
                Integer workerId = readInteger(in);
                return new Teammate(id, workerId, readProfile(in));
            }
            case 12:
                return new ProfileDate(in.readString(), in.readString());
            case 13: {
                Integer id = readInteger(in);
                String name = in.readString();
                Area area = present(in) ? (Area) Area.CREATOR.createFromParcel(in) : null;
                return new DetailRef(id, name, area);
            }
            case 14:
                // Kinds 14, 15 and 16 read nothing from the parcel and return a new empty
                // instance.
                return new AddressViewModel();
            case 15:
                return new Security();
            case 16:
                return new Tms();
            case 17: {
                Tour tour = present(in) ? (Tour) Tour.CREATOR.createFromParcel(in) : null;
                Member member = present(in) ? (Member) Member.CREATOR.createFromParcel(in) : null;
                return new DataStartTour(tour, member);
            }
            case 18: {
                Integer id = readInteger(in);
                // isActive travels as an int, non-zero meaning true, and the workers list may be
                // null.
                boolean isActive = in.readInt() != 0;
                String createdAt = in.readString();
                return new Member(id, isActive, createdAt, readOptionalList(in, Worker.CREATOR));
            }
            case 19:
                return new Pivot(readInteger(in), readInteger(in));
            case 20:
                return new Tour(readInteger(in));
            case 21: {
                Integer id = readInteger(in);
                Pivot pivot = present(in) ? (Pivot) Pivot.CREATOR.createFromParcel(in) : null;
                return new Worker(id, pivot, readProfile(in));
            }
            case 24: {
                // id is a long, and idTour and idEventType are plain ints with no marker, unlike
                // the four nullable ids read with readInteger.
                long id = in.readLong();
                String type = in.readString();
                int idTour = in.readInt();
                String gmt = in.readString();
                String longitude = in.readString();
                String latitude = in.readString();
                String location = in.readString();
                Integer idCheckpoint = readInteger(in);
                String namaCheckpoint = in.readString();
                int idEventType = in.readInt();
                String notes = in.readString();
                Integer idBuilding = readInteger(in);
                String namaBuilding = in.readString();
                Integer idSector = readInteger(in);
                String namaSector = in.readString();
                Integer idIncident = readInteger(in);
                String namaIncident = in.readString();
                Integer idLaporan = readInteger(in);
                String namaLaporan = in.readString();
                // After the nineteen leading fields come sixteen strings, a string list from
                // createStringArrayList, one more string and a trailing long, all in constructor
                // order.
                return new Draft(id, type, idTour, gmt, longitude, latitude, location, idCheckpoint, namaCheckpoint,
                        idEventType, notes, idBuilding, namaBuilding, idSector, namaSector, idIncident, namaIncident,
                        idLaporan, namaLaporan, in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.createStringArrayList(), in.readString(), in.readLong());
            }
            case 25:
                return new AccessUser(readOptionalList(in, BuildingUser.CREATOR));
            case 26: {
                // Security and Tms carry only a marker; when it is set a new empty instance is
                // made without reading further, as in kinds 15 and 16.
                Security security = present(in) ? new Security() : null;
                Tms tms = present(in) ? new Tms() : null;
                return new Apps(security, tms);
            }
            case 27: {
                Integer id = readInteger(in);
                Integer areaId = readInteger(in);
                Area area = present(in) ? (Area) Area.CREATOR.createFromParcel(in) : null;
                return new BuildingUser(id, areaId, area);
            }
            case 28: {
                // The user part is marker-only like Security and Tms, while profile and apps are
                // read as nested models.
                AddressViewModel user = present(in) ? new AddressViewModel() : null;
                Profile profile = readProfile(in);
                Apps apps = present(in) ? (Apps) Apps.CREATOR.createFromParcel(in) : null;
                return new DataUser(user, profile, apps);
            }
            case 29: {
                // Four strings go to the constructor, then the nullable id and the username are
                // set as fields.
                Profile profile = new Profile(in.readString(), in.readString(), in.readString(), in.readString());
                profile.id = readInteger(in);
                profile.username = in.readString();
                return profile;
            }
            default:
                throw new IllegalArgumentException("Unknown parcelable kind " + this.kind);
        }
    }

    /**
     * Returns an array typed for the model that kind selects, so Parcel can fill arrays of it; the
     * kinds it accepts are the same as in createFromParcel.
     */
    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 1: return new Access[size];
            case 2: return new AccessBuilding[size];
            case 3: return new ActiveTour[size];
            case 4: return new Area[size];
            case 5: return new Building[size];
            case 6: return new DataStartMe[size];
            case 7: return new Group[size];
            case 8: return new Me[size];
            case 9: return new Sector[size];
            case 10: return new LabelInfo[size];
            case 11: return new Teammate[size];
            case 12: return new ProfileDate[size];
            case 13: return new DetailRef[size];
            case 14: return new AddressViewModel[size];
            case 15: return new Security[size];
            case 16: return new Tms[size];
            case 17: return new DataStartTour[size];
            case 18: return new Member[size];
            case 19: return new Pivot[size];
            case 20: return new Tour[size];
            case 21: return new Worker[size];
            case 24: return new Draft[size];
            case 25: return new AccessUser[size];
            case 26: return new Apps[size];
            case 27: return new BuildingUser[size];
            case 28: return new DataUser[size];
            case 29: return new Profile[size];
            default: throw new IllegalArgumentException("Unknown parcelable kind " + this.kind);
        }
    }
}
