/*
 * Runs a block against a database session: if the caller's continuation context already carries a
 * session the block reuses it, otherwise a lazily opened SQLiteConnection is wrapped in a new
 * ResourceSession and the block runs with that session placed in the context. Closing releases the
 * connection only if it was opened.
 */
package BriveVo;

import androidx.sqlite.SQLiteConnection;

public final class CachedSessionInterceptor
        implements ResponseStream {

    public final ClientConfig config;
    public final String sessionId;
    public final BinaryOperation chain;
    public final LazyValue lazySession;

    public CachedSessionInterceptor(ClientConfig config, String sessionId, BinaryOperation chain) {
        this.config = config;
        this.sessionId = sessionId;
        this.chain = chain;
        this.lazySession = new LazyValue(new SessionFactory(7, this));
    }


    @Override
    public void close() throws Exception {
        // Checking first avoids opening a connection only to close it.
        if(lazySession.isInitialized()) {
            ((SQLiteConnection) lazySession.getValue()).close();
        }
    }

    @Override
    public Object open(boolean b, BinaryOperation block, ContinuationBase continuation) {
        // 上下文中已有 session 時直接沿用，否則建立新的 session
        ContextElement sessionContext = (ContextElement) continuation.getContext().get(ContextElement.KEY);
        ResourceSession session = sessionContext != null ? sessionContext.session : null;
        if(session !=null) {
            return block.combine(session, continuation);
        } else {
            SQLiteConnection dbConn = (SQLiteConnection)lazySession.getValue();

            BinaryOperation chainOp = this.chain;
            ResourceSession newSession = new ResourceSession(chainOp, dbConn);
            // Nested open calls inside the block then find this session in the context and reuse
            // it.
            return ExecutorProvider.executeWithContext(new ContextElement(newSession), new ChainCall(block, newSession, null, 14), continuation);
        }
    }
}
