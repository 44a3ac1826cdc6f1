package BriveVo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonAdapterFactory extends ConverterFactory {
    public final com.google.gson.l gson;

    public GsonAdapterFactory(com.google.gson.l gson) {
        this.gson = gson;
    }

    @Override
    public final HandlerHolder2 createConverter(Type type, Annotation[] annotations, Request2 request) {
        // Both converters get their adapter from gson for the given type; the annotations and
        // request are not consulted.
        return new JsonResponseBodyConverter(this.gson, 7, this.gson.lI(TypeTokenRef.get(type)));
    }

    @Override
    public final HandlerHolder2 getResponseConverter(Type type) {
        return new JsonRequestBodyConverter(this.gson, this.gson.lI(TypeTokenRef.get(type)));
    }
}
