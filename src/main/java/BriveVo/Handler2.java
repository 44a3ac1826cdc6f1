/*
 * Abstract handler that processes one object within a given HandlerContext.
 */
package BriveVo;

public abstract class Handler2 {
    public abstract void handle(Object obj, HandlerContext context);
}
