// Stand-in for the suspending block an rxSingle runs (not rebuilt: kotlinx-coroutines-rx2 is not served; only what ActionDispatcher.subscribe calls): the coroutine scope and the continuation in, the value out.
package BriveVo;

import kotlin.jvm.functions.Function2;

public interface SubscriptionTarget extends Function2 {
}
