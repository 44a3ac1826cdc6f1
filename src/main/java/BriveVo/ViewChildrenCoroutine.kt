// Reaches library internals (the restricted suspend lambda of the coroutine machinery).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package BriveVo

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.internal.Reflection

/** Restricted suspend block that yields [view] and then, for a view group, all of its descendants. */
class ViewChildrenCoroutine(
    @JvmField val view: View,
    continuation: Resumable?
) : RestrictedSuspendLambda(2, continuation), Function2<Any?, Any?, Any?>, ZIndexed {
    @JvmField var label: Int = 0
    @JvmField var stateHolder: Any? = null
    override fun getZIndex(): Int = 2

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = label
        val view = this.view
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
            val unit = Unit
            if (state != 1) {
                // Label 2 means the descendant iterator has been drained, so the block is
                // finished.
                if (state == 2) {
                    result.getOrThrow()
                    return unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            @Suppress("UNCHECKED_CAST")
            val scope = stateHolder as SequenceScope<View>
            result.getOrThrow()
            if (view is ViewGroup) {
                // The yielder is released before the final yield, since label 2 no longer needs
                // it.
                stateHolder = null
                label = 2
                val descendants = descendantsOf(view)
                val outcome: Any
                // A group with no children finishes without suspending.
                if (!descendants.hasNext()) {
                    outcome = unit
                } else {
                    // Hand the descendant iterator to the sequence and suspend until it is drained.
                    val yieldRest: suspend SequenceScope<View>.() -> Unit = { yieldAll(descendants) }
                    outcome = yieldRest.startCoroutineUninterceptedOrReturn(scope, this as Continuation<Unit>) ?: unit
                }
                // Suspends only when the descendants were handed to the sequence. A plain view
                // completes after yielding itself.
                if ((if (outcome !== suspended) unit else outcome) === suspended) {
                    return suspended
                }
            }
            return unit
        }
        result.getOrThrow()
        @Suppress("UNCHECKED_CAST")
        val scope = stateHolder as SequenceScope<View>
        stateHolder = scope
        // Label 1 is set before the first yield so the next resume handles descendants, with the
        // yielder kept in stateHolder.
        label = 1
        // One value, here the view itself, is yielded before any of its descendants.
        val yieldView: suspend SequenceScope<View>.() -> Unit = { yield(view) }
        return yieldView.startCoroutineUninterceptedOrReturn(scope, this as Continuation<Unit>)
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        val scope = a as SequenceScope<*>
        return (create(scope, b as Continuation<*>) as ViewChildrenCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val block = ViewChildrenCoroutine(view, completion as Resumable?)
        // The yielder passed to invoke becomes stateHolder, which the first invokeSuspend call
        // reads.
        block.stateHolder = value
        return block
    }

    override fun toString(): String {
        if (completion == null) {
            return Reflection.renderLambdaToString(this)
        }
        return super.toString()
    }
}

/** Every descendant of group, depth first, each view before its own children. */
private fun descendantsOf(group: ViewGroup): Iterator<View> = iterator {
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        yield(child)
        if (child is ViewGroup) {
            yieldAll(descendantsOf(child))
        }
    }
}
