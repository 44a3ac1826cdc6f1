package BriveVo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info window of the disaster-prevention map's facility markers: the name, then the whole
 * description on as many lines as it has (the map's own window cuts the snippet to one line).
 */
public final class FacilityInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final Context context;

    public FacilityInfoWindowAdapter(Context context) {
        this.context = context;
    }

    // null keeps the map's window frame; getInfoContents fills it.
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this.context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(marker.getTitle());
        layout.addView(title);
        String snippet = marker.getSnippet();
        // An empty snippet (a marker of no facility type) shows the name alone.
        if (snippet != null && !snippet.isEmpty()) {
            TextView text = new TextView(this.context);
            text.setText(snippet);
            layout.addView(text);
        }
        return layout;
    }
}
