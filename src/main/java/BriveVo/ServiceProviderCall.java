/*
 * Callable that, when run, returns an InteractionHandler taken from one of the owner's three
 * function fields, chosen by type.
 */
package BriveVo;

import java.util.concurrent.Callable;

public final class ServiceProviderCall implements Callable {
    public final int type;
    public final PipelineConfig owner;

    public ServiceProviderCall(PipelineConfig owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final Object call() {
        int i = this.type;
        PipelineConfig abstractPipelineBuilder = this.owner;
        // The type is shifted down by one, so type 2 reads fetchFunction, 3 parseFunction and 4
        // storeFunction. Any other type is reported as unreachable and yields null.
        switch (i - 1) {
            case 1:
                return (InteractionHandler) abstractPipelineBuilder.fetchFunction.get();
            case 2:
                return (InteractionHandler) abstractPipelineBuilder.parseFunction.get();
            case 3:
                return (InteractionHandler) abstractPipelineBuilder.storeFunction.get();
            default:
                ErrorLogger2.reportUnreachable();
                return null;
        }
    }
}
