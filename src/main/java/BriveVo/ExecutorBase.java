package BriveVo;

import java.util.concurrent.Executor;

/**
 * 執行器基礎類。
 * <p>
 * 實現 {@link Executor} 介面。
 */
public abstract class ExecutorBase implements Executor {
}
