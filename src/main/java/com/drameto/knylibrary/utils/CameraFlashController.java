/*
 * Turns a device torch on and off, choosing the mechanism by API level. Below Android M it opens
 * the legacy Camera, sets a torch or on flash mode and starts a preview, attaching the preview to
 * a SurfaceView through the SurfaceHolder callbacks registered in the constructor. From M on it
 * calls CameraManager.setTorchMode on every camera that reports a flash, and the view is ignored.
 * flashOn and flashOff are the entry points, and failures are printed rather than thrown.
 */
package com.drameto.knylibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.List;

@SuppressWarnings("deprecation")
public class CameraFlashController implements SurfaceHolder.Callback {
    private final static String TAG = CameraFlashController.class.getSimpleName();
    private Camera camera = null;
    private SurfaceHolder surfaceHolder;
    /**
     * Used for the package manager check and the camera service, and held for the life of the
     * object.
     */
    private Context context = null;

    public CameraFlashController(Context context, View view) {
        this.context = context;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // A view that is not a SurfaceView throws ClassCastException here; it is caught,
                // and no holder is registered.
                SurfaceView surfaceView = (SurfaceView) view;
                if (surfaceView != null) {
                    surfaceHolder = surfaceView.getHolder();
                    surfaceHolder.addCallback(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            this.surfaceHolder = holder;
            camera.setPreviewDisplay(surfaceHolder);
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            camera.stopPreview();
            surfaceHolder = null;
        } catch (Exception e) {
        }
    }

    public void flashOn() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            setTorchLegacy(true);
        else
            setTorchCamera2(true);
    }

    public void flashOff() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            setTorchLegacy(false);
        else
            setTorchCamera2(false);
    }

    private void setTorchLegacy(boolean turnOn) {
        try {
            if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                if (turnOn) {
                    // Turning on always starts from a freshly opened camera: an existing one is
                    // stopped and released first, so repeated flashOn calls do not stack
                    // instances.
                    if (camera == null) {
                        camera = Camera.open();
                    } else {
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        camera = Camera.open();
                    }
                    Camera.Parameters cameraParam = camera.getParameters();
                    List<String> flashModes = cameraParam.getSupportedFlashModes();
                    // Torch mode is preferred; if neither torch nor on is listed, the parameters
                    // are applied unchanged.
                    if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    } else if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                        cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    }
                    camera.setParameters(cameraParam);
                    camera.startPreview();
                } else {
                    // Off does nothing when no camera is held; otherwise the flash is set off
                    // before the camera is released and cleared.
                    if (camera != null) {
                        Camera.Parameters cameraParam = camera.getParameters();
                        cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(cameraParam);
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTorchCamera2(boolean turnOn) {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // Every camera with a flash is switched, not just the first; an exception on one
            // camera stops the loop for the rest.
            for (String cameraId : cameraManager.getCameraIdList()) {
                boolean flashHasIt = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (flashHasIt) {
                    cameraManager.setTorchMode(cameraId, turnOn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
