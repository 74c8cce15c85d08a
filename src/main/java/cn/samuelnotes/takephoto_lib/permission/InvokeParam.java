/*
 * Holds one intercepted TakePhoto call (target, method, arguments) with the permissions it needs,
 * so the call can run later. Only the invocation handler creates it; the listener reads
 * getPermissions and later calls proceed.
 */
package cn.samuelnotes.takephoto_lib.permission;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A TakePhoto call held back until the permissions it needs are granted.
 */
public class InvokeParam {
    private final Object target;
    private final Method method;
    private final Object[] args;
    private final String[] permissions;

    InvokeParam(Object target, Method method, Object[] args, String[] permissions) {
        this.target = target;
        this.method = method;
        this.args = args;
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }

    /**
     * Runs the held call on its real target.
     */
    public Object proceed() {
        try {
            // Runs on the real target rather than the proxy, so the permission check is not
            // repeated. An exception thrown by the method is unwrapped, so a RuntimeException
            // reaches the caller unchanged and a checked one comes wrapped once; an access error
            // is logged and gives null.
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            Log.e("InvokeParam", "proceed " + method.getName(), e);
            return null;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
