/*
 * Forwards every proxied call unchanged to one target object, unwrapping reflection's
 * InvocationTargetException so callers see the target's own exception.
 */
package com.ixrodex;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingHandler implements InvocationHandler {

    private Object target;

    public DelegatingHandler(Object object) {
        target = object;
    }

    @Override
    public final Object invoke(Object proxy, Method method,
                               Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause makes the target's exception appear as if thrown directly.
            throw e.getCause();
        }
    }
}
