// Stand-in for the Mobile Ads SDK internal result future of a service request (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends FluentTask {
    /** Where completion listeners are added: the future itself. */
    public final FluentTask listeners = this;

    public ResultFuture() {
        super(new CompletableFuture());
    }
}
