/*
 * Gson adapter for VastFractionalProgressTrackerTwo. It writes JSON null for a null object and
 * returns null for a JSON null. Everything else is delegated to the tracker's toJson$39 and
 * fromJson$39, which receive the Gson instance and the reader or writer helper given to this
 * adapter's constructor.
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

public class OptimizedVastFractionalProgressTrackerTwoTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Stored once at construction and passed on each call into toJson$39 or fromJson$39.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastFractionalProgressTrackerTwoTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null tracker gives nullValue(); a non-null argument is cast to
     * VastFractionalProgressTrackerTwo, so any other type throws ClassCastException.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastFractionalProgressTrackerTwo)object).toJson$39(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // Consuming the null token with skipValue lets the enclosing reader continue with the next
        // value.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // fromJson$39 populates this new tracker in place, and the same object is returned.
        VastFractionalProgressTrackerTwo vastFractionalProgressTrackerTwo = new VastFractionalProgressTrackerTwo();
        vastFractionalProgressTrackerTwo.fromJson$39(this.gson, jsonReader, this.optimizedReader);
        return vastFractionalProgressTrackerTwo;
    }
}
