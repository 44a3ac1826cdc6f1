/*
 * Builds a job request from the builder's id, spec and tags, but refuses when backoff criteria
 * were set on a spec whose constraints require the device to be idle.
 */
package BriveVo;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class IdleJobBuilder extends BaseJobBuilder {
    @Override
    public final BaseJobBuilder self() {
        return this;
    }

    public IdleJobBuilder(Class cls) {
        super(cls);
    }

    @Override
    public final JobRequest build() {
        if (!this.backoffCriteriaSet || !((WorkDatabaseHolder) this.spec).constraints.requiresIdle) {
            return new AdRequestParams((UUID) this.id, (WorkDatabaseHolder) this.spec, (LinkedHashSet) this.tags);
        }
        MultiTypeHandler.failIllegalArgument("Cannot set backoff criteria on an idle mode job");
        // Reached only if the failure helper returns, in which case the caller gets null instead
        // of a request.
        return null;
    }
}
