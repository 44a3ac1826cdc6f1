/*
 * Gives Gson a way to read and write VideoViewabilityTrackerTwo.Companion. JSON null is dealt with
 * here, and every other value goes through the object's toJson$23 or fromJson$23 with the Gson
 * instance and the matching _Optimized helper held since construction.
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

public class OptimizedVideoViewabilityTrackerTwo$CompanionTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson          gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVideoViewabilityTrackerTwo$CompanionTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// The null check must precede the cast and the toJson$23 call, which are reached only for
		// non-null values.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON elements.

			com.mopub.mobileads.VideoViewabilityTrackerTwo.Companion companion = (com.mopub.mobileads.VideoViewabilityTrackerTwo.Companion)value;

			companion.toJson$23(gson, out, jsonWriter);
		}
	}


	@Override
	public Object read(JsonReader in) throws IOException {
		// Consuming the null token with skipValue leaves the reader positioned after it, so the
		// caller can go on to the next value.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		com.mopub.mobileads.VideoViewabilityTrackerTwo.Companion companion = new com.mopub.mobileads.VideoViewabilityTrackerTwo.Companion();
		companion.fromJson$23(gson, in, jsonReader);
		return companion;
	}

}
