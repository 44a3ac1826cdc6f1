/*
 * Empty marker interface that RequestHandler.handle accepts as its request argument.
 */
package BriveVo;

public interface AdRequestBase {
}
