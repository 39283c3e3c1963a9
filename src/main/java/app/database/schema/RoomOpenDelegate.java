/*
 * Supplies Room's open helper with the create, drop, open, pre-migration and schema-check steps
 * for two databases, choosing between them by the variant field that each constructor sets.
 * Variant 0 builds and checks seven job tables, six of them also linked by their key columns to
 * WorkSpec through cascading foreign keys, while any other variant builds and checks one
 * draft_table. For a fresh file Room runs createAllTables and then onCreate, runs onValidateSchema
 * to compare the live tables with the expected layout, and runs onOpen once the file is ready. The
 * database field links every step back to the owning instance, which the branches cast to its
 * concrete type.
 */
package app.database.schema;

import androidx.work.impl.WorkDatabase_Impl;

import id.co.obvolor.mybirawasuperapps.dso_security.database.DraftDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema delegate shared by the WorkManager database (variant 0) and the draft database (variant 1).
 */
public final class RoomOpenDelegate extends RoomOpenHelper.Delegate {

	/**
	 * Picks the schema branch in every method: 0 takes the job-table branch and any other value
	 * takes the draft branch. The constructors only ever store 0 or 1.
	 */
	public final int variant;

	/**
	 * Owning database, always set together with variant so that each branch's cast to
	 * WorkDatabase_Impl or DraftDatabase_Impl matches the object actually stored.
	 */
	public final RoomDatabase database;


	/**
	 * Schema version 1 is passed to the superclass; Room stores this number for the draft database
	 * and compares it with the file's version to decide whether to create, migrate or open.
	 */
	public RoomOpenDelegate(DraftDatabase_Impl draftDatabase_Impl) {
		super(1);
		variant = 1;
		database = draftDatabase_Impl;
	}

	/**
	 * Schema version 12 is passed to the superclass for the job database, and variant 0 routes
	 * every later call into the job-table branches.
	 */
	public RoomOpenDelegate(WorkDatabase_Impl workDatabase_Impl) {
		super(12);
		variant = 0;
		database = workDatabase_Impl;
	}

	@Override
	public final void createAllTables(SupportSQLiteDatabase sqlDatabase) {
		// Each branch uses IF NOT EXISTS throughout, so running it on a file that already holds
		// some of these tables or indexes adds only what is absent and raises no error.
		switch (variant) {
			case 0:
				// The foreign keys name WorkSpec before WorkSpec is created; SQLite accepts this
				// because a foreign key's target is only looked up when rows are written, not when
				// the table is declared.
				sqlDatabase.execSQL(
						"CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
				sqlDatabase.execSQL(
						"CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
				sqlDatabase.execSQL(
						"CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
				// Twenty-five columns with id as the single primary key; input_merger_class_name,
				// required_network_type and content_uri_triggers are the only columns that may
				// hold NULL, and onValidateSchema expects exactly this layout.
				sqlDatabase.execSQL(
						"CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
				sqlDatabase.execSQL(
						"CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
				sqlDatabase.execSQL(
						"CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
				sqlDatabase.execSQL(
						"CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
				sqlDatabase.execSQL(
						"CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
				sqlDatabase.execSQL(
						"CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
				sqlDatabase.execSQL(
						"CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
				sqlDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
				sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
				sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
				// Room's bookkeeping table that holds one row, with id 42, carrying the schema
				// identity hash; it is shared by both branches' layouts.
				sqlDatabase.execSQL(
						"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE keeps a single row at id 42, so running this again overwrites
				// the hash rather than adding a second row. Room reads the row on later opens to
				// detect a schema that no longer matches this code.
				sqlDatabase.execSQL(
						"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
				return;
			default:
				// Thirty-eight columns with an AUTOINCREMENT integer id, so SQLite gives new rows
				// increasing ids and does not reuse the ids of deleted rows; the nullable columns
				// here must match the false notNull flags in onValidateSchema.
				sqlDatabase.execSQL(
						"CREATE TABLE IF NOT EXISTS `draft_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `idTour` INTEGER NOT NULL, `gmt` TEXT NOT NULL, `longitude` TEXT NOT NULL, `latitude` TEXT NOT NULL, `location` TEXT NOT NULL, `idCheckpoint` INTEGER, `namaCheckpoint` TEXT, `idEventType` INTEGER NOT NULL, `notes` TEXT NOT NULL, `idBuilding` INTEGER, `namaBuilding` TEXT, `idSector` INTEGER, `namaSector` TEXT, `idIncident` INTEGER, `namaIncident` TEXT, `idLaporan` INTEGER, `namaLaporan` TEXT, `dateSubmit` TEXT, `dateIncident` TEXT, `dateMaxIncident` TEXT NOT NULL, `sto_plaza` TEXT NOT NULL, `location_details` TEXT NOT NULL, `type_alpro` TEXT NOT NULL, `capacity` TEXT NOT NULL, `unit` TEXT NOT NULL, `loss` TEXT NOT NULL, `complainant_details` TEXT NOT NULL, `status_details` TEXT NOT NULL, `type_disasters` TEXT NOT NULL, `human_resource_arrangements` TEXT NOT NULL, `required_logistics` TEXT NOT NULL, `budget_estimates` TEXT NOT NULL, `insurance_claim` TEXT NOT NULL, `imageIncident` TEXT NOT NULL, `voicePath` TEXT, `timestamp` INTEGER NOT NULL)");
				sqlDatabase.execSQL(
						"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Same bookkeeping row as the job branch but with the draft schema's own hash
				// literal, so each database checks only against its own layout.
				sqlDatabase.execSQL(
						"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2526382b777e4c85cf9f4f06c3ab374')");
		}
	}

	/**
	 * Drops only the tables this schema created; room_master_table is left in place. Afterwards
	 * each registered callback is only dereferenced through getClass(), so a null entry in the
	 * list throws, and no callback method runs here.
	 */
	@Override
	public final void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
		RoomDatabase roomDb = this.database;
		switch (variant) {
			case 0:
				sqlDatabase.execSQL("DROP TABLE IF EXISTS `Dependency`");
				sqlDatabase.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
				sqlDatabase.execSQL("DROP TABLE IF EXISTS `WorkTag`");
				sqlDatabase.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
				sqlDatabase.execSQL("DROP TABLE IF EXISTS `WorkName`");
				sqlDatabase.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
				sqlDatabase.execSQL("DROP TABLE IF EXISTS `Preference`");
				int unused = WorkDatabase_Impl.v;
				// The cast holds because the constructor taking WorkDatabase_Impl is the only one
				// that sets variant to 0.
				WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) roomDb;
				List<? extends RoomDatabase.Callback> arrayList = workDatabase_Impl.getCallbacks();
				if (arrayList != null) {
					int size = arrayList.size();
					for (int i = 0; i < size; i++) {
						// The list is fetched again on each pass and indexed with the size taken
						// before the loop, so the list must not shrink while this runs.
						workDatabase_Impl.getCallbacks().get(i).getClass();
					}
				}
				return;
			default:
				// The single draft table goes, and then the callbacks are walked with an iterator
				// in the same way as the job branch.
				sqlDatabase.execSQL("DROP TABLE IF EXISTS `draft_table`");
				List<? extends RoomDatabase.Callback> arrayList2 = ((DraftDatabase_Impl) roomDb).getCallbacks();
				if (arrayList2 != null) {
					Iterator<? extends RoomDatabase.Callback> it = arrayList2.iterator();
					while (true) {
						if (!it.hasNext()) {
							return;
						}
						it.next().getClass();
					}
				}
		}
	}

	/**
	 * Runs after createAllTables for a brand-new file. Neither branch calls any callback method;
	 * each registered callback is only dereferenced, so a null entry throws before the create step
	 * finishes.
	 */
	@Override
	public final void onCreate(SupportSQLiteDatabase sqlDatabase) {
		RoomDatabase roomDb = this.database;
		switch (variant) {
			case 0:
				int unused = WorkDatabase_Impl.v;
				WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) roomDb;
				List<? extends RoomDatabase.Callback> arrayList = workDatabase_Impl.getCallbacks();
				if (arrayList != null) {
					int size = arrayList.size();
					for (int i = 0; i < size; i++) {
						workDatabase_Impl.getCallbacks().get(i).getClass();
					}
				}
				return;
			default:
				List<? extends RoomDatabase.Callback> arrayList2 = ((DraftDatabase_Impl) roomDb).getCallbacks();
				if (arrayList2 != null) {
					Iterator<? extends RoomDatabase.Callback> it = arrayList2.iterator();
					while (true) {
						if (!it.hasNext()) {
							return;
						}
						it.next().getClass();
					}
				}
		}
	}

	/**
	 * The database object is attached before any callback's onOpen runs, so a callback that uses
	 * the database already sees the open connection.
	 */
	@Override
	public final void onOpen(SupportSQLiteDatabase sqlDatabase) {
		switch (variant) {
			case 0:
				WorkDatabase_Impl roomDb = (WorkDatabase_Impl) this.database;
				int unused = WorkDatabase_Impl.v;
				roomDb.attachDatabase(sqlDatabase);
				// Only the job database switches this on: SQLite leaves foreign key enforcement
				// off on each new connection, and without it the ON DELETE and ON UPDATE CASCADE
				// clauses on the WorkSpec links would not fire. The draft table has no foreign
				// keys, so its branch skips this.
				sqlDatabase.execSQL("PRAGMA foreign_keys = ON");
				List<? extends RoomDatabase.Callback> arrayList = ((WorkDatabase_Impl) this.database).getCallbacks();
				if (arrayList != null) {
					int size = arrayList.size();
					for (int i = 0; i < size; i++) {
						// Each callback's onOpen gets the raw connection, in list order; an
						// exception from one callback stops the loop and the remaining callbacks
						// are not called.
						RoomDatabase.Callback callback = ((WorkDatabase_Impl) this.database).getCallbacks().get(i);
						callback.getClass();
						callback.onOpen(sqlDatabase);
					}
					return;
				}
				return;
			default:
				DraftDatabase_Impl draftDatabase_Impl = (DraftDatabase_Impl) this.database;
				draftDatabase_Impl.attachDatabase(sqlDatabase);
				List<? extends RoomDatabase.Callback> arrayList2 = ((DraftDatabase_Impl) this.database).getCallbacks();
				if (arrayList2 != null) {
					Iterator<? extends RoomDatabase.Callback> it = arrayList2.iterator();
					while (true) {
						if (!it.hasNext()) {
							return;
						}
						RoomDatabase.Callback callback = it.next();
						callback.getClass();
						callback.onOpen(sqlDatabase);
					}
				}
		}
	}

	/**
	 * Runs before Room applies migrations. Both branches drop the full-text-search sync triggers
	 * in the same way, even though neither schema here declares a full-text table.
	 */
	@Override
	public final void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
		switch (variant) {
			case 0:
				DBUtil.dropFtsSyncTriggers(sqlDatabase);
				return;
			default:
				DBUtil.dropFtsSyncTriggers(sqlDatabase);
				return;
		}
	}

	/**
	 * Compares the tables in this order: Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName,
	 * WorkProgress, Preference. It returns at the first table that does not match, with a message
	 * holding both the expected and the found description, and it returns a passing result with no
	 * message only when every table matches.
	 */
	@Override
	public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqlDatabase) {
		switch (variant) {
			case 0:
				HashMap hashMap = new HashMap(2);
				// Column arguments are name, SQL type, NOT NULL, primary key position and default
				// value. A position of 0 means the column is outside the key, while 1 and 2 give
				// the order in the composite key, so work_spec_id at 1 and prerequisite_id at 2
				// must match PRIMARY KEY(work_spec_id, prerequisite_id) in createAllTables.
				hashMap.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
				hashMap.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
				HashSet hashSet = new HashSet(2);
				// Both keys reference WorkSpec.id with CASCADE for delete and update; a table read
				// from disk that lacks a key or uses another action fails the comparison.
				hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE",
						"CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
				hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE",
						"CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
				HashSet hashSet2 = new HashSet(2);
				// The index is declared non-unique with an empty list of sort orders; its name
				// must match the index that createAllTables makes, or the comparison fails.
				hashSet2.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id"), new ArrayList<String>()));
				hashSet2.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id"), new ArrayList<String>()));
				TableInfo tableInfo = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
				// Reads the table's real columns, foreign keys and indexes from the open file. If
				// the table is missing, the result is empty and the equals check fails.
				TableInfo read = TableInfo.read(sqlDatabase, "Dependency");
				if (!tableInfo.equals(read)) {
					return new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
				}
				// The expected WorkSpec layout: only id carries a key position, so it is a
				// single-column primary key, and the three columns with false in the NOT NULL
				// argument are the nullable ones created above.
				HashMap hashMap2 = new HashMap(25);
				hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				hashMap2.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
				hashMap2.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
				hashMap2.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
				hashMap2.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
				hashMap2.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
				hashMap2.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
				hashMap2.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
				hashMap2.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
				hashMap2.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
				hashMap2.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
				hashMap2.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
				hashMap2.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
				hashMap2.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
				hashMap2.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
				hashMap2.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
				hashMap2.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
				hashMap2.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
				hashMap2.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
				hashMap2.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
				hashMap2.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
				hashMap2.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
				hashMap2.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
				hashMap2.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
				hashMap2.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
				// No foreign keys are expected on WorkSpec itself, because the other tables point
				// at it rather than the other way round.
				HashSet hashSet3 = new HashSet(0);
				HashSet hashSet4 = new HashSet(2);
				hashSet4.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at"), new ArrayList<String>()));
				hashSet4.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time"), new ArrayList<String>()));
				TableInfo tableInfo2 = new TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4);
				TableInfo read2 = TableInfo.read(sqlDatabase, "WorkSpec");
				if (!tableInfo2.equals(read2)) {
					return new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
				}
				// Expects the same shape as Dependency: a two-column key, with tag at position 1
				// and work_spec_id at position 2, plus one cascading key to WorkSpec and one index
				// on work_spec_id.
				HashMap hashMap3 = new HashMap(2);
				hashMap3.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
				hashMap3.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
				HashSet hashSet5 = new HashSet(1);
				hashSet5.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE",
						"CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
				HashSet hashSet6 = new HashSet(1);
				hashSet6.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id"), new ArrayList<String>()));
				TableInfo tableInfo3 = new TableInfo("WorkTag", hashMap3, hashSet5, hashSet6);
				TableInfo read3 = TableInfo.read(sqlDatabase, "WorkTag");
				if (!tableInfo3.equals(read3)) {
					return new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
				}
				// work_spec_id on its own is the key, so each WorkSpec row can have at most one
				// system_id row; no index is expected here.
				HashMap hashMap4 = new HashMap(2);
				hashMap4.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
				hashMap4.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
				HashSet hashSet7 = new HashSet(1);
				hashSet7.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE",
						"CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
				// Empty set: SystemIdInfo is created with no secondary index, and an index added
				// by hand would make the comparison fail.
				HashSet hashSet8 = new HashSet(0);
				TableInfo tableInfo4 = new TableInfo("SystemIdInfo", hashMap4, hashSet7, hashSet8);
				TableInfo read4 = TableInfo.read(sqlDatabase, "SystemIdInfo");
				if (!tableInfo4.equals(read4)) {
					return new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
				}
				HashMap hashMap5 = new HashMap(2);
				hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
				hashMap5.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
				HashSet hashSet9 = new HashSet(1);
				hashSet9.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE",
						"CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
				HashSet hashSet10 = new HashSet(1);
				hashSet10.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id"), new ArrayList<String>()));
				TableInfo tableInfo5 = new TableInfo("WorkName", hashMap5, hashSet9, hashSet10);
				TableInfo read5 = TableInfo.read(sqlDatabase, "WorkName");
				if (!tableInfo5.equals(read5)) {
					return new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
				}
				HashMap hashMap6 = new HashMap(2);
				hashMap6.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
				hashMap6.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
				HashSet hashSet11 = new HashSet(1);
				hashSet11.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE",
						"CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
				HashSet hashSet12 = new HashSet(0);
				TableInfo tableInfo6 = new TableInfo("WorkProgress", hashMap6, hashSet11, hashSet12);
				TableInfo read6 = TableInfo.read(sqlDatabase, "WorkProgress");
				if (!tableInfo6.equals(read6)) {
					return new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
				}
				// Preference is the last check, with a text key and a nullable integer value and
				// no foreign keys or indexes, so its result is returned directly whether it passes
				// or fails.
				HashMap hashMap7 = new HashMap(2);
				hashMap7.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
				hashMap7.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
				HashSet hashSet13 = new HashSet(0);
				HashSet hashSet14 = new HashSet(0);
				TableInfo tableInfo7 = new TableInfo("Preference", hashMap7, hashSet13, hashSet14);
				TableInfo read7 = TableInfo.read(sqlDatabase, "Preference");
				// When Preference matches, all seven tables have passed, since every earlier
				// mismatch has already returned.
				return !tableInfo7.equals(read7) ? new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7) : new RoomOpenHelper.ValidationResult(true, null);
			default:
				// The draft branch checks one table, so its outcome is the whole result for any
				// non-zero variant.
				HashMap hashMap8 = new HashMap(38);
				// id is the only column with a key position; the AUTOINCREMENT keyword itself is
				// not part of the compared column data.
				hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				hashMap8.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
				hashMap8.put("idTour", new TableInfo.Column("idTour", "INTEGER", true, 0, null, 1));
				hashMap8.put("gmt", new TableInfo.Column("gmt", "TEXT", true, 0, null, 1));
				hashMap8.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
				hashMap8.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
				hashMap8.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
				// Each column passed false here, such as idCheckpoint, must stay nullable in the
				// CREATE statement above, or the equals check fails on every open.
				hashMap8.put("idCheckpoint", new TableInfo.Column("idCheckpoint", "INTEGER", false, 0, null, 1));
				hashMap8.put("namaCheckpoint", new TableInfo.Column("namaCheckpoint", "TEXT", false, 0, null, 1));
				hashMap8.put("idEventType", new TableInfo.Column("idEventType", "INTEGER", true, 0, null, 1));
				hashMap8.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
				hashMap8.put("idBuilding", new TableInfo.Column("idBuilding", "INTEGER", false, 0, null, 1));
				hashMap8.put("namaBuilding", new TableInfo.Column("namaBuilding", "TEXT", false, 0, null, 1));
				hashMap8.put("idSector", new TableInfo.Column("idSector", "INTEGER", false, 0, null, 1));
				hashMap8.put("namaSector", new TableInfo.Column("namaSector", "TEXT", false, 0, null, 1));
				hashMap8.put("idIncident", new TableInfo.Column("idIncident", "INTEGER", false, 0, null, 1));
				hashMap8.put("namaIncident", new TableInfo.Column("namaIncident", "TEXT", false, 0, null, 1));
				hashMap8.put("idLaporan", new TableInfo.Column("idLaporan", "INTEGER", false, 0, null, 1));
				hashMap8.put("namaLaporan", new TableInfo.Column("namaLaporan", "TEXT", false, 0, null, 1));
				hashMap8.put("dateSubmit", new TableInfo.Column("dateSubmit", "TEXT", false, 0, null, 1));
				hashMap8.put("dateIncident", new TableInfo.Column("dateIncident", "TEXT", false, 0, null, 1));
				hashMap8.put("dateMaxIncident", new TableInfo.Column("dateMaxIncident", "TEXT", true, 0, null, 1));
				hashMap8.put("sto_plaza", new TableInfo.Column("sto_plaza", "TEXT", true, 0, null, 1));
				hashMap8.put("location_details", new TableInfo.Column("location_details", "TEXT", true, 0, null, 1));
				hashMap8.put("type_alpro", new TableInfo.Column("type_alpro", "TEXT", true, 0, null, 1));
				hashMap8.put("capacity", new TableInfo.Column("capacity", "TEXT", true, 0, null, 1));
				hashMap8.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
				hashMap8.put("loss", new TableInfo.Column("loss", "TEXT", true, 0, null, 1));
				hashMap8.put("complainant_details", new TableInfo.Column("complainant_details", "TEXT", true, 0, null, 1));
				hashMap8.put("status_details", new TableInfo.Column("status_details", "TEXT", true, 0, null, 1));
				hashMap8.put("type_disasters", new TableInfo.Column("type_disasters", "TEXT", true, 0, null, 1));
				hashMap8.put("human_resource_arrangements", new TableInfo.Column("human_resource_arrangements", "TEXT", true, 0, null, 1));
				hashMap8.put("required_logistics", new TableInfo.Column("required_logistics", "TEXT", true, 0, null, 1));
				hashMap8.put("budget_estimates", new TableInfo.Column("budget_estimates", "TEXT", true, 0, null, 1));
				hashMap8.put("insurance_claim", new TableInfo.Column("insurance_claim", "TEXT", true, 0, null, 1));
				hashMap8.put("imageIncident", new TableInfo.Column("imageIncident", "TEXT", true, 0, null, 1));
				hashMap8.put("voicePath", new TableInfo.Column("voicePath", "TEXT", false, 0, null, 1));
				hashMap8.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
				// Empty sets for foreign keys and indexes: draft_table is created with neither.
				HashSet hashSet15 = new HashSet(0);
				HashSet hashSet16 = new HashSet(0);
				TableInfo tableInfo8 = new TableInfo("draft_table", hashMap8, hashSet15, hashSet16);
				TableInfo read8 = TableInfo.read(sqlDatabase, "draft_table");
				// A mismatch returns the expected and found descriptions side by side for Room to
				// report, and a match returns a passing result with no message.
				return !tableInfo8.equals(read8) ? new RoomOpenHelper.ValidationResult(false, "draft_table(id.co.obvolor.mybirawasuperapps.dso_security.entity.Draft).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8) : new RoomOpenHelper.ValidationResult(true, null);
		}
	}
}
