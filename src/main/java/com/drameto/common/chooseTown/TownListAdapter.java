/*
 * Backs the town list with two references: originalItems, the list passed in, and items, the rows
 * shown now. Each Filter scans originalItems for towns whose joined ZIP3, city and town text
 * contains the search text, and on publish points items at the matches and redraws. Empty or blank
 * text restores originalItems. Rows are recycled, with a ViewHolder kept in each row's tag.
 */
package com.drameto.common.chooseTown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.drameto.common.R;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.ArrayList;
import java.util.List;

public class TownListAdapter extends BaseAdapter implements Filterable
{
	private final static String TAG = TownListAdapter.class.getSimpleName();
    /**
     * Rows shown now; publishResults replaces this reference as a whole and never edits the list
     * in place.
     */
    private List<TownInfo> items = null;
    /**
     * Unfiltered source that every filter pass searches, so widening a search brings rows back.
     */
    private List<TownInfo> originalItems = null;
    
    private Context context = null;
    private LayoutInflater inflater = null;

    public TownListAdapter(Context context, List<TownInfo> items)
    {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Both fields start as the same list object.
        this.items = items;
        this.originalItems = items;
    }

    /**
     * Caches the row's town TextView so a recycled row skips the lookup.
     */
    static final class ViewHolder
    {
    	private ViewHolder(View row) 
    	{
    		this.textView = (TextView) row.findViewById(R.id.town);
    	}

    	TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        // No row to reuse, so one is inflated and given its holder; later reuse reads the holder
        // from the tag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_choose_city_town, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
           holder = (ViewHolder) convertView.getTag();
        }

        TownInfo item =  getItem(position);

        // Row text joins the fields with spaces, e.g. ZIP3 "100", city "A", town "B" shows "100 A
        // B".
        if( item != null )
        	holder.textView.setText(item.ZIP3+" "+item.cityName+" "+item.townName);
       
        return convertView;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public TownInfo getItem(int position)
    {
        if (items == null)
        {
            return null;
        }
        else
        {
            return items.get(position);
        }

    }

    /**
     * The id is just the position, so it changes whenever a filter changes the rows.
     */
    public long getItemId(int position)
    {
        return position;
    }

	@Override
    public Filter getFilter()
    {
        // A new Filter is built on each call; it keeps no state of its own and works on the
        // adapter's fields.
        return new Filter() 
        {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence)
            {
            	// Returning null makes publishResults leave the shown rows unchanged.
            	if( originalItems == null )
            		return null;
            	
                FilterResults results = new FilterResults();
                
                String searchText = String.valueOf(charSequence);
                
                // Null, empty or whitespace-only text all count as no search.
                if (charSequence == null || charSequence.length() == 0 || searchText == null || searchText.trim().length() == 0 ) 
                {
                    //list all cityName
                    results.values = originalItems;
                    results.count = originalItems.size();
                }//search condition
                else 
                {
                    List<TownInfo> filteredItem = new ArrayList<TownInfo>();

                    for (TownInfo me : originalItems)
                    {
                    	// Towns missing a city or town name are skipped and never match.
                    	if( me == null || me.cityName == null || me.townName == null )
                    		continue;
                    	
                    	// The match text has no spaces, so a query with spaces between its parts,
                    	// as the row displays them, does not match.
                    	String townName = me.ZIP3+me.cityName+me.townName;
                    	// Replacing 臺 with 台 in both the town text and the search text lets either
                    	// spelling match.
                    	townName = townName.replace("臺", "台");
                    	searchText = searchText.replace("臺", "台");

                        // we have a match. add it to our list.
                        if ( townName.indexOf( searchText ) >= 0 )
                        {
                            filteredItem.add(me);
                        }
                    }
                    
                    results.values = filteredItem;
                    results.count = filteredItem.size();
                }
                
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) 
            {
            	if( filterResults == null || filterResults.values == null )
                	return;
            	
                // After an empty search this is originalItems itself; otherwise it is a new list
                // of matches.
                items = (List<TownInfo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}
}
