package BriveVo;

/**
 * Releases a layout preview's binding (kind 0, the only kind used).
 */
public final class PreviewReleaseTask implements Runnable {
    public final PanelBinding binding;
    public final int kind;

    public PreviewReleaseTask(PanelBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        binding.release();
    }
}
