/*
 * Lets a screen take or pick photos with runtime permissions asked on demand. getTakePhoto()
 * builds a TakePhotoImpl once and wraps it in a proxy that calls invoke() before each onPick call.
 * invoke() either clears the call to run at once or stores it in pendingInvoke and asks for the
 * missing permissions. onRequestPermissionsResult then runs or drops that stored call. The
 * lifecycle overrides pass onCreate, onSaveInstanceState and onActivityResult to the same
 * instance, so capture state survives recreation.
 */
package cn.samuelnotes.takephoto_lib.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.jalmeza.android.parent2c.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import cn.samuelnotes.takephoto_lib.model.TResult;
import cn.samuelnotes.takephoto_lib.permission.InvokeListener;
import cn.samuelnotes.takephoto_lib.permission.InvokeParam;
import cn.samuelnotes.takephoto_lib.permission.TakePhotoInvocationHandler;

/**
 * App screen that can take or pick photos: getTakePhoto() gives the TakePhoto, whose results
 * arrive in takeSuccess / takeFail / takeCancel. Calls that need the camera or storage
 * permission wait until the user grants it; when it is refused, takeFail is called.
 */
public abstract class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = "TakePhotoActivity";
    /**
     * Tags this activity's permission request, so onRequestPermissionsResult can ignore answers to
     * other requests.
     */
    private static final int REQUEST_TAKE_PHOTO_PERMISSIONS = 7101;

    private TakePhoto takePhoto;
    /**
     * Only one held call at a time: a second invoke() before the answer arrives replaces the
     * first. It is not saved in the bundle, so it is lost if the activity is recreated.
     */
    private InvokeParam pendingInvoke;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate has no onPick prefix, so the proxy forwards it at once; it restores the capture
        // Uri, compress flag and limit from a saved bundle.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the capture Uri, compress flag and limit, so a camera result that arrives after
        // recreation still finds its row.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhotoImpl returns early for request codes other than its own, so the host's other
        // results pass through unchanged.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created once, wrapped so that its permission-needing calls go through invoke().
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The activity serves as both the result listener of TakePhotoImpl and the
            // InvokeListener of the proxy.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public boolean invoke(InvokeParam invokeParam) {
        // Collects only the permissions not yet granted, so the dialog asks for nothing already
        // held.
        List<String> missing = new ArrayList<>();
        for (String permission : invokeParam.getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Returning false makes the proxy return without running the call; it runs later from
        // onRequestPermissionsResult.
        pendingInvoke = invokeParam;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]),
                REQUEST_TAKE_PHOTO_PERMISSIONS);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_TAKE_PHOTO_PERMISSIONS || pendingInvoke == null) {
            return;
        }
        InvokeParam invokeParam = pendingInvoke;
        // Cleared before proceeding so the same call can never run twice.
        pendingInvoke = null;
        // An empty grantResults, as from an interrupted request, counts as refused; any single
        // denial also refuses, e.g. [GRANTED, DENIED] gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            invokeParam.proceed();
        } else {
            // TResult(null) carries an empty image list.
            takeFail(new TResult(null), "没有相机或存储权限");
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Default handlers only log; subclasses override them to use the pictures.
        Log.d(TAG, "takeSuccess: " + result);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.e(TAG, "takeFail: " + msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        Log.d(TAG, "takeCancel");
    }
}
