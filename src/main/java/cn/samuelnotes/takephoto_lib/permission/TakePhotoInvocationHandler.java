package cn.samuelnotes.takephoto_lib.permission;

import android.Manifest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import cn.samuelnotes.takephoto_lib.app.TakePhoto;

/**
 * Wraps a TakePhoto so that calls needing runtime permissions (the camera and the picture store)
 * are first cleared by an InvokeListener. Other calls go straight through.
 */
public class TakePhotoInvocationHandler implements InvocationHandler {

    private static final String[] CAPTURE_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PICK_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] NO_PERMISSIONS = {};

    private final InvokeListener listener;
    private TakePhoto delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    /**
     * Returns a TakePhoto proxy forwarding to delegate.
     */
    public Object bind(TakePhoto delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(),
                new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        InvokeParam param = new InvokeParam(delegate, method, args, permissionsFor(method.getName()));
        if (param.getPermissions().length == 0 || listener == null || listener.invoke(param)) {
            return param.proceed();
        }
        // Held back: every TakePhoto method returns void, so there is no value to return.
        return null;
    }

    private static String[] permissionsFor(String methodName) {
        if ("onPickFromCapture".equals(methodName)) {
            return CAPTURE_PERMISSIONS;
        }
        if (methodName.startsWith("onPick")) {
            return PICK_PERMISSIONS;
        }
        return NO_PERMISSIONS;
    }
}
