/*
 * Supplies a unit result after running a work-enqueue step for a named work item. A
 * TaskDistributor runs inside a WorkDatabase transaction, then pending work is scheduled from the
 * same database. Which constructor is used picks the mode, and the mode selects the distributor
 * variant passed to TaskDistributor.
 */
package BriveVo;

import androidx.work.impl.WorkDatabase;

/**
 * Runs a {@link TaskDistributor} in a database transaction, then schedules pending work.
 */
public final class WorkEnqueueSupplier implements DataSupplier {

    /**
     * Set to 1 by the (name, runtime) constructor and to 0 by the (runtime, name) constructor;
     * only the argument order tells the two apart.
     */
    public final int mode;

    public final WorkRuntime workRuntime;

    public final String name;

    public WorkEnqueueSupplier(String name, WorkRuntime workRuntime) {
        this.mode = 1;
        this.name = name;
        this.workRuntime = workRuntime;
    }

    public WorkEnqueueSupplier(WorkRuntime workRuntime, String name) {
        this.mode = 0;
        this.workRuntime = workRuntime;
        this.name = name;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        UnitResult result = UnitResult.INSTANCE;
        WorkRuntime workRuntime = this.workRuntime;
        String name = this.name;
        // Mode 0 passes 1 to TaskDistributor and any other mode passes 0. Both then schedule only
        // after the transaction returns, so the scheduler sees the committed rows.
        switch (mode) {
            default: {
                WorkDatabase database = workRuntime.database;
                TaskDistributor taskDistributor = new TaskDistributor(database, name, workRuntime, 0);
                database.runInTransaction(new SessionFactory(10, taskDistributor));
                SchedulerHelper.scheduleWork(workRuntime.configuration, database, workRuntime.scheduler);
                return result;
            }
            case 0: {
                WorkDatabase database = workRuntime.database;
                TaskDistributor taskDistributor = new TaskDistributor(database, name, workRuntime, 1);
                database.runInTransaction(new SessionFactory(10, taskDistributor));
                SchedulerHelper.scheduleWork(workRuntime.configuration, database, workRuntime.scheduler);
                return result;
            }
        }
    }

}
