/*
 * Maps VastFractionalProgressTracker to and from JSON for Gson. Null is handled here on both
 * sides, and non-null values are written by the tracker's toJson$14 and read by its fromJson$14.
 * The Gson instance and the helper reader or writer from the constructor are passed through
 * unchanged.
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

public class OptimizedVastFractionalProgressTrackerTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Set by the constructor and used only as arguments to toJson$14 and fromJson$14.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastFractionalProgressTrackerTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null tracker becomes a JSON null; otherwise the argument must be a
     * VastFractionalProgressTracker or the cast throws ClassCastException.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastFractionalProgressTracker)object).toJson$14(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // On a JSON null the reader skips the token and the method returns null instead of a
        // tracker.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // A default-constructed tracker is filled by fromJson$14 and then returned.
        VastFractionalProgressTracker vastFractionalProgressTracker = new VastFractionalProgressTracker();
        vastFractionalProgressTracker.fromJson$14(this.gson, jsonReader, this.optimizedReader);
        return vastFractionalProgressTracker;
    }
}
