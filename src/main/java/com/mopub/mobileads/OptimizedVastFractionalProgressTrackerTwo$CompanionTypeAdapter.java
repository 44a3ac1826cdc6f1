/*
 * Converts VastFractionalProgressTrackerTwo.Companion to and from JSON within Gson. The adapter
 * itself turns null into a JSON null and a JSON null into null. Every other value is handled by
 * the Companion's toJson$18 or fromJson$18, which get the Gson instance and the reader or writer
 * helper stored at construction.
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

public class OptimizedVastFractionalProgressTrackerTwo$CompanionTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Assigned by the constructor and used only as arguments to the Companion's toJson$18 and
     * fromJson$18.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastFractionalProgressTrackerTwo$CompanionTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * Null is written as a JSON null; any other object is cast to
     * VastFractionalProgressTrackerTwo.Companion and throws ClassCastException if it is another
     * type.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastFractionalProgressTrackerTwo.Companion)object).toJson$18(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is skipped rather than left in the stream, and null is returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The Companion is built with its no-argument constructor, then filled by fromJson$18 and
        // returned.
        VastFractionalProgressTrackerTwo.Companion companion = new VastFractionalProgressTrackerTwo.Companion();
        companion.fromJson$18(this.gson, jsonReader, this.optimizedReader);
        return companion;
    }
}
