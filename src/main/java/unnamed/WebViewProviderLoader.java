/*
 * Finds the class loader of the installed WebView implementation and uses it to call that
 * package's static factory method, returning the result as an InvocationHandler.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class WebViewProviderLoader {

    public static InvocationHandler getWebViewProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader;
        // From API 28 the public getWebViewClassLoader is used; older releases reach the hidden
        // static getFactory by reflection and take its result's loader, wrapping reflection errors
        // in RuntimeException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            classLoader = WebView.getWebViewClassLoader();
        } else {
            try {
                Method getFactory = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
                getFactory.setAccessible(true);
                Object factory = getFactory.invoke(null, new Object[0]);
                classLoader = factory.getClass().getClassLoader();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Loading with false defers class initialization until invoke; a result that is not an
        // InvocationHandler throws ClassCastException.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader).getDeclaredMethod("createWebViewProviderFactory", new Class[0]).invoke(null, new Object[0]);
    }
}
