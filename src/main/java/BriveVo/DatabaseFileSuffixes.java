package BriveVo;

/**
 * The SQLite companion files that move with WorkManager's database (see
 * NetworkInfoUtil.migrateDatabase): the rollback journal and the WAL pair.
 */
public final class DatabaseFileSuffixes {
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};
}
