/*
 * Gson adapter for VastAbsoluteProgressTrackerTwo that writes and reads JSON null itself and
 * leaves the object's body to the class's toJson$3 and fromJson$3 methods. The three constructor
 * arguments are kept in fields and passed into those methods on each call, with no other state
 * carried between calls.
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

public class OptimizedVastAbsoluteProgressTrackerTwoTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Used only as arguments to toJson$3 and fromJson$3; nothing here reassigns them after
     * construction.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastAbsoluteProgressTrackerTwoTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null object yields nullValue(); otherwise the cast to VastAbsoluteProgressTrackerTwo
     * throws ClassCastException for any other type.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastAbsoluteProgressTrackerTwo)object).toJson$3(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is skipped and null returned, which leaves the reader positioned just after
        // that token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The default-constructed tracker is populated by fromJson$3 before being returned.
        VastAbsoluteProgressTrackerTwo vastAbsoluteProgressTrackerTwo = new VastAbsoluteProgressTrackerTwo();
        vastAbsoluteProgressTrackerTwo.fromJson$3(this.gson, jsonReader, this.optimizedReader);
        return vastAbsoluteProgressTrackerTwo;
    }
}
