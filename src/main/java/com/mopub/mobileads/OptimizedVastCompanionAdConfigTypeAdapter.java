/*
 * Gson adapter for VastCompanionAdConfig. write and read deal with null directly and otherwise
 * call the config's toJson$5 and fromJson$5. The Gson instance plus the reader and writer helpers
 * from the constructor are passed into those calls, so the adapter holds nothing else.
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

public class OptimizedVastCompanionAdConfigTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Set in the constructor and only forwarded to toJson$5 and fromJson$5.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastCompanionAdConfigTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null object produces a JSON null; a non-null one is cast to VastCompanionAdConfig, failing
     * with ClassCastException for any other type.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastCompanionAdConfig)object).toJson$5(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed so the reader stays in step, and the result is null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // fromJson$5 fills the default-constructed config in place; that instance is returned.
        VastCompanionAdConfig vastCompanionAdConfig = new VastCompanionAdConfig();
        vastCompanionAdConfig.fromJson$5(this.gson, jsonReader, this.optimizedReader);
        return vastCompanionAdConfig;
    }
}
