/*
 * Forwards every onRefresh to the repository's processRequest with the same result and list. Only
 * caseId 1 passes true as the last argument; every other value passes false.
 */
package BriveVo;

import java.util.List;

public final class NewsCallback
implements SyncCallback2 {
    public final int caseId;
    public final NewsRepository repository;

    public NewsCallback(NewsRepository newsRepository, int n) {
        this.caseId = n;
        this.repository = newsRepository;
    }

    @Override
    public final void onRefresh(SyncResult syncResult, List list) {
        switch (this.caseId) {
            default: {
                NewsRepository newsRepository = this.repository;
                newsRepository.processRequest(syncResult, list, false);
                return;
            }
            case 2: {
                NewsRepository newsRepository = this.repository;
                newsRepository.processRequest(syncResult, list, false);
                return;
            }
            case 1: {
                NewsRepository newsRepository = this.repository;
                newsRepository.processRequest(syncResult, list, true);
                return;
            }
            // Case 0 falls out of the switch to the call below, which does the same as the default
            // case.
            case 0: 
        }
        NewsRepository newsRepository = this.repository;
        newsRepository.processRequest(syncResult, list, false);
    }
}
