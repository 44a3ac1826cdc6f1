/*
 * Reads and writes VastTrackerTwo through Gson by handing each non-null value, or each freshly
 * created instance, to toJson$16 or fromJson$16. Each call also receives the Gson instance and the
 * _Optimized reader or writer. Only the null case is decided by the adapter itself.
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

public class OptimizedVastTrackerTwoTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastTrackerTwoTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// A null value is written as JSON null; anything else is cast, which throws
		// ClassCastException for an object that is not a VastTrackerTwo.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON elements.

			com.mopub.mobileads.VastTrackerTwo vastTracker = (com.mopub.mobileads.VastTrackerTwo)value;

			vastTracker.toJson$16(gson, out, jsonWriter);
		}
	}


	@Override
	public Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		// Read the JSON elements.

		com.mopub.mobileads.VastTrackerTwo vastTracker = new com.mopub.mobileads.VastTrackerTwo();
		// fromJson$16 is an instance method, so the object is created with the no-argument
		// constructor before the call and is then returned as is.
		vastTracker.fromJson$16(gson, in, jsonReader);
		return vastTracker;
	}

}
