package com.drameto.common.gis;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt database that is copied from assets. The tables come from that copy, not from
 * onCreate or onUpgrade.
 */
public class AppDataDbHelper extends SQLiteOpenHelper {
	private final static String TAG = AppDataDbHelper.class.getSimpleName();
	
	/**
	 * Stamped into the copied file as the SQLite version. Any change here makes checkVersion copy
	 * the asset again over the device copy.
	 */
	private static final int DATABASE_VERSION = 2020062300;
	private static final String DATABASE_NAME = "taiwan_weather";

	private Context context;
	private File databaseFile;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	 */

	public AppDataDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);


		this.context = context;
		this.databaseFile = context.getDatabasePath(DATABASE_NAME);

		String cVersionPath = databaseFile == null ? null : databaseFile.getPath();
	}

	/**
	 * Returns false only when the check fails before a copy is started. A failure during a copy
	 * still returns true.
	 */
	public boolean checkVersion() {
		boolean isOk = true;
		boolean isCopy = false;
		try {
			SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			int version = checkDB.getVersion();
			checkDB.close();
			if (version != DATABASE_VERSION) {
				isCopy = true;
				copyDatabase();
				sleepBriefly();
			}
		} catch (Exception me) {
			me.getMessage();
			me.printStackTrace();
			isOk = isCopy;
		}
		return isOk;
	}

	public boolean checkExist() {
		if (this.databaseFile == null) {
			return false;
		}

		boolean dbExist = databaseFile.exists();
		if (!dbExist)
		{
			return false;
		}

		// make sure the file opens as a database
		try {
			SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			checkDB.close();

		} catch (Exception me) {
			me.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Copies the database from the assets if it does not exist yet, otherwise checks its version.
	 */
	public void importIfNotExistAndCheckExist() throws IOException {
		boolean dbExist = checkExist();
		if (dbExist) {
			checkVersion();
		} else {
			// Lets the open helper create the database file and directory before the asset is
			// written over it.
			this.getReadableDatabase();
			try {
				copyDatabase();
				sleepBriefly();

			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}

	}



	// Copy the database from assets
	public void  copyDatabase() throws IOException {
		if (!this.databaseFile.exists()) {
			this.databaseFile.mkdirs();
		}
		// The asset file has the same name as the database.
		InputStream in = context.getAssets().open(DATABASE_NAME);
		OutputStream fout = new FileOutputStream(this.databaseFile.getPath());
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) > 0) {
			fout.write(buffer, 0, length);
		}
		fout.flush();
		fout.close();
		in.close();
		SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(this.databaseFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Without this stamp, every later checkVersion would find a mismatch and copy the asset
		// again.
		checkDB.setVersion(DATABASE_VERSION);
		checkDB.close();
	}

	// Called when the database is created for the first time. This is where the creation of tables and the initial population of the tables should happen.
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	// Called when the database needs to be upgraded. The implementation should use this method to drop tables, add tables, or do anything else it needs to upgrade to the new schema version.
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	private static void sleepBriefly() {
		try {
			Thread.sleep(100); // short pause after copying
		} catch (Exception e) {

		}
	}
}
