/*
 * Builds, at class load, a registry that pairs ServiceLocator3 with ThrowingCallback.INSTANCE and
 * the client event record and batch classes with their encoders. Its second map stays empty.
 */
package BriveVo;

import java.util.HashMap;

public abstract class ServiceLocator3
{
    public static final EewDataManager registry;
    static {
        HashMap var0 = new HashMap();
        HashMap var1 = new HashMap();
        var0.put(ServiceLocator3.class, ThrowingCallback.INSTANCE);
        var1.remove(ServiceLocator3.class);
        var0.put(ClientEventRecord.class, ClientEventRecordEncoder.INSTANCE);
        var1.remove(ClientEventRecord.class);
        var0.put(ClientEventBatch.class, ClientEventBatchEncoder.INSTANCE);
        var1.remove(ClientEventBatch.class);
        registry = new EewDataManager(new HashMap(var0), 14, new HashMap(var1));
    }
}
