package BriveVo;

import com.google.android.gms.tasks.Task;

/** The installation id source the messaging token request reads (getId completes with the id). */
public interface TaskSource {
    Task getId();
}
