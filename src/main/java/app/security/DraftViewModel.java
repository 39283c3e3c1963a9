package app.security;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import app.draft.Draft;
import dao.AdjustmentListBinding;

import id.co.obvolor.mybirawasuperapps.dso_security.database.DraftDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Offline report drafts kept in the Room database (draft_table). Reads post the current list to
 * dataLiveData / draftLiveData and its size to draftCount. The database allows main-thread calls,
 * as the screens call it directly.
 */
public final class DraftViewModel extends AndroidViewModel {
    public static final String DATABASE_NAME = "draft_database";
    private static volatile DraftDatabase database;

    public final String tag = DraftViewModel.class.getSimpleName();
    /** The draft DAO (read by screens as repository and as drafts). */
    public final AdjustmentListBinding repository;
    public final AdjustmentListBinding drafts;
    public final MutableLiveData<List<Draft>> dataLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Draft>> draftLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> draftCount = new MutableLiveData<>();
    public final MutableLiveData<String> syncError = new MutableLiveData<>();

    public DraftViewModel(Application application) {
        super(application);
        this.repository = getDatabase(application).draftDao();
        this.drafts = this.repository;
    }

    public static DraftDatabase getDatabase(Context context) {
        if (database == null) {
            synchronized (DraftViewModel.class) {
                if (database == null) {
                    database = Room.databaseBuilder(context.getApplicationContext(), DraftDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return database;
    }

    /** Posts every stored draft. */
    public void loadDrafts() {
        List<Draft> list = repository.getAllDrafts();
        dataLiveData.postValue(list);
        draftLiveData.postValue(list);
        draftCount.postValue(list.size());
    }

    public void loadDraft() {
        loadDrafts();
    }

    public void refresh() {
        loadDrafts();
    }

    public void reset() {
        loadDrafts();
    }

    /** Stores a draft and returns its new id. */
    public long saveDraft(Draft draft) {
        long id = repository.insertDraft(draft);
        loadDrafts();
        return id;
    }

    /** Deletes one draft at once; the returned Single carries the number of rows removed. */
    public Single<Integer> removeDraft(long id) {
        int rows = repository.deleteDraft(id);
        loadDrafts();
        return Single.just(rows);
    }

    public Single<Integer> deleteDraft(long id) {
        return removeDraft(id);
    }

    public Single<Integer> updateDraft(long id) {
        return removeDraft(id);
    }

    /** Drafts already found among the server's reports were sent: they are removed. */
    public void saveFilteredDrafts(List<Draft> sent) {
        for (Draft draft : sent) {
            repository.deleteDraft(draft.id);
        }
        loadDrafts();
    }

    /** Deletes every draft when subscribed (delete-all confirmation). */
    public Completable fetchDrafts() {
        return Completable.fromAction(this::deleteAllDrafts);
    }

    public void deleteAllDrafts() {
        repository.deleteAllDrafts();
        loadDrafts();
    }

    public void clearDrafts() {
        deleteAllDrafts();
    }
}
