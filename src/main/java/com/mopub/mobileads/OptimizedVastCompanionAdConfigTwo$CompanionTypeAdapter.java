/*
 * Reads and writes VastCompanionAdConfigTwo.Companion as JSON for Gson. A JSON null is handled by
 * the adapter itself; anything else is passed to the object's toJson$36 or fromJson$36. The Gson
 * instance, reader helper and writer helper given to the constructor are passed along on every
 * call.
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

public class OptimizedVastCompanionAdConfigTwo$CompanionTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Stored unchanged by the constructor; read and write only forward them to the Companion
     * methods.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastCompanionAdConfigTwo$CompanionTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * Null becomes a JSON null; any other argument is cast to VastCompanionAdConfigTwo.Companion,
     * which throws ClassCastException for a different type.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastCompanionAdConfigTwo.Companion)object).toJson$36(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // On a JSON null the token is consumed and null returned, so no Companion is created for
        // it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // fromJson$36 populates this freshly constructed Companion, which is then returned.
        VastCompanionAdConfigTwo.Companion companion = new VastCompanionAdConfigTwo.Companion();
        companion.fromJson$36(this.gson, jsonReader, this.optimizedReader);
        return companion;
    }
}
