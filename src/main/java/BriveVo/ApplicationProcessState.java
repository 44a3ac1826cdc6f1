/*
 * Process states as enum constants, each carrying a fixed int code from 0 to 3.
 */
package BriveVo;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN(0),
    FOREGROUND(1),
    BACKGROUND(2),
    FOREGROUND_BACKGROUND(3);
    
    public final int code;

    ApplicationProcessState(int i) {
        this.code = i;
    }
}
