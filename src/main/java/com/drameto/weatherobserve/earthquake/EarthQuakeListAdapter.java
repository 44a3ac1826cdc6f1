/*
 * Supplies one row per earthquake report to a ListView, showing origin time, magnitude, focal
 * depth and a place name. The list is set from outside by setList and held by reference, so the
 * caller must call notifyDataSetChanged after setting it. Rows are recycled through a ViewHolder
 * stored in each row view's tag.
 */
package com.drameto.weatherobserve.earthquake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;
import com.drameto.weatherobserve.R;

import java.util.List;

public class EarthQuakeListAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Null until setList is called; getCount and getItem treat null as an empty list.
	 */
	private List<EarthquakeReportItem> items;
	private LayoutInflater inflater = null;

	public EarthQuakeListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public List<EarthquakeReportItem> getList() {
		return items;
	}

	public void setList(List<EarthquakeReportItem> list) {
		this.items = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated only when no recycled view is offered. Recycled rows carry their
		// ViewHolder in the tag, which saves the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_earthquake,null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		EarthquakeReportItem item = getItem(position);
		if (item != null) {
			viewHolder.timeText.setText(item.getOriginTime());
			viewHolder.magnitudeText.setText(String.valueOf(item.getMagnitudeValue()));
			viewHolder.depthText.setText(String.valueOf(item.getFocalDepth()));
			// Joins city, town, sublocality and route. When the trimmed result is empty it falls
			// back to the epicentre location text; otherwise a fixed suffix is appended.
			String position_str = (item.getCity() + item.getTown() + item.getSublocality() + item.getRoute()).trim();
			if(position_str.length()<=0){
				position_str = item.getEpicenterLocation();
			}
			else{
				position_str += " - (接近位置)";
			}
			viewHolder.relativePositionText.setText(position_str);
		}

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is enabled, so every row can be clicked.
		return true;
	}

	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public EarthquakeReportItem getItem(int position) {
		return (items == null) ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	private final class ViewHolder {
		TextView timeText;
		TextView magnitudeText;
		TextView depthText;
		TextView relativePositionText;

		private ViewHolder(View view){
			timeText = (TextView)view.findViewById(R.id.textview_time);
			magnitudeText = (TextView)view.findViewById(R.id.magnitude);
			depthText = (TextView)view.findViewById(R.id.depth);
			relativePositionText = (TextView)view.findViewById(R.id.relativePosition);
		}
	}
}
