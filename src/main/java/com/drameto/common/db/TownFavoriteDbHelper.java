/*
 * Creates and versions town_favorite.db at schema version 3, holding the single town_favorite
 * table that TownFavoriteDB reads and writes.
 */
package com.drameto.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TownFavoriteDbHelper extends SQLiteOpenHelper
{
	private final static String TAG = TownFavoriteDbHelper.class.getSimpleName();
	private static final String DATABASE_NAME = "town_favorite.db";
	private static final int DATABASE_VERSION = 3;
	
	public TownFavoriteDbHelper( Context context ) 
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE town_favorite (");
        builder.append("ID INTEGER PRIMARY KEY AUTOINCREMENT ");
        builder.append(", CITYID TEXT ");
        builder.append(", CITYNAME TEXT ");
        // TOWNID is NOT NULL and UNIQUE, so inserting the same town id twice fails; TownFavoriteDB
        // looks the id up first for that reason.
        builder.append(", TOWNID TEXT NOT NULL UNIQUE");
        builder.append(", TOWNNAME TEXT ");
        
        builder.append(");");

        db.execSQL(builder.toString());
	}

	/**
	 * Runs when an installed database has a lower version than 3; the table and its columns stay
	 * as they were, and only rows can be removed.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		StringBuilder builder = new StringBuilder();
		
		if( oldVersion == 0 || oldVersion == 1 || oldVersion == 2 )
		{
			// Versions before 3: clear all stored favorites.
			builder.append("DELETE FROM town_favorite ");
		}
		
        db.execSQL(builder.toString());
	}
	
}
