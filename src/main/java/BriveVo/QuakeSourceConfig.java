/*
 * Defines the quake data source as a Listener2 built from 4, "quake", "quake_items" and a new
 * QuakeReportAdapter.
 */
package BriveVo;

public abstract class QuakeSourceConfig {
    public static final Listener2 QUAKE_SOURCE = new Listener2(4, "quake", "quake_items", new QuakeReportAdapter());
}
