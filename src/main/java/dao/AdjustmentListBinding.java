/*
 * Maps Draft objects to and from rows of draft_table with raw SQLite statements on the draft
 * database. Writes, meaning the insert and both deletes, compile a statement, bind it, run it
 * inside a transaction and then close it. Reads run a query and build one Draft per cursor row.
 * The image list passes through DraftConverters in both directions, so the stored text must stay
 * readable by the matching converter.
 */
package dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.draft.Draft;

import id.co.obvolor.mybirawasuperapps.dso_security.database.DraftConverters;
import id.co.obvolor.mybirawasuperapps.dso_security.database.DraftDatabase;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Draft DAO over draft_table: insert, list (oldest first), find, delete one, delete all.
 */
public final class AdjustmentListBinding {
    /**
     * Binding is by position, so this column order must match the values array in insertDraft
     * entry by entry. The id column is not listed, so the table supplies it on insert.
     */
    private static final String COLUMNS = "`type`,`idTour`,`gmt`,`longitude`,`latitude`,`location`,`idCheckpoint`,"
            + "`namaCheckpoint`,`idEventType`,`notes`,`idBuilding`,`namaBuilding`,`idSector`,`namaSector`,`idIncident`,"
            + "`namaIncident`,`idLaporan`,`namaLaporan`,`dateSubmit`,`dateIncident`,`dateMaxIncident`,`sto_plaza`,"
            + "`location_details`,`type_alpro`,`capacity`,`unit`,`loss`,`complainant_details`,`status_details`,"
            + "`type_disasters`,`human_resource_arrangements`,`required_logistics`,`budget_estimates`,`insurance_claim`,"
            + "`imageIncident`,`voicePath`,`timestamp`";

    public final DraftDatabase __db;

    public AdjustmentListBinding(DraftDatabase db) {
        this.__db = db;
    }

    /** Stores a draft under a new id and returns that id. */
    public long insertDraft(Draft d) {
        SupportSQLiteStatement st = __db.compileStatement("INSERT INTO `draft_table` (" + COLUMNS
                + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // There are 37 values for the 37 placeholders. The casts make idTour and idEventType bind
        // as integers.
        Object[] values = {d.type, (long) d.idTour, d.gmt, d.longitude, d.latitude, d.location, d.idCheckpoint,
                d.namaCheckpoint, (long) d.idEventType, d.notes, d.idBuilding, d.namaBuilding, d.idSector, d.namaSector,
                d.idIncident, d.namaIncident, d.idLaporan, d.namaLaporan, d.dateSubmit, d.dateIncident, d.dateMaxIncident,
                d.stoPlaza, d.locationDetails, d.typeAlpro, d.capacity, d.unit, d.loss, d.complainantDetails,
                d.statusDetails, d.typeDisasters, d.humanResourceArrangements, d.requiredLogistics, d.budgetEstimates,
                d.insuranceClaim, DraftConverters.fromArrayList(d.imageIncident), d.voicePath, d.timestamp};
        // The SQLite type comes from the Java value: null binds NULL, any Number binds through
        // longValue, and everything else binds its toString text.
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v == null) {
                // Statement parameters are 1-based, so values[i] goes to placeholder i + 1.
                st.bindNull(i + 1);
            } else if (v instanceof Number) {
                st.bindLong(i + 1, ((Number) v).longValue());
            } else {
                st.bindString(i + 1, v.toString());
            }
        }
        // If executeInsert throws, setTransactionSuccessful is skipped, and endTransaction rolls
        // the insert back.
        __db.beginTransaction();
        try {
            long id = st.executeInsert();
            __db.setTransactionSuccessful();
            return id;
        } finally {
            // The nested finally closes the statement even when endTransaction itself throws.
            try {
                __db.endTransaction();
            } finally {
                closeQuietly(st);
            }
        }
    }

    /**
     * Ascending id gives the insertion order, oldest first. getDrafts returns this same list.
     */
    public List<Draft> getAllDrafts() {
        return query("SELECT * FROM draft_table ORDER BY id ASC", new Object[0]);
    }

    public List<Draft> getDrafts() {
        return getAllDrafts();
    }

    public Draft getDraft(long id) {
        // Returns the first matching row, or null when no row has that id.
        List<Draft> list = query("SELECT * FROM draft_table WHERE id = ?", new Object[]{id});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns the number of rows removed, which is 0 when no draft has that id.
     */
    public int deleteDraft(long id) {
        return update("DELETE FROM draft_table WHERE id = ?", id);
    }

    public int deleteAllDrafts() {
        return update("DELETE FROM draft_table", null);
    }

    /**
     * A null id means the SQL has no placeholder, as in deleteAllDrafts, so nothing is bound.
     */
    private int update(String sql, Long id) {
        SupportSQLiteStatement st = __db.compileStatement(sql);
        if (id != null) {
            st.bindLong(1, id);
        }
        __db.beginTransaction();
        try {
            int rows = st.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            try {
                __db.endTransaction();
            } finally {
                closeQuietly(st);
            }
        }
    }

    /**
     * Only IOException is swallowed, so a close failure cannot replace the result or an exception
     * already leaving the caller.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private List<Draft> query(String sql, Object[] args) {
        ArrayList<Draft> result = new ArrayList<>();
        // The cursor is closed in finally even when a column lookup or the Draft constructor
        // throws.
        Cursor c = __db.query(sql, args);
        try {
            while (c.moveToNext()) {
                // Nullable columns go through str and integer so that SQL NULL stays null. id,
                // idTour, idEventType and timestamp are read directly as numbers. A missing column
                // makes getColumnIndexOrThrow throw.
                result.add(new Draft(c.getLong(c.getColumnIndexOrThrow("id")), str(c, "type"), c.getInt(c.getColumnIndexOrThrow("idTour")),
                        str(c, "gmt"), str(c, "longitude"), str(c, "latitude"), str(c, "location"), integer(c, "idCheckpoint"),
                        str(c, "namaCheckpoint"), c.getInt(c.getColumnIndexOrThrow("idEventType")), str(c, "notes"),
                        integer(c, "idBuilding"), str(c, "namaBuilding"), integer(c, "idSector"), str(c, "namaSector"),
                        integer(c, "idIncident"), str(c, "namaIncident"), integer(c, "idLaporan"), str(c, "namaLaporan"),
                        str(c, "dateSubmit"), str(c, "dateIncident"), str(c, "dateMaxIncident"), str(c, "sto_plaza"),
                        str(c, "location_details"), str(c, "type_alpro"), str(c, "capacity"), str(c, "unit"), str(c, "loss"),
                        str(c, "complainant_details"), str(c, "status_details"), str(c, "type_disasters"),
                        str(c, "human_resource_arrangements"), str(c, "required_logistics"), str(c, "budget_estimates"),
                        str(c, "insurance_claim"), DraftConverters.toArrayList(str(c, "imageIncident")), str(c, "voicePath"),
                        c.getLong(c.getColumnIndexOrThrow("timestamp"))));
            }
        } finally {
            c.close();
        }
        return result;
    }

    /**
     * Checks isNull first so a NULL column yields null instead of whatever getString returns.
     */
    private static String str(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getString(i);
    }

    /**
     * Boxing into Integer keeps NULL distinct from a stored 0.
     */
    private static Integer integer(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getInt(i);
    }
}
