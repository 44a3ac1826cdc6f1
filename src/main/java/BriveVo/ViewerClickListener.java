package BriveVo;

import android.content.Intent;
import android.view.View;

/**
 * Buttons of the EEW screenshot viewer; kind says which: 0 previous, 1 next, 2 share, 3 open in
 * the gallery, 4 close. Share and gallery ask to unlock the screen first when it is locked.
 */
public final class ViewerClickListener implements View.OnClickListener {
    public final EewScreenshotViewer viewer;
    public final int kind;

    public ViewerClickListener(EewScreenshotViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                viewer.selectImage(viewer.currentIndex - 1);
                break;
            case 1:
                viewer.selectImage(viewer.currentIndex + 1);
                break;
            case 2: {
                if (viewer.images.isEmpty()) return;
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, viewer.images.get(viewer.currentIndex).uri);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                viewer.requestUnlockAndLaunch(Intent.createChooser(send, "分享截圖"));
                break;
            }
            case 3: {
                if (viewer.images.isEmpty()) return;
                Intent open = new Intent(Intent.ACTION_VIEW);
                open.setDataAndType(viewer.images.get(viewer.currentIndex).uri, "image/*");
                open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                viewer.requestUnlockAndLaunch(open);
                break;
            }
            default:
                viewer.dismiss();
                break;
        }
    }
}
