/*
 * A final class that declares no fields, methods or constructors.
 */
package BriveVo;

public final class EmptyStub {}
