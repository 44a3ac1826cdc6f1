/*
 * Abstract subclass of AbstractFuture2 that adds no members of its own.
 */
package BriveVo;

public abstract class AbstractNode2 extends AbstractFuture2 {
}
