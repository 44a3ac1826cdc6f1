// Stand-in for the options of the Play services API built by variant 3 of EmergencyHelper.buildClient (not rebuilt: the API is not served; it carries no options).
package BriveVo;

import com.google.android.gms.common.api.Api;

public final class ClientOptions implements Api.ApiOptions.HasOptions {
}
