// Stand-in for the Mobile Ads SDK internal request pipeline (executor, clock, request state and its two stages) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Executor;

public final class RequestPipeline {
    public final Executor executor;
    public final PipelineClock clock;
    public final RequestState requestState;
    public final PipelineStage firstStage;
    public final PipelineStage secondStage;

    public RequestPipeline(Executor executor, PipelineClock clock, RequestState requestState, PipelineStage firstStage, PipelineStage secondStage) {
        this.executor = executor;
        this.clock = clock;
        this.requestState = requestState;
        this.firstStage = firstStage;
        this.secondStage = secondStage;
    }
}
