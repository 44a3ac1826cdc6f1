/*
 * Shows a dialog listing every town loaded from AppDataDB, sorted by ZIP3, with a search box that
 * narrows the list as the user types. The text watcher passes the trimmed search text to the
 * adapter's filter, which replaces the rows shown. A row tap dismisses the dialog and reports that
 * town through onChooseTown, while cancelling reports the current first row through onCancel. The
 * listener may be null, and then taps and cancels are simply not reported.
 */
package com.drameto.common.chooseTown;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drameto.common.R;
import com.drameto.common.gis.AppDataDB;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChooseTown
{
	private final static String TAG = ChooseTown.class.getSimpleName();
	
	/**
	 * Receives the dialog's outcome: the tapped town, or on cancel the first shown row, which may
	 * be null.
	 */
	public static interface onChooseTownListener
	{
		public void onChooseTown( TownInfo item );
		public void onCancel( TownInfo defaultChooseItem );
	}
	
    public static void dialogChooseTown(final Context context, final onChooseTownListener listener)
    {
    	LayoutInflater inflater = LayoutInflater.from(context);

		final LinearLayout dialogView = (LinearLayout) inflater.inflate(R.layout.layout_city_town_choose_listview, null);
		if (dialogView == null )
		{
			return;
		}
		
		// The database is opened only to read the town list and is closed again before the dialog
		// is built.
		AppDataDB appDataDB = new AppDataDB(context);
		ArrayList<TownInfo> list = appDataDB.loadAllTownInfoItem();
		appDataDB.close();
		
		// Sorts ascending by ZIP3, so every loaded town needs a non-null ZIP3 for this compare to
		// succeed.
		Collections.sort(list, new Comparator<TownInfo>(){
			@Override
			public int compare(TownInfo me1, TownInfo me2)
			{
				return me1.ZIP3.compareTo( me2.ZIP3 );
			}
		});
				
		// The adapter keeps this sorted list as its unfiltered source, so every filtered result
		// keeps ZIP3 order.
		final TownListAdapter adapter = new TownListAdapter(context, list);
				
		EditText search = (EditText) dialogView.findViewById(R.id.search);
		ListView listview = (ListView) dialogView.findViewById(R.id.listview);
		listview.setAdapter(adapter);

		search.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s)
			{
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
		        String searchText = String.valueOf(s);
		        
		        if( searchText == null )
		        	return;
		        
		        // Trimming makes a search of only spaces count as empty, which brings back the
		        // full list.
		        searchText = searchText.trim(); 
		        
		        if( adapter != null && adapter.getFilter() != null )
				{
		        	adapter.getFilter().filter( searchText );
				}
			}
		});
		
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		
		dialog.setView(dialogView);
		dialog.setCancelable( true );
		// Cancel reports the first row of the list as it is shown now, so after a search this is
		// the first match, or null when no row is shown.
		dialog.setOnCancelListener( new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog)
			{
				if( listener != null )
				{
					TownInfo me = adapter.getCount() > 0 ? (TownInfo) adapter.getItem(0) : null;
					listener.onCancel(me);
				}
			}
		});
		
		dialog.show();
		
		search.clearFocus();
		
		// The position is an index into the rows the adapter shows now, so after a search position
		// 0 is the first match, not the first town overall.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The dialog closes before the listener runs, so the listener never sees it open.
				if( dialog != null )
				{
					dialog.dismiss();
				}
				
				if( listener == null )
					return;
					
				TownInfo item = (TownInfo) adapter.getItem(position);
				
				listener.onChooseTown(item);
			}
		});
			    	
    }

}
