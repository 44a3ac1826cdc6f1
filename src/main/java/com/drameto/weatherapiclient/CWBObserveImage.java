/*
 * Fetches lists of weather observation images. requestJsData maps an observation type and an index
 * to a script file name and queues a Volley GET for that script. parseObserveImages turns the
 * script text into maps holding URL, DATE and FILENAME. The one listener set with
 * setOnRequestCompletedListener is read when the response arrives, so it must be set before then;
 * it gets the parsed list on success and null on a network error.
 */
package com.drameto.weatherapiclient;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.drameto.weatherapiclient.model.ObserveType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class CWBObserveImage {

    private static final String TAG = com.drameto.weatherapiclient.CWBObserveImage.class.getSimpleName();

    private Context context;
    private RequestQueue requestQueue;
    private OnRequestCompletedListener listener;

    /**
     * Script names per observation type, chosen by index; for example, Radar with index 1 selects
     * MOS2_1024. The keys are the ObserveType constants.
     */
    private HashMap<String, String[]> imageCodesByType = new HashMap<String, String[]>() {
        {
            put(ObserveType.Radar, new String[]{
                    "MOS_1024",
                    "MOS2_1024",
                    "MOS_1024N",
                    "MOS2_1024N",
                    "MOS_1024S",
                    "MOS2_1024S"
            });
            put(ObserveType.Rainfall, new String[]{
                    "rainD_grd1",
                    "rainD_grd2",
                    "rainH_grd1"
            });
            put(ObserveType.Temperature, new String[]{
                    "temp"
            });
            put(ObserveType.SatelliteTaiwan, new String[]{
                    "s3p",
                    "s3o",
                    "sbo",
                    "s3q"
            });
            put(ObserveType.SatelliteAsia, new String[]{
                    "s1p",
                    "s1o",
                    "sao",
                    "s1q"
            });
            put(ObserveType.SatelliteGlobal, new String[]{
                    "s0p",
                    "s0o",
                    "sco",
                    "s0q"
            });
            put(ObserveType.SatelliteAsiaHD, new String[]{
                    "HS1P",
                    "HS1O",
                    "HSAO",
                    "HS1Q"
            });
            put(ObserveType.ForecastUndergroundImage, new String[]{
                    "SFC"
            });
        }
    };

    public interface OnRequestCompletedListener {
        void onRequestCompleted(ArrayList<HashMap<String, Object>> jsData);
    }

    public void setOnRequestCompletedListener(OnRequestCompletedListener listener) {
        this.listener = listener;
    }

    public CWBObserveImage(Context context) {
        this.context = context;
        // Each instance builds its own request queue from the given context.
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Returns this so calls can be chained. Returns null without queuing anything when the type is
     * null or unknown, or when code is at or past the end of that type's list. code is expected to
     * start at 0.
     */
    public CWBObserveImage requestJsData(String observeType, int code) {
        String url = null;
        if(observeType != null && imageCodesByType.get(observeType) != null) {
            if (code >= imageCodesByType.get(observeType).length) {
                url = null;
            } else {
                // The chosen name goes between the fixed site path and .js; for example,
                // Temperature with code 0 requests temp.js.
                url = "http://www.cwb.gov.tw/V7/js/" + imageCodesByType.get(observeType)[code] + ".js";
            }
        }

        if (url == null) {
            return null;
        }

        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsing runs before the listener check, so it happens even when no
                        // listener is set.
                        ArrayList<HashMap<String, Object>> jsData = parseObserveImages(response);
                        if (listener != null){
                            listener.onRequestCompleted(jsData);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null){
                    // null marks a failed request, which is distinct from an empty list returned
                    // for a script with no image rows.
                    listener.onRequestCompleted(null);
                }
            }
        });

        requestQueue.add(stringRequest);


        return this;
    }

    /**
     * Only lines that start with a quoted /V7/ path are used; every other line of the script is
     * skipped.
     */
    private static ArrayList<HashMap<String, Object>> parseObserveImages(String response) {
       String[] rows = response.split("\n");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // Times in the script are read as UTC+8 wall-clock times.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String resourceListChange = "";
        ArrayList<HashMap<String, Object>> observeImages = new ArrayList<HashMap<String, Object>>();
        for(String row : rows){
            if(row.startsWith("\"/V7/")){
                row = row.replace("\",","");
                row = row.replace("\"/", "/");
                // A row such as "/V7/x/img.png":"<time>", loses its trailing quote-comma and its
                // leading quote, then splits on ":" into the path /V7/x/img.png and the time text.
                String[] cols = row.split("\":\"");
                Date date = null;
                try {
                    date = formatter.parse(cols[1]);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A row whose time text does not parse is dropped, and the remaining rows are
                    // still read.
                    continue;
                }
                resourceListChange += date.toString() + "<br>";

                HashMap<String, Object> observeImage = new HashMap<String, Object>();
                String[] splitUrl = cols[0].split("/");
                observeImage.put("URL", "http://www.cwb.gov.tw" + cols[0]);
                observeImage.put("DATE", date);
                // FILENAME is the last path segment, for example img.png from /V7/x/img.png.
                observeImage.put("FILENAME", splitUrl[splitUrl.length-1]);
                observeImages.add(observeImage);
            }

        }
        // The result lists images in the reverse of their order in the script.
        Collections.reverse(observeImages);
        return observeImages;
    }
}
