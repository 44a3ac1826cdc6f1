/*
 * Adapts VastVideoConfig for Gson by handling JSON null itself and leaving all other reading and
 * writing to the object's fromJson$25 and toJson$25. Those methods receive the Gson instance and
 * the _Optimized reader or writer stored by the constructor. write and read are independent and
 * share only those stored references.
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

public class OptimizedVastVideoConfigTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastVideoConfigTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Null never reaches the cast, and a non-null value that is not a VastVideoConfig throws
		// ClassCastException.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON elements.

			com.mopub.mobileads.VastVideoConfig vastVideoConfig = (com.mopub.mobileads.VastVideoConfig)value;

			vastVideoConfig.toJson$25(gson, out, jsonWriter);
		}
	}


	@Override
	public Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		// Read the JSON elements.

		com.mopub.mobileads.VastVideoConfig vastVideoConfig = new com.mopub.mobileads.VastVideoConfig();
		// The instance is built with the no-argument constructor and then read into by fromJson$25
		// at the stream's current position.
		vastVideoConfig.fromJson$25(gson, in, jsonReader);
		return vastVideoConfig;
	}

}
