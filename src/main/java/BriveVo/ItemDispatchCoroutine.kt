/*
 * Runs a resumable loop over an array of item kinds, skipping ordinal-0 entries and passing each
 * ordinal-1 entry to the handler's onPrimary and each ordinal-2 entry to its onSecondary. Before
 * each handler call, the loop saves the array, handler, collector, current position and next index
 * into fields and sets label. If that call suspends, a later resumeBody restores those fields and
 * continues at the following entry. combine builds a fresh copy through createBlock and starts it
 * with the unit value.
 */
package BriveVo

/**
 * Suspend block that walks [items] and lets [handler] process every entry whose kind is not the
 * first one, suspending between entries when the handler does.
 */
class ItemDispatchCoroutine(
    @JvmField val items: Array<ItemKind>,
    @JvmField val handler: ItemHandler,
    @JvmField val collector: Resolver,
    continuation: Resumable?
) : SuspendBody(2, continuation), BinaryOperation {
    /**
     * count, i and j carry the array size, the position of the entry being handled and the index
     * after it across a suspension.
     */
    @JvmField var count: Int = 0
    /**
     * 0 means not started, 1 means suspended in onPrimary and 2 means suspended in onSecondary;
     * both nonzero states resume the same way.
     */
    @JvmField var label: Int = 0
    lateinit var itemCache: Array<ItemKind>
    lateinit var dispatchItems: ItemHandler
    lateinit var dispatchCollector: Resolver
    @JvmField var j: Int = 0
    @JvmField var i: Int = 0

    override fun resumeBody(result: Any?): Any? {
        val state = label
        val size: Int
        val activeCollector: Resolver
        val activeHandler: ItemHandler
        val kinds: Array<ItemKind>
        var position: Int
        var index: Int
        if (state != 0) {
            if (state != 1 && state != 2) {
                Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resumed after a suspension: restore the saved loop state and continue after the last entry.
            size = count
            val lastPosition = i
            index = j
            activeCollector = dispatchCollector
            activeHandler = dispatchItems
            kinds = itemCache
            RuntimeSupport.throwOnFailure(result)
            // The loop restarts one past the suspended entry; j already held that entry's index
            // plus one, so index and position stay equal.
            position = lastPosition + 1
        } else {
            RuntimeSupport.throwOnFailure(result)
            kinds = items
            size = kinds.size
            position = 0
            activeHandler = handler
            activeCollector = collector
            index = 0
        }
        while (position < size) {
            val kind = kinds[position]
            // index advances for every entry, skipped or not, so the handler receives the entry's
            // array position: for kinds [0, 1, 2], onPrimary gets 1 and onSecondary gets 2.
            val nextIndex = index + 1
            val ordinal = kind.ordinal
            if (ordinal != 0) {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any ordinal above 2 ends the loop with this exception.
                        throw NoWhenBranchMatchedException()
                    }
                    // State is stored before the call, because a suspending handler returns
                    // control before this method could save anything afterwards.
                    itemCache = kinds
                    dispatchItems = activeHandler
                    dispatchCollector = activeCollector
                    j = nextIndex
                    i = position
                    count = size
                    label = 2
                    if (activeHandler.onSecondary(activeCollector, index, this) === suspended) {
                        return suspended
                    }
                } else {
                    itemCache = kinds
                    dispatchItems = activeHandler
                    dispatchCollector = activeCollector
                    j = nextIndex
                    i = position
                    count = size
                    label = 1
                    if (activeHandler.onPrimary(activeCollector, index, this) === suspended) {
                        return suspended
                    }
                }
                index = nextIndex
            } else {
                index = nextIndex
            }
            position++
        }
        return UnitValue.INSTANCE
    }

    override fun combine(a: Any?, b: Any?): Any? {
        val scope = a as LaunchScope
        // The scope is only cast and createBlock ignores its value argument, so the new block
        // shares this one's items, handler and collector and differs only in its continuation.
        return (createBlock(b as Resumable?, scope) as ItemDispatchCoroutine).resumeBody(UnitValue.INSTANCE)
    }

    override fun createBlock(continuation: Resumable?, value: Any?): Resumable {
        val handlerRef = handler
        val collectorRef = collector
        return ItemDispatchCoroutine(items, handlerRef, collectorRef, continuation)
    }
}
