/*
 * Lets Gson handle VastVideoConfigTwo.Companion by covering JSON null in both directions and
 * otherwise calling the object's toJson$12 or fromJson$12 with the Gson instance and the matching
 * _Optimized helper. The adapter keeps no state beyond the three references set by its
 * constructor.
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

public class OptimizedVastVideoConfigTwo$CompanionTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson          gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastVideoConfigTwo$CompanionTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// The cast runs only after the null check, so it throws ClassCastException only for a
		// non-null object of another type.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON elements.

			com.mopub.mobileads.VastVideoConfigTwo.Companion companion = (com.mopub.mobileads.VastVideoConfigTwo.Companion)value;

			companion.toJson$12(gson, out, jsonWriter);
		}
	}


	@Override
	public Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		// The new Companion must exist before fromJson$12 is called on it, and the object returned
		// is that same instance.
		com.mopub.mobileads.VastVideoConfigTwo.Companion companion = new com.mopub.mobileads.VastVideoConfigTwo.Companion();
		companion.fromJson$12(gson, in, jsonReader);
		return companion;
	}

}
