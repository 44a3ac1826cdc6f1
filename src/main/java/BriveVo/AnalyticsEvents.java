package BriveVo;

/**
 * The Analytics events under the name part of the code uses: the same static methods as
 * Analytics (reached through this subclass).
 */
public final class AnalyticsEvents extends Analytics {
}
