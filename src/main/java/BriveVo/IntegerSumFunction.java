/*
 * Adds two boxed Integers as an untyped BiFunction; null or non-Integer arguments throw.
 */
package BriveVo;

import java.util.function.BiFunction;

public final class IntegerSumFunction implements BiFunction {

    @Override
    public final Object apply(final Object integer, final Object integer2) {
        return Integer.sum((Integer) integer, (Integer) integer2);
    }
}
