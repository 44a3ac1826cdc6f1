/*
 * Reads and writes VastIconConfigTwo.Companion with Gson. The adapter turns null into a JSON null
 * and back. It passes any other value to the Companion's toJson$13 or fromJson$13, along with the
 * Gson instance and the reader or writer helper stored by the constructor.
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

public class OptimizedVastIconConfigTwo$CompanionTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Kept from the constructor and forwarded to toJson$13 and fromJson$13 only.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastIconConfigTwo$CompanionTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null object writes nullValue(); any other value is cast to VastIconConfigTwo.Companion and
     * throws ClassCastException if it is another type.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastIconConfigTwo.Companion)object).toJson$13(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the JSON null so the reader stays aligned, and null is returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // fromJson$13 fills this no-argument Companion in place before it is returned.
        VastIconConfigTwo.Companion companion = new VastIconConfigTwo.Companion();
        companion.fromJson$13(this.gson, jsonReader, this.optimizedReader);
        return companion;
    }
}
