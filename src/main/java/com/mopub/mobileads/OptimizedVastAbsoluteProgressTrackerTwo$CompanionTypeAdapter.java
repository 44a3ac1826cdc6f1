/*
 * Converts VastAbsoluteProgressTrackerTwo.Companion values to and from JSON for Gson. JSON null is
 * handled here, and every other value goes through the object's own toJson$38 or fromJson$38.
 * Those methods receive the Gson instance and the reader or writer helper stored by the
 * constructor.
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

public class OptimizedVastAbsoluteProgressTrackerTwo$CompanionTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Set once by the constructor and used only as arguments to toJson$38 and fromJson$38.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastAbsoluteProgressTrackerTwo$CompanionTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null object is written as a JSON null; any other object is cast, so passing a value of
     * another type throws ClassCastException.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastAbsoluteProgressTrackerTwo.Companion)object).toJson$38(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token so the enclosing read can go on, and null is returned
        // instead of an empty instance.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // An instance made with the no-argument constructor is filled in place by fromJson$38 and
        // then returned.
        VastAbsoluteProgressTrackerTwo.Companion companion = new VastAbsoluteProgressTrackerTwo.Companion();
        companion.fromJson$38(this.gson, jsonReader, this.optimizedReader);
        return companion;
    }
}
