/*
 * Drives the torch through a camera2 repeating preview request on the camera with id "0". The
 * constructor opens that camera if it reports a flash. DeviceStateCallback then builds a
 * torch-mode preview request aimed at an offscreen SurfaceTexture and creates a session, and
 * SessionStateCallback stores the session and starts the repeating request, so the torch comes on
 * once setup completes. The turn methods only change the flash mode on the shared builder and
 * resubmit it, so they rely on both callbacks having run; before that the exception is printed and
 * nothing happens.
 */
package com.drameto.knylibrary.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class FlashLightUtilForL {

    private CameraManager cameraManager;
    /**
     * cameraDevice, session and requestBuilder are filled in asynchronously by the callbacks and
     * stay null until the camera opens and the session is configured.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private CaptureRequest.Builder requestBuilder;

    final class DeviceStateCallback extends CameraDevice.StateCallback {
        @Override
        public final void onOpened(CameraDevice camera) {
            cameraDevice = camera;

            try {
                requestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                // Auto-exposure is set to plain ON so the flash follows FLASH_MODE rather than an
                // auto-flash decision.
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                requestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);

                List<Surface> surfaces = new ArrayList<>();
                // The texture is never drawn; it only gives the request an output surface to
                // target.
                SurfaceTexture texture = new SurfaceTexture(1);
                String cameraId = cameraDevice.getId();
                StreamConfigurationMap cameraStreamConfigurationMap =
                        cameraManager.getCameraCharacteristics(cameraId).get(
                                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] outputSizes = cameraStreamConfigurationMap
                        .getOutputSizes(SurfaceTexture.class);
                Size selectedSize;
                if (outputSizes != null && outputSizes.length > 0) {
                    selectedSize = outputSizes[0];
                } else {
                    // This exception is not a CameraAccessException, so the handler below does not
                    // catch it and it leaves onOpened.
                    throw new IllegalStateException("Camera " + cameraId + "doesn't support any outputSize.");
                }
                // Keeps any size no larger in either dimension than the current pick, ending with
                // the smallest; 1920x1080, 640x480, 320x240 leads to 320x240, which keeps the
                // unused buffer small.
                for (Size s : outputSizes) {
                    if (selectedSize.getWidth() >= s.getWidth() && selectedSize.getHeight() >= s.getHeight()) {
                        selectedSize = s;
                    }
                }

                texture.setDefaultBufferSize(selectedSize.getWidth(), selectedSize.getHeight());
                Surface surface = new Surface(texture);
                surfaces.add(surface);
                requestBuilder.addTarget(surface);
                camera.createCaptureSession(surfaces, new SessionStateCallback(), null);
            } catch (CameraAccessException ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public final void onDisconnected(CameraDevice camera) {
            // The device is closed, but the fields set in onOpened keep their references.
            camera.close();
        }

        @Override
        public final void onError(CameraDevice camera, int error) {
            camera.close();
        }
    }

    final class SessionStateCallback extends CameraCaptureSession.StateCallback {
        @Override
        public final void onConfigured(CameraCaptureSession session) {
            FlashLightUtilForL.this.session = session;
            try {
                FlashLightUtilForL.this.session.setRepeatingRequest(
                        FlashLightUtilForL.this.requestBuilder.build(),
                        null, null);
            } catch (CameraAccessException ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public final void onConfigureFailed(CameraCaptureSession session) {
        }
    }

    public FlashLightUtilForL(Context ctx) {
        try {
            cameraManager = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
            // Unboxing the Boolean throws if the key is absent; that and any failure to open are
            // printed, leaving every camera field null.
            boolean hasFlash = cameraManager.getCameraCharacteristics("0")
                    .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (hasFlash) {
                cameraManager.openCamera("0", new DeviceStateCallback(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void turnOnFlashLight() {
        try {
            // Reuses the builder from onOpened, so the target surface and AE mode carry over and
            // only the flash mode changes.
            requestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
            session.setRepeatingRequest(requestBuilder.build(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void turnOffFlashLight() {
        try {
            requestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
            session.setRepeatingRequest(requestBuilder.build(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
