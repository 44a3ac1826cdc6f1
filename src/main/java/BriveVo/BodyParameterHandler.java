/*
 * Turns one method argument into the request body: apply rejects a null value, runs the converter
 * and stores the resulting RequestBody on the assembler. A conversion IOException becomes a
 * parameter error that names the method and the argument index.
 */
package BriveVo;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;
import retrofit2.Converter;

public final class BodyParameterHandler extends ErrorNotifier {
    public final Converter converter;
    public final int index;
    public final Method method;

    public BodyParameterHandler(Method method, int i, Converter converter) {
        this.method = method;
        this.index = i;
        this.converter = converter;
    }

    @Override // BriveVo.ErrorNotifier
    public final void apply(RequestAssembler builder, Object value) {
        int i = this.index;
        Method method = this.method;
        if (value == null) {
            throw ParameterErrors.parameterError(method, i, "Body parameter value must not be null.");
        }
        try {
            // The converter's result is cast to RequestBody, and assigning it replaces any body
            // the assembler already held.
            RequestBody requestBody = (RequestBody) this.converter.convert(value);
            builder.body = requestBody;
        } catch (IOException e) {
            throw ParameterErrors.parameterErrorWithCause(method, e, i, "Unable to convert " + value + " to RequestBody");
        }
    }
}
