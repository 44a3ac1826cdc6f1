package BriveVo

import android.view.View
import android.view.ViewGroup

/** Restricted suspend block that yields [view] and then, for a view group, all of its descendants. */
class ViewChildrenCoroutine(
    @JvmField val view: View,
    continuation: Resumable?
) : RestrictedSuspendBody(continuation), BinaryOperation, ZIndexed {
    @JvmField var label: Int = 0
    @JvmField var stateHolder: Any? = null
    override val zIndex: Int = 2

    override fun resumeBody(result: Any?): Any? {
        val state = label
        val view = this.view
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (state != 0) {
            val unit = UnitValue.INSTANCE
            if (state != 1) {
                // Label 2 means the descendant iterator has been drained, so the block is
                // finished.
                if (state == 2) {
                    RuntimeSupport.throwOnFailure(result)
                    return unit
                }
                Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val scope = stateHolder as SequenceYielder
            RuntimeSupport.throwOnFailure(result)
            if (view is ViewGroup) {
                // The yielder is released before the final yield, since label 2 no longer needs
                // it.
                stateHolder = null
                label = 2
                val descendants = DescendantIterator(ChildrenLambda(3, view))
                val outcome: Any
                // A group with no children finishes without suspending.
                if (!(descendants.current as Iterator<*>).hasNext()) {
                    outcome = unit
                } else {
                    // Hand the descendant iterator to the sequence and suspend until it is drained.
                    scope.nextIterator = descendants
                    scope.state = 2
                    scope.nextStep = this
                    outcome = suspended
                }
                // Suspends only when the descendants were handed to the sequence. A plain view
                // completes after yielding itself.
                if ((if (outcome !== suspended) unit else outcome) === suspended) {
                    return suspended
                }
            }
            return unit
        }
        RuntimeSupport.throwOnFailure(result)
        val scope = stateHolder as SequenceYielder
        stateHolder = scope
        // Label 1 is set before the first yield so the next resume handles descendants, with the
        // yielder kept in stateHolder.
        label = 1
        scope.nextValue = view
        // State 3 yields one value, here the view itself, before any of its descendants.
        scope.state = 3
        scope.nextStep = this
        return suspended
    }

    override fun combine(a: Any?, b: Any?): Any? {
        val scope = a as SequenceYielder
        return (createBlock(b as Resumable?, scope) as ViewChildrenCoroutine).resumeBody(UnitValue.INSTANCE)
    }

    override fun createBlock(continuation: Resumable?, value: Any?): Resumable {
        val block = ViewChildrenCoroutine(view, continuation)
        // The yielder passed to combine becomes stateHolder, which the first resumeBody call
        // reads.
        block.stateHolder = value
        return block
    }

    override fun toString(): String {
        if (completion == null) {
            return LambdaRenderer.render(this)
        }
        return super.toString()
    }
}
