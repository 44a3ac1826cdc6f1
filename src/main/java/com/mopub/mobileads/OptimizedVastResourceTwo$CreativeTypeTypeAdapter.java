/*
 * Turns a VastResourceTwo.CreativeType constant into a fixed integer on write and turns that
 * integer back into the constant on read: JAVASCRIPT is 44, IMAGE 7 and NONE 16. write hands the
 * integer to jsonWriter.c and read compares the result of jsonReader.c. Both methods must keep the
 * same three pairs, or a value will not come back as the constant that was written.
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

public class OptimizedVastResourceTwo$CreativeTypeTypeAdapter extends TypeAdapter implements _OptimizedTypeAdapter {
	private Gson                 gson;
	private _OptimizedJsonReader jsonReader;
	private _OptimizedJsonWriter jsonWriter;


	public OptimizedVastResourceTwo$CreativeTypeTypeAdapter(Gson gson, _OptimizedJsonReader jsonReader, _OptimizedJsonWriter jsonWriter) {
		this.gson       = gson;
		this.jsonReader = jsonReader;
		this.jsonWriter = jsonWriter;
	}


	// Implementations for TypeAdapter.

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// Null is written as JSON null, while a non-null constant outside the three pairs gets -1.
		if (value == null) {
			out.nullValue();
		}
		else {
			// Write the JSON element.

			jsonWriter.c(out, value == com.mopub.mobileads.VastResourceTwo.CreativeType.JAVASCRIPT ? 44       :
			  	               		value ==  com.mopub.mobileads.VastResourceTwo.CreativeType.IMAGE ? 7                        :
			               			value ==  com.mopub.mobileads.VastResourceTwo.CreativeType.NONE  ? 16                       :
			               			                                            		-1);
		}
	}


	/**
	 * Trace: a result of 7 gives IMAGE, while -1 or any number other than 44, 7 and 16 gives null,
	 * so a constant written as -1 reads back as null.
	 */
	@Override
	public Object read(JsonReader in) throws IOException {
		// Read the value.
        
        int token = jsonReader.c(in);

		// Parse the enum.
	
		return token == 44 ? com.mopub.mobileads.VastResourceTwo.CreativeType.JAVASCRIPT :
		       token ==  7 ? com.mopub.mobileads.VastResourceTwo.CreativeType.IMAGE      :
		       token == 16 ? com.mopub.mobileads.VastResourceTwo.CreativeType.NONE       :
		                     null;
	}

}
