package BriveVo;

import java.util.concurrent.Executor;

/** The executor a token response is read on; kind 1 runs it at once on the completing thread. */
public final class ResultConverter implements Executor {
    public final int kind;

    public ResultConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
