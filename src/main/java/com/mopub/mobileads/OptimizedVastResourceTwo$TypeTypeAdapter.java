/*
 * Maps VastResourceTwo.Type constants to fixed integers for writing and back again for reading:
 * HTML_RESOURCE is 50, STATIC_RESOURCE 22 and IFRAME_RESOURCE 138. The integer goes to
 * jsonWriter.c in write and comes from jsonReader.c in read. The two methods share no state, so
 * the pairs listed in each must be edited together.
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

public class OptimizedVastResourceTwo$TypeTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastResourceTwo$TypeTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Only a null value bypasses the integer and becomes JSON null; any other value falls
		// through the chain and ends at -1 if no constant matches.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON element.

			jsonWriter.c(out,	value == com.mopub.mobileads.VastResourceTwo.Type.HTML_RESOURCE   ? 50  :
			               		value ==  com.mopub.mobileads.VastResourceTwo.Type.STATIC_RESOURCE ? 22  :
			               		value ==  com.mopub.mobileads.VastResourceTwo.Type.IFRAME_RESOURCE ? 138 :
			               		                                            								-1);
		}
	}


	/**
	 * Trace: 138 selects IFRAME_RESOURCE, while 0, -1 or any other unlisted integer returns null
	 * rather than throwing.
	 */
	@Override
	public Object read(JsonReader in) throws IOException {
		// Read the value.
        
        int token = jsonReader.c(in);

		// Parse the enum.

		return token == 50 ? com.mopub.mobileads.VastResourceTwo.Type.HTML_RESOURCE   :
		       token == 22 ? com.mopub.mobileads.VastResourceTwo.Type.STATIC_RESOURCE :
		       token == 138 ? com.mopub.mobileads.VastResourceTwo.Type.IFRAME_RESOURCE :
		                      null;
	}

}
