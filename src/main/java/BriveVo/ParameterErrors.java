package BriveVo;

import java.lang.reflect.Method;

/**
 * Errors of a service method's parameters: the message names the parameter (one-based) and the
 * method it belongs to, e.g. "... (parameter #2)\n    for method Api.getForecast".
 */
public final class ParameterErrors {
    private ParameterErrors() {
    }

    public static RuntimeException parameterError(Method method, int index, String message) {
        return parameterErrorWithCause(method, null, index, message);
    }

    public static RuntimeException parameterErrorWithCause(Method method, Throwable cause, int index, String message) {
        return new IllegalArgumentException(message + " (parameter #" + (index + 1) + ")\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }
}
