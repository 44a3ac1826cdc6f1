/*
 * Converts VastResource.Type constants to integer ids and back for Gson. write picks 50 for
 * HTML_RESOURCE, 22 for STATIC_RESOURCE or 138 for IFRAME_RESOURCE and passes it with the
 * JsonWriter to optimizedWriter.c. read switches on the int from optimizedReader.c and maps each
 * of those three ids back to its constant, so the numbers in both methods have to agree.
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

public class OptimizedVastResource$TypeTypeAdapter
extends TypeAdapter
implements _OptimizedTypeAdapter {
    private Gson gson;
    private _OptimizedJsonReader optimizedReader;
    private _OptimizedJsonWriter optimizedWriter;

    public OptimizedVastResource$TypeTypeAdapter(Gson gson, _OptimizedJsonReader optimizedReader, _OptimizedJsonWriter optimizedWriter) {
        this.gson = gson;
        this.optimizedReader = optimizedReader;
        this.optimizedWriter = optimizedWriter;
    }

    /**
     * A null constant writes a JSON null first; otherwise the constant is matched by identity, and
     * one that is none of the three listed becomes -1.
     */
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // Enum constants are written as the optimizer's numeric value ids
        this.optimizedWriter.c(jsonWriter, object == VastResource.Type.HTML_RESOURCE ? 50 : (object == VastResource.Type.STATIC_RESOURCE ? 22 : (object == VastResource.Type.IFRAME_RESOURCE ? 138 : -1)));
    }

    /**
     * The returned int selects the constant; for example 138 yields IFRAME_RESOURCE and 22 yields
     * STATIC_RESOURCE.
     */
    public Object read(JsonReader jsonReader) throws IOException {
        switch (this.optimizedReader.c(jsonReader)) {
            case 50: {
                return VastResource.Type.HTML_RESOURCE;
            }
            case 138: {
                return VastResource.Type.IFRAME_RESOURCE;
            }
            case 22: {
                return VastResource.Type.STATIC_RESOURCE;
            }
        }
        // An id outside 50, 138 and 22, such as -1, produces null rather than an exception.
        return null;
    }
}
