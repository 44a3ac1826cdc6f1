/*
 * Bridges VastCompanionAdConfigTwo and Gson's streaming JSON API. Null objects and JSON nulls are
 * handled here. Non-null values are written by toJson$17 and read by fromJson$17 on the config
 * itself, with the stored Gson instance and the reader or writer helper passed through unchanged.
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

public class OptimizedVastCompanionAdConfigTwoTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Kept from construction and handed to toJson$17 or fromJson$17 on each call.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastCompanionAdConfigTwoTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null config is written as nullValue(); anything else must be a VastCompanionAdConfigTwo or
     * the cast throws ClassCastException.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastCompanionAdConfigTwo)object).toJson$17(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // skipValue moves the reader past the null token, and null is returned instead of a
        // config.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The new config starts from its no-argument constructor and is filled by fromJson$17
        // before return.
        VastCompanionAdConfigTwo vastCompanionAdConfigTwo = new VastCompanionAdConfigTwo();
        vastCompanionAdConfigTwo.fromJson$17(this.gson, jsonReader, this.optimizedReader);
        return vastCompanionAdConfigTwo;
    }
}
