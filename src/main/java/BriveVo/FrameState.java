/*
 * Mutable state for a sequence of frames: the frame list, a color table, dimensions, delay and
 * counters. GifFrameLoader reads blockSize as the number of frames. The constructor creates an
 * empty list and zeroes the index and blockSize.
 */
package BriveVo;

import java.util.ArrayList;

public final class FrameState {
    public int currentIndex;
    public int blockSize;
    public int loopCount;
    public final ArrayList frames;
    public int[] colors;
    public FrameData decoder;
    public int height;
    public boolean isTransparent;
    public int delay;
    public int frameCount;
    public int width;

    public FrameState() {
        this.colors = null;
        this.currentIndex = 0;
        this.blockSize = 0;
        this.frames = new ArrayList();
    }
}
