/*
 * Immutable holder pairing a crash report with its session id and report file. Equality and
 * hashing cover all three fields.
 */
package BriveVo;

import java.io.File;

/**
 * Contains a report with its session id and report file.
 */
public final class ReportWithSessionId {
  public final CrashReport report;
  public final String sessionId;
  public final File reportFile;

  public ReportWithSessionId(CrashReport report, String sessionId, File reportFile) {
    this.report = report;
    // A null sessionId is rejected. Even if throwNullPointer returns, throw null still raises a
    // NullPointerException, so no instance is built.
    if (sessionId == null) {
      ScreenCaptureHelper.throwNullPointer("Null sessionId");
      throw null;
    } else {
      this.sessionId = sessionId;
      this.reportFile = reportFile;
    }
  }

  @Override
  public final boolean equals(Object param1) {
    // The identity check short-circuits before any field comparison.
    if (param1 == this)
      return true;
    if (param1 instanceof ReportWithSessionId) {
      ReportWithSessionId reportWithSessionId = (ReportWithSessionId)param1;
      return this.report
              .equals(reportWithSessionId.report) &&
              this.sessionId
                      .equals(reportWithSessionId.sessionId) &&
              this.reportFile
                      .equals(reportWithSessionId.reportFile);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash folds each field in turn: it multiplies the running value by 1000003 and XORs in
    // the next field's hash, so field order matters.
    return ((this.report.hashCode() ^ 0xF4243) * 1000003 ^ this.sessionId.hashCode()) * 1000003 ^ this.reportFile.hashCode();
  }

  @Override
  public final String toString() {
    // String.valueOf renders a null report or file as the text null rather than throwing.
    String str1 = String.valueOf(this.report);
    String str2 = this.sessionId;
    String str3 = String.valueOf(this.reportFile);
    StringBuilder stringBuilder = new StringBuilder(str1.length() + 87 + str2.length() + str3.length());
    stringBuilder.append("CrashlyticsReportWithSessionId{report=");
    stringBuilder.append(str1);
    stringBuilder.append(", sessionId=");
    stringBuilder.append(str2);
    stringBuilder.append(", reportFile=");
    stringBuilder.append(str3);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
