/*
 * Serializes VideoViewabilityTrackerTwo for Gson by writing or reading JSON null directly and
 * otherwise delegating to the object's toJson$33 and fromJson$33. Those methods are given the Gson
 * instance and the _Optimized writer or reader this adapter was built with. Nothing the adapter
 * holds changes after construction.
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

public class OptimizedVideoViewabilityTrackerTwoTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVideoViewabilityTrackerTwoTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Null becomes JSON null, and other values are cast to VideoViewabilityTrackerTwo, so an
		// object of another type fails with ClassCastException.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON elements.

			com.mopub.mobileads.VideoViewabilityTrackerTwo videoViewabilityTracker = (com.mopub.mobileads.VideoViewabilityTrackerTwo)value;

			videoViewabilityTracker.toJson$33(gson, out, jsonWriter);
		}
	}


	@Override
	public Object read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}

		// Read the JSON elements.

		com.mopub.mobileads.VideoViewabilityTrackerTwo videoViewabilityTracker = new com.mopub.mobileads.VideoViewabilityTrackerTwo();
		// fromJson$33 is called on the instance just created, and that same instance is returned
		// with whatever the no-argument constructor and fromJson$33 left in it.
		videoViewabilityTracker.fromJson$33(gson, in, jsonReader);
		return videoViewabilityTracker;
	}

}
