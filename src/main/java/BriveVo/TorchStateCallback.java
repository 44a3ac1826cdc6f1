package BriveVo;

import android.hardware.camera2.CameraManager;

/**
 * Torch availability of the EEW torch controller's flash camera (kind 14): while another app
 * holds the camera the torch cannot be used, so the controller is marked inactive; it becomes
 * active again when the torch is available.
 */
public final class TorchStateCallback extends CameraManager.TorchCallback {
    public final int kind;
    public final FlashTorchController controller;

    public TorchStateCallback(int kind, FlashTorchController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onTorchModeUnavailable(String cameraId) {
        if (cameraId.equals(controller.secondary)) {
            controller.active = false;
        }
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        if (cameraId.equals(controller.secondary) && controller.initialized) {
            controller.active = true;
        }
    }
}
