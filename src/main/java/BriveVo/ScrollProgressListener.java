package BriveVo;

/** Told the scroll progress, from 0 to 1. */
public interface ScrollProgressListener {
    void setScrollProgress(float percentage);
}
