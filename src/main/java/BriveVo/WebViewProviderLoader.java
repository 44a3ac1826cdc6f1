/*
 * Picks, once when the class loads, the WebViewProviderFactory the rest of the code uses. When the
 * handler can be created, it is wrapped in a proxy of the boundary interface and then in an
 * adapter. Any other reflection failure is passed to Assertions.wrapInRuntime, and if that call
 * returns, provider stays null.
 */
package BriveVo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
    public static final WebViewProviderFactory provider;

    static {
        WebViewProviderFactory factory;
        label2: {
            InvocationHandler handler;
            try {
                handler = AppUtils2.createWebViewProviderFactory();
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                Assertions.wrapInRuntime(e);
                factory = null;
                break label2;
            } catch (ClassNotFoundException e) {
                // A missing factory class selects EewPreferenceManager(3) instead of the proxy.
                factory = new EewPreferenceManager(3);
                break label2;
            }
            factory = new WebViewProviderFactoryAdapter((WebViewProviderFactoryBoundaryInterface) AppUtils3.createProxy(WebViewProviderFactoryBoundaryInterface.class, handler));
        }
        // Static final, so the chosen factory is fixed for as long as the class stays loaded.
        provider = factory;
    }
}
