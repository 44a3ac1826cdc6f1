/*
 * Serializes and deserializes VastResourceTwo through Gson by passing all field-level work to the
 * instance methods toJson$24 and fromJson$24. Each call receives the Gson instance and the
 * _Optimized reader or writer given at construction. The adapter itself decides only the null case
 * in each direction.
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

public class OptimizedVastResourceTwoTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastResourceTwoTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Null becomes JSON null, and any other value is cast to VastResourceTwo, so an object of
		// another type fails with ClassCastException before toJson$24 runs.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON elements.

			com.mopub.mobileads.VastResourceTwo vastResource = (com.mopub.mobileads.VastResourceTwo)value;

			vastResource.toJson$24(gson, out, jsonWriter);
		}
	}


	@Override
	public Object read(JsonReader in) throws IOException {
		// The null token is consumed with skipValue, so the reader is past it when null is
		// returned.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		// Read the JSON elements.

		com.mopub.mobileads.VastResourceTwo vastResource = new com.mopub.mobileads.VastResourceTwo();
		vastResource.fromJson$24(gson, in, jsonReader);
		return vastResource;
	}

}
