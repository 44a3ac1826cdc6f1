/*
 * Parses a JSON object string with Gson and copies each top-level member, turned into a string,
 * into both a HashMap and an Android Bundle, which callers read afterwards through the getters.
 * Until a parse gets past the object check, the getters return null.
 */
package com.drameto.knylibrary.json;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JsonToMap {
    private static final String TAG = JsonToMap.class.getSimpleName();
    private HashMap<String, String> hashMap = null;
    private Bundle bundle;

    public JsonToMap() {
    }

    /**
     * Returns false for null input, for text that is not a JSON object, or when a member's value
     * has no string form; an empty object {} returns true with both containers empty.
     */
    public boolean parseJsonString(String jsonStr){
        if(jsonStr == null) return false;
        JsonObject jsonObject = null;
        String key, value;
        try{
            jsonObject = JsonParser.parseString(jsonStr).getAsJsonObject();
            Set<Map.Entry<String,JsonElement>> entrySet = jsonObject.entrySet();
            // New containers are made only after the text has parsed as an object, so a non-object
            // input keeps the previous results, while a failure inside the loop leaves them partly
            // filled.
            hashMap = new HashMap<String, String>();
            bundle = new Bundle();
            for(Map.Entry<String,JsonElement> entry : entrySet){
                if(entry.getKey() != null && entry.getValue() != null){
                    key = entry.getKey();
                    if(key != null && !"".equalsIgnoreCase(key)){
                        // Numbers and booleans become text here, e.g. 5 becomes "5"; a nested
                        // object or JSON null makes getAsString throw, which ends the whole parse
                        // with false.
                        value = entry.getValue().getAsString();
                        hashMap.put(key, value);
                        bundle.putString(key, value);
                    }
                }
            }
            return true;
        }catch(Throwable tr){
            return false;
        }
    }

    public HashMap<String, String> getHashMap(){
        return this.hashMap;
    }

    public Bundle getBundle(){
        return this.bundle;
    }

    public String getValue(String key){
        if(this.hashMap == null) return null;
        return this.hashMap.get(key);
    }
}
