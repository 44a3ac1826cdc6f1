/*
 * Stores favorite towns in the town_favorite table, at most one row per town id, through a
 * writable database opened in the constructor. If opening fails, database stays null, and every
 * method then returns false, null or nothing without touching storage. Call close when finished to
 * release the database and its helper.
 */
package com.drameto.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;

import java.util.ArrayList;

public class TownFavoriteDB
{
	private SQLiteDatabase database = null;
	private Context context;
	private TownFavoriteDbHelper dbHelper;

	/**
	 * Any exception while opening is printed and swallowed, leaving database null.
	 */
	public TownFavoriteDB( Context context )
	{
		this.context = context;
		
		try
		{
			this.dbHelper = new TownFavoriteDbHelper(this.context);
			database = dbHelper.getWritableDatabase();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		
		return;
	}
	
	public void close()
	{
		if( database != null )
			database.close();
		
		if( dbHelper != null )
			dbHelper.close();
	}
	
	/**
	 * Returns true whenever the database is open, whether a row was added or the town was already
	 * stored.
	 */
	public boolean addFavorite( String cityId, String cityName, String townId, String townName )
	{
		if( database == null )
			return false;
		
		MyFavoriteLocationItem itemExist = getFavoriteTown(townId);
		// 還沒有的話，才加新的。
		if (itemExist == null) {
			// Values are bound through placeholders; ID is left to the table's autoincrement.
			String sql = "INSERT INTO town_favorite (CITYID, CITYNAME, TOWNID, TOWNNAME) values(?, ?, ?, ?)";

			database.execSQL(sql,
					new Object[] { cityId, cityName, townId, townName });
		}
		
		return true;
	}
	
	/**
	 * Returns the row for townId with its ID, city and town fields, or null when none exists;
	 * TOWNID is unique, so at most one row matches.
	 */
	public MyFavoriteLocationItem getFavoriteTown( String townId )
	{
		if( townId == null || townId.trim() == "" )
			return null;
		
		if( database == null )
			return null;
		
		Cursor cursor = database.rawQuery("select * from town_favorite where TOWNID=?", new String[]{ townId });
	
		if (cursor.moveToFirst()) 
		{
			int id = cursor.getInt(cursor.getColumnIndex("ID"));
			
			String cityId = cursor.getString(cursor.getColumnIndex("CITYID"));
			String cityName = cursor.getString(cursor.getColumnIndex("CITYNAME"));
			
			String theTownId = cursor.getString(cursor.getColumnIndex("TOWNID"));
			String townName = cursor.getString(cursor.getColumnIndex("TOWNNAME"));
			
			// All values are read before the cursor closes, so building the item needs no open
			// cursor.
			cursor.close();
			
			MyFavoriteLocationItem item = new MyFavoriteLocationItem();
			item.setId(id);
			item.setCityId(cityId);
			item.setCityName(cityName);

			item.setTownId(theTownId);
			item.setTownName(townName);
			
			return item;
		}
		
		if ( cursor != null )
			cursor.close();
		
		return null;
	}
	
	/**
	 * Returns null both for an empty table and for an unavailable database, never an empty list,
	 * so callers must check for null.
	 */
	public ArrayList<MyFavoriteLocationItem> loadAllItem()
	{
		if( database == null )
			return null;
		
		Cursor cursor = database.rawQuery("select * from town_favorite ", null);
		
		if( cursor != null && cursor.getCount() > 0 )
		{
			if( cursor.moveToFirst() == false )
			{
				if ( cursor != null )
					cursor.close();
				
				return null;
			}
			
			ArrayList<MyFavoriteLocationItem> list = new ArrayList<MyFavoriteLocationItem>();
			
			do 
			{
				MyFavoriteLocationItem item = new MyFavoriteLocationItem();
				item.setId( cursor.getInt(cursor.getColumnIndex("ID")) );
				
				item.setCityId( cursor.getString(cursor.getColumnIndex("CITYID")) );
				item.setCityName( cursor.getString(cursor.getColumnIndex("CITYNAME")) );
				
				
				item.setTownId( cursor.getString(cursor.getColumnIndex("TOWNID")) );
				item.setTownName( cursor.getString(cursor.getColumnIndex("TOWNNAME")) );
				
				
				list.add(item);
			}
			while( cursor.moveToNext() );

			if ( cursor != null )
				cursor.close();

			return list;
		}

		if ( cursor != null )
			cursor.close();
		
		return null;
	}
	
	public void removeFavorite(String townId)
	{
		if( townId == null || townId.trim() == "" )
			return;
		
		if( database == null )
			return;
		
		// Deleting a town id that is not stored changes nothing.
		database.execSQL("delete from town_favorite where TOWNID=?", new String[]{townId});
	}
}
