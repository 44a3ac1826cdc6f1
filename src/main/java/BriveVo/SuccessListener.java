package BriveVo;

import com.google.android.gms.tasks.Task;

/** Called with a finished Task (successful or not), like an OnCompleteListener. */
public interface SuccessListener {
    void onTaskComplete(Task task);
}
