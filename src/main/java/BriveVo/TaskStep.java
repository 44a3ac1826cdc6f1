package BriveVo;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;

/**
 * One step of a token request (EewHistoryRepository.getToken): kind 1 sends the request for the
 * installation id it gets, kind 0 turns the answer into the token, kind 2 passes an answer on
 * (Rpc.send has already retried it where needed).
 */
public final class TaskStep implements SuccessContinuation {
    public final EewHistoryRepository rpc;
    public final Executor executor;
    public final int kind;

    public TaskStep(EewHistoryRepository rpc, Executor executor, int kind) {
        this.rpc = rpc;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Task then(Object result) throws Exception {
        switch (kind) {
            case 1: {
                Bundle bundle = new Bundle();
                rpc.putRpcAttributes(VersionProvider.getSenderId((FirebaseApp) rpc.payload), bundle, false);
                bundle.putString("appid", (String) result);
                return ((Rpc) rpc.source).send(bundle);
            }
            case 0:
                return Tasks.forResult(RpcTokenReader.readToken((Bundle) result));
            default:
                return Tasks.forResult(result);
        }
    }
}
