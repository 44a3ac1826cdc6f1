/*
 * Converts VastTrackerTwo.MessageType to and from an integer, 23 for QUARTILE_EVENT and 36 for
 * TRACKING_URL, the same pairs the adapter for VastTracker.MessageType uses. write passes the
 * integer to jsonWriter.c and read compares what jsonReader.c returns. The mapping is therefore
 * spelled out twice, and both copies must agree.
 */
package com.mopub.mobileads;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson._OptimizedJsonReader;
import proguard.optimize.gson._OptimizedJsonWriter;
import proguard.optimize.gson._OptimizedTypeAdapter;

// Specific implementation of a TypeAdapter that reads and writes the enum.

public class OptimizedVastTrackerTwo$MessageTypeTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastTrackerTwo$MessageTypeTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Null becomes JSON null, and any non-null constant not listed becomes -1.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON element.

			jsonWriter.c(out,	value == com.mopub.mobileads.VastTrackerTwo.MessageType.QUARTILE_EVENT ? 23 :
			                 	value == com.mopub.mobileads.VastTrackerTwo.MessageType.TRACKING_URL  ? 36 :
			               		                                             		-1);
		}
	}


	/**
	 * Trace: 23 returns QUARTILE_EVENT, while 24 or -1 returns null, so a constant written as -1
	 * does not come back.
	 */
	@Override
	public Object read(JsonReader in) throws IOException {
		// Read the value.

		int token = jsonReader.c(in);

		// Parse the enum.

		return token == 23 ? com.mopub.mobileads.VastTrackerTwo.MessageType.QUARTILE_EVENT :
		       token == 36 ? com.mopub.mobileads.VastTrackerTwo.MessageType.TRACKING_URL  :
		                     null;
	}

}
