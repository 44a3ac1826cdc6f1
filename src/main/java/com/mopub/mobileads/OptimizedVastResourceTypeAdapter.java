/*
 * Lets Gson read and write VastResource values by checking for null and otherwise calling the
 * object's toJson$1 or fromJson$1. Each call receives the Gson instance and the _Optimized helper
 * for that direction. The fields never change after the constructor, so write and read may be
 * called in any order and any number of times.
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

// Specific implementation of a TypeAdapter that reads and writes the class.

public class OptimizedVastResourceTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastResourceTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.
    
	@Override
	public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        }
        else {
              // Write the JSON elements.
            
              VastResource vastResource = (VastResource)value;

            vastResource.toJson$1(gson, out, jsonWriter);
          }
    }
    

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        // read returns the instance it created here, after fromJson$1 has read into it from the
        // stream's current position.
        VastResource vastResource = new VastResource();
        vastResource.fromJson$1(gson, in, jsonReader);
        return vastResource;
    }

}
