/*
 * Builds, once at class load, a shared EewDataManager registry that maps seven record classes,
 * this class included, to their encoder singletons, with SizeHolder going to CacheSizeSerializer.
 * The second map only ever has removals applied to it, so it stays empty.
 */
package BriveVo;

import java.util.HashMap;

public abstract class AdServiceLocator
{
    public static final EewDataManager registry;
    static {
        HashMap var0 = new HashMap();
        HashMap var1 = new HashMap();
        var0.put(AdServiceLocator.class, AdServiceLocatorEncoder.INSTANCE);
        var1.remove(AdServiceLocator.class);
        var0.put(LogRequestRecord.class, LogRequestRecordEncoder.INSTANCE);
        var1.remove(LogRequestRecord.class);
        var0.put(LogEventRecord.class, LogEventRecordEncoder.INSTANCE);
        var1.remove(LogEventRecord.class);
        var0.put(ClientInfoRecord.class, ClientInfoRecordEncoder.INSTANCE);
        var1.remove(ClientInfoRecord.class);
        var0.put(DeviceInfoRecord.class, DeviceInfoRecordEncoder.INSTANCE);
        var1.remove(DeviceInfoRecord.class);
        var0.put(NetworkInfoRecord.class, NetworkInfoRecordEncoder.INSTANCE);
        var1.remove(NetworkInfoRecord.class);
        var0.put(SizeHolder.class, CacheSizeSerializer.INSTANCE);
        var1.remove(SizeHolder.class);
        // Both maps are copied into new HashMaps before the registry takes them, so the registry
        // does not hold the local maps themselves.
        registry = new EewDataManager(new HashMap(var0), 14, new HashMap(var1));
    }
}
