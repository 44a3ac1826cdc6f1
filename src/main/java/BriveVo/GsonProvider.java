/*
 * Holds two shared Gson instances: a plain default one, and one built once in the static
 * initializer with a LenientTypeAdapterFactory registered under a fixed label.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.core.safety.LenientTypeAdapterFactory;

public abstract class GsonProvider {
    public static final com.google.gson.Gson defaultGson = new com.google.gson.Gson();
    public static final com.google.gson.Gson gson;

    static {
        com.google.gson.GsonBuilder factoryBuilder = new com.google.gson.GsonBuilder();
        LenientTypeAdapterFactory factory = new LenientTypeAdapterFactory("天氣資料");
        factoryBuilder.registerTypeAdapterFactory(factory);
        gson = factoryBuilder.create();
    }
}
