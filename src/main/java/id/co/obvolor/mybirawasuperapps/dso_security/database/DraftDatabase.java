package id.co.obvolor.mybirawasuperapps.dso_security.database;

import dao.AdjustmentListBinding;

import androidx.room.RoomDatabase;

/**
 * Room database whose one abstract method supplies the AdjustmentListBinding DAO.
 */
public abstract class DraftDatabase extends RoomDatabase {
    public abstract AdjustmentListBinding draftDao();

}
