/*
 * Base activity that routes back presses through a fragment back-stack helper and wraps runtime
 * permission requests in callbacks. requestPermissionIfNeeded answers true at once when the
 * permission is already held. Otherwise it stores the callback under the permission's fixed
 * request code and asks the system. onRequestPermissionsResult later looks up that code, reports
 * the first result and drops the callback.
 */
package com.lorrilix.core.main;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.lorrilix.core.LorrilixBaseActivity;
import com.lorrilix.core.R;
import com.lorrilix.core.support.FragmentBackStackManager;

import java.util.HashMap;
import java.util.Map;

public class ControllerCompatActivity extends LorrilixBaseActivity implements FragmentBackStackManager {

    /**
     * Only permissions listed here can be requested, each with a fixed request code: camera 1,
     * fine location 2.
     */
    private static Map<String, Integer> PERMISSIONS_TO_REQUEST_CODE_MAP = new HashMap<>() {{
        put(Manifest.permission.CAMERA, 1);
        put(Manifest.permission.ACCESS_FINE_LOCATION, 2);
    }};
    /**
     * Pending callbacks keyed by request code. A second request for the same permission before its
     * answer replaces the earlier callback.
     */
    private final Map<Integer, PermissionCallback> mCallbackMap = new HashMap<>();
    private AppCompatButton mUserInteractionDisablingButton;

    @NonNull
    @Override
    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    private final FragmentBackStackHelper backStackHelper = new FragmentBackStackHelper();

    @Override
    public void onBackPressed() {
        // The helper gets the first chance, and default back handling runs only when the helper
        // reports the press as not consumed.
        if (!backStackHelper.onBackPressed()) super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserInteractionDisablingButton = new AppCompatButton(this, null);
        mUserInteractionDisablingButton.setBackgroundDrawable(getDrawable(R.drawable.sc_user_interaction_disabling_background));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        var callback = mCallbackMap.get(requestCode);

        // With no pending callback or an empty result, the call goes to the superclass and any
        // stored callback stays in the map.
        if (callback == null || permissions.length == 0 || grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Only index 0 is read because each request made here asks for a single permission.
        callback.onPermissionResult(permissions[0], grantResults[0]);
        mCallbackMap.remove(requestCode);
    }

    public boolean requestPermissionIfNeeded(String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(this, permission) == 0) {
            return true;
        }

        if (PERMISSIONS_TO_REQUEST_CODE_MAP.containsKey(permission)) {
            int requestCode = PERMISSIONS_TO_REQUEST_CODE_MAP.get(permission);
            mCallbackMap.put(requestCode, callback);
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }

        // Reached for any permission that has no request code in the map.
        throw new IllegalArgumentException("Missing requested permission in a permission mapper");
    }

    @NonNull
    @Override
    public FragmentBackStackHelper getBackStackHelper() {
        return backStackHelper;
    }

    public interface PermissionCallback {
        void onPermissionResult(String permissionName, int grantResult);
    }
}
