/*
 * Adapts VastTrackerTwo.Companion to Gson. write and read each handle JSON null themselves and
 * otherwise call the object's toJson$28 or fromJson$28 with the Gson instance and the matching
 * _Optimized helper kept from the constructor.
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

public class OptimizedVastTrackerTwo$CompanionTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson          gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastTrackerTwo$CompanionTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// The null check comes before the cast, so a null never reaches toJson$28.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON elements.

			com.mopub.mobileads.VastTrackerTwo.Companion companion = (com.mopub.mobileads.VastTrackerTwo.Companion)value;

			companion.toJson$28(gson, out, jsonWriter);
		}
	}


	@Override
	public Object read(JsonReader in) throws IOException {
		// Skipping the null token keeps the reader in step; without skipValue, the null would
		// remain the next token for whatever reads after this adapter.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		com.mopub.mobileads.VastTrackerTwo.Companion companion = new com.mopub.mobileads.VastTrackerTwo.Companion();
		companion.fromJson$28(gson, in, jsonReader);
		return companion;
	}

}
