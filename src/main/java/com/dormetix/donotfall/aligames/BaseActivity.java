/*
 * Holds a subclass's startup until READ_PHONE_STATE is granted. onCreate first runs
 * onBeforeRequestPermission. If the permission is already held, it then calls
 * onRequestPermissionSuccess at once. Otherwise it asks the system and waits for
 * onRequestPermissionsResult, which calls that same hook on a grant and finishes the activity on a
 * refusal. Subclasses override the two empty hooks.
 */
package com.dormetix.donotfall.aligames;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks for the permission the ad SDK needs before the subclass goes on. A refusal finishes the
 * activity.
 */
public class BaseActivity extends Activity {

    private static final String PERMISSION = Manifest.permission.READ_PHONE_STATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the check so the subclass can set up its views, whether the success hook
        // then comes at once or only after the dialog.
        onBeforeRequestPermission(savedInstanceState);
        if (checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            onRequestPermissionSuccess();
        } else {
            requestPermissions(new String[]{PERMISSION}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every request code is handled the same way, and an empty grantResults finishes the
        // activity just as a denial does.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onRequestPermissionSuccess();
        } else {
            finish();
        }
    }

    protected void onBeforeRequestPermission(Bundle savedInstanceState) {
    }

    protected void onRequestPermissionSuccess() {
    }
}
