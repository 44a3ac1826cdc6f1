/*
 * Holds the outcome of a billing call as a numeric response code plus a readable message; code 0
 * is success and every other code is failure.
 */
package com.drameto.knylibrary.inappbilling.util;

public class IabResult {
    int responseCode;
    String message;

    public IabResult(int responseCode, String message) {
        this.responseCode = responseCode;
        // A null or blank message becomes the text BriveVo.ErrorNotifier.messageFor returns for
        // the code; otherwise that text is appended in parentheses after the caller's message.
        if (message == null || message.trim().length() == 0) {
            this.message = BriveVo.ErrorNotifier.messageFor(responseCode);
        } else {
            this.message = message + " (response: " + BriveVo.ErrorNotifier.messageFor(responseCode) + ")";
        }
    }

    public int getResponse() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String toString() {
        return "IabResult: " + getMessage();
    }

}
