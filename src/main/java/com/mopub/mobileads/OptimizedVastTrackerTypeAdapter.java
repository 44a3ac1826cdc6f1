/*
 * Bridges Gson and VastTracker: JSON null maps to null in both directions. Any other value is
 * written by toJson$27 or read by fromJson$27 on the object itself, with the Gson instance and the
 * _Optimized helper fixed at construction passed through.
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

public class OptimizedVastTrackerTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {

	private Gson          gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;

	public OptimizedVastTrackerTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}

	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Null is written before any cast is tried, so only non-null values reach toJson$27.
		if (value == null) {
			out.nullValue();
		} else {

			// Write the JSON elements.

			com.mopub.mobileads.VastTracker vastTracker = (com.mopub.mobileads.VastTracker) value;

			vastTracker.toJson$27(gson, out, jsonWriter);
		}
	}

	@Override
	public Object read(JsonReader in) throws IOException {
		// peek leaves the null token in place, and skipValue consumes it, so the stream is past it
		// when null is returned.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		// Read the JSON elements.

		com.mopub.mobileads.VastTracker vastTracker = new com.mopub.mobileads.VastTracker();
		vastTracker.fromJson$27(gson, in, jsonReader);
		return vastTracker;
	}

}
