package id.co.obvolor.mybirawasuperapps.dso_security.database;

import dao.AdjustmentListBinding;

import storage.LocalDatabase;

/**
 * This database has a single DAO, draftDao; DraftDatabase_Impl implements it.
 */
public abstract class DraftDatabase extends LocalDatabase {
    public abstract AdjustmentListBinding draftDao();

}
