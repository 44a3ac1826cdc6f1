/*
 * Serializes and deserializes VastAbsoluteProgressTracker through Gson. Null maps to and from a
 * JSON null here. All other work is delegated to the tracker's toJson$31 and fromJson$31, each
 * given the Gson instance and the matching reader or writer helper held by this adapter.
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

public class OptimizedVastAbsoluteProgressTrackerTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Assigned once by the constructor and afterwards only passed on to toJson$31 or fromJson$31.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastAbsoluteProgressTrackerTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * Writes JSON null for a null object; a non-null argument must be a
     * VastAbsoluteProgressTracker or the cast fails with ClassCastException.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastAbsoluteProgressTracker)object).toJson$31(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // Consuming the null token with skipValue keeps the stream in step, so the caller can read
        // the next value.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // fromJson$31 fills this empty tracker in place, and that same instance is returned.
        VastAbsoluteProgressTracker vastAbsoluteProgressTracker = new VastAbsoluteProgressTracker();
        vastAbsoluteProgressTracker.fromJson$31(this.gson, jsonReader, this.optimizedReader);
        return vastAbsoluteProgressTracker;
    }
}
