package com.drameto.earthquake.eew.setting;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/**
 * Routes the answer to EEWPreferenceFragment's storage permission request to its annotated
 * methods: all granted runs accessStorage; a denial the user may still be asked about again runs
 * onStorageDenied; a denial with "don't ask again" runs onStorageNeverAskAgain.
 */
final class EEWPreferenceFragmentPermissionsHelper {
    static final int REQUEST_ACCESSSTORAGE = 0;
    static final String[] PERMISSION_ACCESSSTORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private EEWPreferenceFragmentPermissionsHelper() {
    }

    static void onRequestPermissionsResult(EEWPreferenceFragment target, int requestCode, int[] grantResults) {
        // Answers to other requests are not ours.
        if (requestCode != REQUEST_ACCESSSTORAGE) return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.accessStorage();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_ACCESSSTORAGE)) {
            EEWPreferenceFragment.onStorageNeverAskAgain();
        } else {
            EEWPreferenceFragment.onStorageDenied();
        }
    }
}
