/*
 * Converts VastIconConfig to and from JSON for Gson. Null maps to a JSON null and back here.
 * Non-null values go through the config's toJson$0 and fromJson$0, which get the Gson instance and
 * the matching reader or writer helper from the constructor.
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

public class OptimizedVastIconConfigTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    /**
     * Set once by the constructor and only passed to toJson$0 and fromJson$0.
     */
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastIconConfigTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * Null writes a JSON null; otherwise the cast to VastIconConfig throws ClassCastException for
     * any other type.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VastIconConfig)object).toJson$0(this.gson, jsonWriter, this.optimizedWriter);
    }

    public Object read(JsonReader jsonReader) throws IOException {
        // The null token is skipped so the stream stays in step, and null is returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // fromJson$0 fills this default-constructed config in place, and it is returned.
        VastIconConfig vastIconConfig = new VastIconConfig();
        vastIconConfig.fromJson$0(this.gson, jsonReader, this.optimizedReader);
        return vastIconConfig;
    }
}
