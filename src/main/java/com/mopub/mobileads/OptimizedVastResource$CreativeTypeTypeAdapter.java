/*
 * Converts VastResource.CreativeType constants to integer ids and back for Gson. write picks 44
 * for JAVASCRIPT, 7 for IMAGE or 16 for NONE and passes that number with the JsonWriter to
 * optimizedWriter.c. read switches on the int returned by optimizedReader.c and maps each of those
 * three ids back to the same constant. The two methods share only the ids written in their code.
 */
package com.mopub.mobileads;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson._OptimizedJsonReader;
import proguard.optimize.gson._OptimizedJsonWriter;
import proguard.optimize.gson._OptimizedTypeAdapter;

public class OptimizedVastResource$CreativeTypeTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastResource$CreativeTypeTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null constant writes a JSON null before any id is chosen; otherwise the constant is
     * compared by identity, and a value matching none of the three gives -1.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // Enum constants are written as the optimizer's numeric value ids
        this.optimizedWriter.c(jsonWriter, object == VastResource.CreativeType.JAVASCRIPT ? 44 : (object == VastResource.CreativeType.IMAGE ? 7 : (object == VastResource.CreativeType.NONE ? 16 : -1)));
    }

    /**
     * The returned int picks the constant; for example 7 yields IMAGE and 44 yields JAVASCRIPT.
     */
    public Object read(JsonReader jsonReader) throws IOException {
        switch (this.optimizedReader.c(jsonReader)) {
            case 16: {
                return VastResource.CreativeType.NONE;
            }
            case 7: {
                return VastResource.CreativeType.IMAGE;
            }
            case 44: {
                return VastResource.CreativeType.JAVASCRIPT;
            }
        }
        // Any id not listed, such as -1, gives null rather than an exception.
        return null;
    }
}
