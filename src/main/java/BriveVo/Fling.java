package BriveVo;

import android.graphics.Matrix;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;

/**
 * Moves a zoomed TouchImageView on after a fling, one animation frame at a time, within the range
 * where no empty space shows beside the image.
 */
public final class Fling implements Runnable {
    public final TouchImageView owner;
    // Null once the fling has ended.
    public CompatScroller scroller;
    public int currX;
    public int currY;

    public Fling(TouchImageView view, int velocityX, int velocityY) {
        this.owner = view;
        TouchImageView.setState(view, TouchState.FLING);
        this.scroller = new CompatScroller(view.getContext());
        view.touchMatrix.getValues(view.m);
        int startX = (int) view.m[Matrix.MTRANS_X];
        int startY = (int) view.m[Matrix.MTRANS_Y];
        int minX;
        int maxX;
        int minY;
        int maxY;
        // Along an axis where the image fits the view the fling does not move it.
        if (TouchImageView.getImageWidth(view) > view.viewWidth) {
            minX = view.viewWidth - (int) TouchImageView.getImageWidth(view);
            maxX = 0;
        } else {
            minX = maxX = startX;
        }
        if (TouchImageView.getImageHeight(view) > view.viewHeight) {
            minY = view.viewHeight - (int) TouchImageView.getImageHeight(view);
            maxY = 0;
        } else {
            minY = maxY = startY;
        }
        this.scroller.overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        this.currX = startX;
        this.currY = startY;
    }

    @Override
    public final void run() {
        CompatScroller compatScroller = this.scroller;
        if (compatScroller == null || compatScroller.overScroller.isFinished()) {
            this.scroller = null;
            return;
        }
        if (compatScroller.overScroller.computeScrollOffset()) {
            int newX = compatScroller.overScroller.getCurrX();
            int newY = compatScroller.overScroller.getCurrY();
            this.owner.touchMatrix.postTranslate(newX - this.currX, newY - this.currY);
            this.currX = newX;
            this.currY = newY;
            this.owner.fixTrans();
            this.owner.setImageMatrix(this.owner.touchMatrix);
            this.owner.postOnAnimation(this);
        }
    }
}
