package com.jalmeza.android.parent2c.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime-permission helper. A host (an Activity or a support Fragment) asks with
 * requestPermissions and forwards its onRequestPermissionsResult here; the outcome goes to the
 * host's PermissionCallbacks and, when every permission was granted, to its methods annotated
 * with {@link AfterPermissionGranted} for that request code.
 */
public class EasyPermissions {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * True when every given permission is granted. Before Android 6.0 permissions are granted at
     * install time, so this is always true there.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for the permissions. When all are already granted the result is delivered
     * at once as if the user had granted them. When the system advises explaining first (the user
     * denied before), a dialog shows the rationale: OK goes on to the system request, Cancel
     * reports every permission as denied.
     */
    public static void requestPermissions(final Object host, String rationale, final int requestCode, final String... perms) {
        Activity activity = getActivity(host);
        if (hasPermissions(activity, perms)) {
            int[] grantResults = new int[perms.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(requestCode, perms, grantResults, host);
            return;
        }
        if (!TextUtils.isEmpty(rationale) && shouldShowRationale(host, perms)) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executePermissionsRequest(host, requestCode, perms);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (host instanceof PermissionCallbacks) {
                                ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                            }
                        }
                    })
                    .show();
        } else {
            executePermissionsRequest(host, requestCode, perms);
        }
    }

    /**
     * Splits the result into granted and denied permissions and tells each receiver that
     * implements PermissionCallbacks. If all were granted, each receiver's methods annotated with
     * AfterPermissionGranted(requestCode) are invoked too (they may be private, and must take no
     * arguments). An empty result, as after an interrupted request, reports nothing.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void executePermissionsRequest(Object host, int requestCode, String... perms) {
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            throw new IllegalArgumentException("host must be an Activity or a support Fragment: " + host);
        }
    }

    private static boolean shouldShowRationale(Object host, String... perms) {
        for (String perm : perms) {
            boolean show = host instanceof Fragment
                    ? ((Fragment) host).shouldShowRequestPermissionRationale(perm)
                    : ActivityCompat.shouldShowRequestPermissionRationale(getActivity(host), perm);
            if (show) {
                return true;
            }
        }
        return false;
    }

    private static Activity getActivity(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        throw new IllegalArgumentException("host must be an Activity or a support Fragment: " + host);
    }

    /**
     * Looks through the receiver's class and its superclasses, so an annotated method of a base
     * class runs as well.
     */
    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        Class<?> clazz = receiver.getClass();
        while (clazz != null && clazz != Object.class && !clazz.getName().startsWith("android.")) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                if (annotation == null || annotation.value() != requestCode
                        || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                if (method.getParameterTypes().length > 0) {
                    throw new IllegalStateException("@AfterPermissionGranted method must take no arguments: " + method);
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
