package BriveVo;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * Reads a token request's answer: kind 0 passes the answer bundle on, kind 1 turns it into the
 * token (a failed request or an error answer fails with IOException).
 */
public final class RpcTokenReader implements Continuation {
    public final EewHistoryRepository rpc;
    public final int kind;

    public RpcTokenReader(EewHistoryRepository rpc, int kind) {
        this.rpc = rpc;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            Exception failure = task.getException();
            throw failure != null ? failure : new IOException("SERVICE_NOT_AVAILABLE");
        }
        Bundle answer = (Bundle) task.getResult();
        return kind == 0 ? answer : readToken(answer);
    }

    /** The token in an answer; "RST" means the instance id was reset. */
    public static String readToken(Bundle answer) throws IOException {
        if (answer == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = answer.getString("registration_id");
        if (token != null) {
            return token;
        }
        String unregistered = answer.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = answer.getString("error");
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}
