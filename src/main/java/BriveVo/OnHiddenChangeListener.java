package BriveVo;

/** Hears how many children of an EEWFlowRow no longer fit and were hidden. */
public interface OnHiddenChangeListener {
    void onHiddenChanged(int hiddenCount);
}
