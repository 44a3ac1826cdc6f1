/*
 * Abstract base with no members of its own; subclasses provide the AggregateSupplier behavior.
 */
package BriveVo;

public abstract class AbstractBaseRequest implements AggregateSupplier {
}
