/*
 * Suspends for a delay that grows by 30 seconds per attempt, capped at
 * RefreshConfig.maxDelayMillis, and then returns true.
 */
package BriveVo

/** Waits 30 seconds per attempt, capped at [RefreshConfig.maxDelayMillis], then yields true. */
class RefreshDelayCoroutine(arity: Int, continuation: Resumable?) :
    SuspendBody(arity, continuation), SuspendCallable {
    @JvmField var label: Int = 0
    @JvmField var attempt: Long = 0L

    override fun resumeBody(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            RuntimeSupport.throwOnFailure(result)
        } else {
            RuntimeSupport.throwOnFailure(result)
            val attempt = this.attempt
            DelayClock.current()
            // With attempt 3 and a larger cap, this gives 90000 ms; the default attempt of 0 gives
            // no wait at all.
            val delayMillis = Math.min(attempt * 30000L, RefreshConfig.maxDelayMillis)
            // label is set before delaying, so a resume after suspension takes the state-1 branch
            // and returns true.
            label = 1
            val outcome = AppUtils4.delay(delayMillis, this)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return true
    }
}
