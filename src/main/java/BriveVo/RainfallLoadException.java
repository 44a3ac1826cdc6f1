/*
 * Declares a checked exception that has only the default constructor.
 */
package BriveVo;

public final class RainfallLoadException extends Exception
{
}
