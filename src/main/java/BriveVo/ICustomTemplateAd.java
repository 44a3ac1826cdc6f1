/*
 * Empty binder interface implemented by CustomTemplateAdProxy; it adds no calls to IInterface.
 */
package BriveVo;

import android.os.IInterface;

public interface ICustomTemplateAd extends IInterface {}
