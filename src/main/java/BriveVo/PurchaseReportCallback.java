package BriveVo;

/**
 * Told once a purchase report was accepted by the server (at least one batch saved). Not the
 * feedback ReportCallback, which shares the old name.
 */
public interface PurchaseReportCallback {
    void onSaved();
}
