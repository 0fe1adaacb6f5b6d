/*
 * Builds a dynamic proxy, loaded by this class's own loader, that implements exactly the one given
 * interface and routes every call to the handler.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Presents an invocation handler from the WebView APK as one of the boundary interfaces. */
public final class ReflectionProxy {
    private ReflectionProxy() {
    }

    public static Object castTo(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(ReflectionProxy.class.getClassLoader(), new Class[] { type }, handler);
    }
}
