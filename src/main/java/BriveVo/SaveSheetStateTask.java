package BriveVo;

/**
 * Saves the EEW sheet's settled state in the earthquake settings, so the sheet opens in it next
 * time (SheetController reads it back). Run off the calling thread.
 */
public final class SaveSheetStateTask implements Runnable {
    public static final String KEY = "eew_sheet_state";

    public final int state;

    public SaveSheetStateTask(int state) {
        this.state = state;
    }

    @Override
    public final void run() {
        SettingsStore.getInstanceIfInitialized("earthquake_settings").putInt(state, KEY);
    }
}
