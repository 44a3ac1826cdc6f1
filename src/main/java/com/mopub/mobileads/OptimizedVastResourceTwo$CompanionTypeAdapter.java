/*
 * Converts VastResourceTwo.Companion objects to and from Gson JSON streams. JSON null is handled
 * here. Every other value is handed to the object's own toJson$32 or fromJson$32, together with
 * the Gson instance and the matching _Optimized helper. The three fields are set once by the
 * constructor and only read afterwards, so one adapter can serve repeated calls.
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

public class OptimizedVastResourceTwo$CompanionTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson          gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastResourceTwo$CompanionTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.
    
	@Override
	public void write(JsonWriter out, Object value) throws IOException {
        // A null value becomes JSON null and never reaches the cast, so the cast throws
        // ClassCastException only for a non-null object that is not a Companion.
        if (value == null) {
            out.nullValue();
        }
        else {
              // Write the JSON elements.
            
              com.mopub.mobileads.VastResourceTwo.Companion companion = (com.mopub.mobileads.VastResourceTwo.Companion)value;

            companion.toJson$32(gson, out, jsonWriter);
          }
    }
    

    @Override
    public Object read(JsonReader in) throws IOException {
        // skipValue consumes the null that peek only inspected, so the stream has moved past it
        // when null is returned.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        com.mopub.mobileads.VastResourceTwo.Companion companion = new com.mopub.mobileads.VastResourceTwo.Companion();
        companion.fromJson$32(gson, in, jsonReader);
        return companion;
    }

}
