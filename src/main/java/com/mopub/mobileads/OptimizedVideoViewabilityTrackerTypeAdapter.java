/*
 * Serializes and deserializes VideoViewabilityTracker objects for Gson, writing or skipping JSON
 * null itself and handing all field work to the model's own toJson$11 and fromJson$11 methods. The
 * Gson instance and the reader and writer helpers given to the constructor are stored once and
 * passed along on every call.
 */
package com.mopub.mobileads;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson._OptimizedJsonReader;
import proguard.optimize.gson._OptimizedJsonWriter;
import proguard.optimize.gson._OptimizedTypeAdapter;

public class OptimizedVideoViewabilityTrackerTypeAdapter extends TypeAdapter
    implements _OptimizedTypeAdapter
{
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVideoViewabilityTrackerTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson             = gson;
        this.optimizedReader  = optimizedReader;
        this.optimizedWriter  = optimizedWriter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VideoViewabilityTracker)object).toJson$11(this.gson, jsonWriter, this.optimizedWriter);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue so the reader moves past it, and null is returned
        // in place of an empty model.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        VideoViewabilityTracker model = new VideoViewabilityTracker();
        model.fromJson$11(this.gson, jsonReader, this.optimizedReader);
        return model;
    }
}
