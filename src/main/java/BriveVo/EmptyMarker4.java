/*
 * Empty class used as the loaded type in StackGetterLoader.
 */
package BriveVo;

public final class EmptyMarker4 {}
