/*
 * Acts as a cache loader in one of two modes chosen by the constructor. In mode 0 it turns an SQL
 * string key into a statement prepared on a connection's delegate, and closes that statement when
 * the cache releases it. In mode 1 it turns an app id into a config parsed from a database row.
 * That config is first stored through the database's own cacheConfig and then read back from its
 * shared map. Closing in mode 1 is left to the base class.
 */
package BriveVo;

import androidx.sqlite.SQLiteStatement;

public final class ConfigCacheLoader
    extends CacheLoaderBase
{
    public final int kind ;    // 0 = prepared statements of a connection, 1 = configs read from the database

    /**
     * Holds a TrackedConnection in mode 0 and a ConfigDatabase in mode 1. load and close cast it
     * according to kind, so kind and source must stay in step.
     */
    public final Object source;

    public ConfigCacheLoader(TrackedConnection connection)
    {
        super(25);
        this.kind = 0;
        this.source = connection;
    }

    public ConfigCacheLoader(ConfigDatabase database)
    {
        super(20);
        this.kind = 1;
        this.source = database;
    }

    @Override
    public final Object load(Object key)
    {
        switch (this.kind)
        {
            case 0 ->
            {
                String sql = (String) key;
                // Throws NullPointerException on a null key before anything is prepared.
                sql.getClass();
                return ((TrackedConnection) this.source).delegate.prepare(sql);
            }
            default ->
            {   
                String appId = (String) key;
                ByteEncoder.requireNonEmpty(appId);
                ConfigDatabase outer = (ConfigDatabase) this.source; outer.checkState();
                ByteEncoder.requireNonEmpty(appId);
                ConfigStore store = outer.service.store;
                ComponentChecks.checkInitialized(store);
                Object row = store.loadConfigRow(appId);
                ConfigValue result = null;
                // When there is no stored row, the cache gets null for this id and nothing is
                // parsed or logged.
                if (row == null)
                {
                    result = null;
                }
                else
                {
                    ConfigProvider provider = (ConfigProvider) outer.provider;
                    AppLogger log = provider.logger; ConfigProvider.checkInitialized(log);
                    log.errorLogger.log(appId, "Populate EES config from database on cache miss. appId");
                    byte[] blob = (byte[]) ((AdRequest2) row).data;
                    // The parsed config is stored first, so the value returned below is whatever
                    // the shared map holds for appId after this call.
                    outer.cacheConfig(appId, outer.parseConfig(appId, blob));
                    ValueKind valueMap = (ValueKind) outer.configCache.lock;
                    // The map is copied while holding the cache's lock object, so the read sees a
                    // consistent state. Only the entry for appId is used from the copy.
                    synchronized (valueMap)
                    {
                        java.util.Map<String, ConfigValue> snapshot = new java.util.LinkedHashMap(((ConfigMap) outer.configCache.entries).map.entrySet().size());
                        java.util.Iterator<java.util.Map.Entry<String, ConfigValue>> it = ((ConfigMap) outer.configCache.entries).map.entrySet().iterator();
                        while (it.hasNext())
                        {
                            java.util.Map.Entry<String, ConfigValue> e = it.next();
                            snapshot.put(e.getKey(), e.getValue());
                        }

                        result = snapshot.get(appId);
                    }
                }
                return result;
            }
        }
    }

    @Override
    public void close(Object key, Object value, Object context)
    {
        switch (this.kind)
        {
            case 0 ->
            {
                String sql = (String) key;
                // The statement closed is the one passed as the cached value.
                SQLiteStatement rs = (SQLiteStatement) value;
                SQLiteStatement ps = (SQLiteStatement) context;
                sql.getClass();
                try
                {
                    rs.close();
                }
                catch (Throwable thrown)
                {
                    // checked exceptions from close() are passed on unchanged
                    throw rethrow(thrown);
                }
            }
        
            default ->
            {   
                super.close(key, value, context);
            }
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, leaves
     * unwrapped. The RuntimeException return type only lets callers write throw rethrow(...), so
     * the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
