/*
 * Abstract converter source: subclasses build a ResponseConverter from a type, its annotations and
 * an owning Request2, while getResponseConverter returns null unless overridden.
 */
package BriveVo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract ResponseConverter createConverter(Type type, Annotation[] annotationArr, Request2 owner);

    public ResponseConverter getResponseConverter(Type type) {
        return null;
    }
}
