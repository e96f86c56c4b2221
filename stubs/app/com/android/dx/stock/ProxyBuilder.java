/*
 * Stand-in for dexmaker's ProxyBuilder (com.android.dx.stock), which on a device generates dex
 * subclasses of abstract classes at run time. Only the members the app calls; on the JVM the
 * subclass is made by byte-buddy: every method the class declares is handed to the handler. The
 * dex cache folder is not needed here.
 */
package com.android.dx.stock;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;

public final class ProxyBuilder<T> {
    private final Class<T> baseClass;
    private InvocationHandler handler;

    private ProxyBuilder(Class<T> baseClass) {
        this.baseClass = baseClass;
    }

    public static <T> ProxyBuilder<T> forClass(Class<T> clazz) {
        return new ProxyBuilder<>(clazz);
    }

    public ProxyBuilder<T> dexCache(File dexCacheParent) {
        return this;
    }

    public ProxyBuilder<T> handler(InvocationHandler handler) {
        this.handler = handler;
        return this;
    }

    public T build() throws IOException {
        try {
            // Only the base class's own methods are intercepted, and only a no-argument
            // constructor is used. dexmaker also proxies inherited non-final methods and accepts
            // constructor arguments.
            return new ByteBuddy().subclass(baseClass)
                    .method(ElementMatchers.isDeclaredBy(baseClass))
                    .intercept(InvocationHandlerAdapter.of(handler))
                    .make()
                    .load(baseClass.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER)
                    .getLoaded().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }
}
