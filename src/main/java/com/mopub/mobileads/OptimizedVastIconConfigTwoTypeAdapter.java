/*
 * Gson adapter for VastIconConfigTwo. It handles null on both sides, and otherwise calls the
 * config's toJson$2 or fromJson$2 with the Gson instance and the reader or writer helper kept from
 * construction. Nothing else is stored between calls.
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

public class OptimizedVastIconConfigTwoTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Stored by the constructor and used only as arguments to toJson$2 and fromJson$2.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastIconConfigTwoTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null config is written as a JSON null; a non-null one is cast to VastIconConfigTwo,
     * throwing ClassCastException for another type.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastIconConfigTwo)object).toJson$2(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and null returned, so no config is built.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The new config is filled by fromJson$2 and then returned.
        VastIconConfigTwo vastIconConfigTwo = new VastIconConfigTwo();
        vastIconConfigTwo.fromJson$2(this.gson, jsonReader, this.optimizedReader);
        return vastIconConfigTwo;
    }
}
