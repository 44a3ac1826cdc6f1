/*
 * Immutable holder for Room database settings, filled once by its constructor and read afterwards
 * through public final fields. It takes the context, name, open helper factory, migrations,
 * callbacks, executors, journal mode, migration flags and converters, keeping most of them as
 * given.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

public final class RoomDatabaseConfig
{
	public final String II;

	public final SupportSQLiteOpenHelper.Factory Il;

	public final RoomDatabase.MigrationContainer lI;

	public final List ll;

	public final boolean III;

	public final RoomDatabase.JournalMode IIl;

	public final Executor IlI;

	/**
	 * Only whether an invalidation tracker intent was passed is kept; the intent itself is not
	 * stored.
	 */
	public final boolean hasInvalidationTrackerIntent;

	public final Context l;

	public final boolean lII;

	public final boolean lIl;

	public final Set llI;

	public final Executor Ill;

	public final List lll;

	public final List autoMigrationSpecs;

	public final boolean allowDestructiveMigrationOnDowngrade;

	public final RoomDatabase.PrepackagedDatabaseCallback prepackagedDatabaseCallback;

	/**
	 * Assigns parameters to fields without checks; list and set parameters are stored by
	 * reference, so later changes by the caller show through these fields.
	 */
	public RoomDatabaseConfig(Context context, String name,
								 SupportSQLiteOpenHelper.Factory openHelperFactory, RoomDatabase.MigrationContainer migrationContainer, List callbacks,
								 boolean allowMainThreadQueries, RoomDatabase.JournalMode journalMode, Executor queryExecutor,
								 Executor transactionExecutor, Intent invalidationTrackerIntent, boolean multiInstanceInvalidation,
								 boolean requireMigration, Set migrationNotRequiredFrom, String copyFromAssetPath,
								 File copyFromFile, Callable copyFromInputStream, List typeConverters, List autoMigrationSpecs, boolean allowDestructiveMigrationOnDowngrade, RoomDatabase.PrepackagedDatabaseCallback prepackagedDatabaseCallback, CoroutineContext migrationContainerObj) {
		this.l = context;
		this.II = name;
		this.Il = openHelperFactory;
		this.lI = migrationContainer;
		this.ll = callbacks;
		this.III = allowMainThreadQueries;
		this.IIl = journalMode;
		this.IlI = queryExecutor;
		this.Ill = transactionExecutor;
		this.lII = multiInstanceInvalidation;
		this.lIl = requireMigration;
		this.llI = migrationNotRequiredFrom;
		this.lll = typeConverters;
		this.autoMigrationSpecs = autoMigrationSpecs;
		this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
		this.prepackagedDatabaseCallback = prepackagedDatabaseCallback;
		// True for any non-null intent, false when none was given.
		hasInvalidationTrackerIntent = invalidationTrackerIntent != null;
	}
}
