/*
 * Encodes VastTracker.MessageType as an integer, with QUARTILE_EVENT as 23 and TRACKING_URL as 36.
 * write passes the integer to jsonWriter.c, and read maps the integer from jsonReader.c back to a
 * constant. The pairs in write and read must match each other for a constant to survive a write
 * and a later read.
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

public class OptimizedVastTracker$MessageTypeTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastTracker$MessageTypeTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// A null value writes JSON null instead of an integer, and a non-null constant other than
		// the two listed writes -1.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON element.

			jsonWriter.c(out,	value == com.mopub.mobileads.VastTracker.MessageType.QUARTILE_EVENT ? 23 :
			                 	value == com.mopub.mobileads.VastTracker.MessageType.TRACKING_URL  ? 36 :
			               		                                             		-1);
		}
	}


	/**
	 * Trace: 36 returns TRACKING_URL, while -1 or any other unlisted integer returns null.
	 */
	@Override
	public Object read(JsonReader in) throws IOException {
		// Read the value.

		int token = jsonReader.c(in);

		// Parse the enum.

		return token == 23 ? com.mopub.mobileads.VastTracker.MessageType.QUARTILE_EVENT :
		       token == 36 ? com.mopub.mobileads.VastTracker.MessageType.TRACKING_URL  :
		                     null;
	}

}
