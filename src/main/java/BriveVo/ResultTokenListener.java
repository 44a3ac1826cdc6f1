/*
 * Listens for installation records. For status 3, 4 or 5 it passes the record's result code to the
 * shared ProxyState and returns true. Other statuses and all exceptions return false.
 */
package BriveVo;

public final class ResultTokenListener implements InstallationStateListener {
    public final ProxyState state;
    
    public ResultTokenListener(ProxyState state) {
        this.state = state;
    }

    
    @Override
	public final boolean onException(Exception e) {
        return false;
    }
    
    @Override
	public final boolean onStateReached(InstallationRecord record) {
        int statusCode = record.status;
        if (statusCode != 3 && statusCode != 4 && statusCode != 5) {
            return false;
        }
        
        
        String resultCode = record.resultCode;
        state.setResultCode(resultCode);
        
        return true;
    }
}
