package BriveVo;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.drameto.TaiwanWeatherInformation.appintro.AppIntroDetectHereFragment;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * Runs the intro location page's startDetectHereLocation only with the location permission: held
 * already runs it at once; otherwise the page's rationale is shown first (when the system says
 * so) and then the permission is asked for. The answer runs startDetectHereLocation when all is
 * granted, onLocationPermissionDenied else.
 */
public final class AppIntroDetectHereFragmentPermissionsDispatcher {
    private static final int REQUEST_STARTDETECTHERELOCATION = 0;
    private static final String[] PERMISSION_STARTDETECTHERELOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private AppIntroDetectHereFragmentPermissionsDispatcher() {
    }

    public static void startDetectHereLocationWithPermissionCheck(AppIntroDetectHereFragment target) {
        FragmentActivity activity = target.getActivity();
        if (activity == null) return;
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTDETECTHERELOCATION)) {
            target.startDetectHereLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_STARTDETECTHERELOCATION)) {
            AppIntroDetectHereFragment.showLocationRationale(new StartDetectHereLocationRequest(target));
        } else {
            target.requestPermissions(PERMISSION_STARTDETECTHERELOCATION, REQUEST_STARTDETECTHERELOCATION);
        }
    }

    public static void onRequestPermissionsResult(AppIntroDetectHereFragment target, int requestCode, int[] grantResults) {
        // Answers to other requests are not ours.
        if (requestCode != REQUEST_STARTDETECTHERELOCATION) return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.startDetectHereLocation();
        } else {
            target.onLocationPermissionDenied();
        }
    }

    /** The pending request the rationale proceeds with or cancels; the page is held weakly. */
    private static final class StartDetectHereLocationRequest implements PermissionRequest {
        private final WeakReference<AppIntroDetectHereFragment> weakTarget;

        private StartDetectHereLocationRequest(AppIntroDetectHereFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AppIntroDetectHereFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTDETECTHERELOCATION, REQUEST_STARTDETECTHERELOCATION);
        }

        @Override
        public void cancel() {
            AppIntroDetectHereFragment target = weakTarget.get();
            if (target == null) return;
            target.onLocationPermissionDenied();
        }
    }
}
