/*
 * Empty final class with no fields, methods or supertype beyond Object.
 */
package BriveVo;

public final class UnusedHolder {}
