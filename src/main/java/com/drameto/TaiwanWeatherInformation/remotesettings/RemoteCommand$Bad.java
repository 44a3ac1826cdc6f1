/*
 * Checked exception that carries a separate error code string alongside its message.
 */
package com.drameto.TaiwanWeatherInformation.remotesettings;

public final class RemoteCommand$Bad extends Exception
{
    public final String errorCode;

    public RemoteCommand$Bad(String errorCode, String msg)
    {
        super(msg);
        this.errorCode = errorCode;
    }
}
