/*
 * Connects VastVideoConfigTwo to Gson streams. Null is written and read as JSON null here, while
 * every other value is passed to the object's toJson$6 or fromJson$6. Each call also receives the
 * Gson instance and the _Optimized writer or reader from the constructor.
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

public class OptimizedVastVideoConfigTwoTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastVideoConfigTwoTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Writing JSON null for a null value keeps the cast and toJson$6 from ever seeing null.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON elements.

			com.mopub.mobileads.VastVideoConfigTwo vastVideoConfig = (com.mopub.mobileads.VastVideoConfigTwo)value;

			vastVideoConfig.toJson$6(gson, out, jsonWriter);
		}
	}


	@Override
	public Object read(JsonReader in) throws IOException {
		// When the next token is null, it is consumed and null is returned, so no
		// VastVideoConfigTwo is created for a JSON null.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		// Read the JSON elements.

		com.mopub.mobileads.VastVideoConfigTwo vastVideoConfig = new com.mopub.mobileads.VastVideoConfigTwo();
		vastVideoConfig.fromJson$6(gson, in, jsonReader);
		return vastVideoConfig;
	}

}
