/*
 * Holds a scheduled executor, two action hosts, a remote ad request task and a provider as final
 * fields, all fixed at construction. It has no behaviour of its own.
 */
package BriveVo;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulingConfig {
    public final ScheduledExecutorService executor;
    public final Provider2 provider;
    public final ActionHost primaryHost;
    public final ActionHost secondaryHost;
    public final RemoteAdRequestClientTask task;

    /**
     * The first host argument becomes primaryHost and the second becomes secondaryHost.
     */
    public SchedulingConfig(ScheduledExecutorService scheduledExecutorService, ActionHost actionHost, ActionHost actionHost2, RemoteAdRequestClientTask remoteAdRequestClientTask, Provider2 provider2) {
        this.executor = scheduledExecutorService;
        this.primaryHost = actionHost;
        this.secondaryHost = actionHost2;
        this.task = remoteAdRequestClientTask;
        this.provider = provider2;
    }
}
