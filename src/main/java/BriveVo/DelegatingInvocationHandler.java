/*
 * Forwards each call made on a dynamic proxy to the held DelegateTarget by reflection, looking the
 * method up again through the class loader that loaded DelegateTarget. Exceptions thrown by the
 * target pass through unchanged; lookup failures are logged and yield null.
 */
package BriveVo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final DelegateTarget target;

    public DelegatingInvocationHandler(DelegateTarget target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        DelegateTarget delegate = this.target;
        ClassLoader classLoader = DelegateTarget.class.getClassLoader();

        Object result;
        try {
            // Resolving the declaring class by name in DelegateTarget's loader, with
            // initialization, lets the lookup work when the proxy's interface came from another
            // loader; getDeclaredMethod then matches name and exact parameter types declared on
            // that class, not inherited ones.
            Class declaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class[] parameterTypes = method.getParameterTypes();
            Method targetMethod = declaringClass.getDeclaredMethod(method.getName(), parameterTypes);
            result = targetMethod.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Unwrapping means the proxy's caller sees the target's own exception rather than the
            // reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            AppUtil.logError("Reflection failed for method ", method, e);
            // Returning null makes a proxy call on a method with a primitive return type fail with
            // NullPointerException.
            return null;
        }

        return result;
    }
}
