/*
 * Builder for ForecastMessage that starts from the default instance it is given.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ForecastMessageBuilder extends GeneratedMessageLite.Builder {
	public ForecastMessageBuilder(GeneratedMessageLite defaultInstance) {
		super(defaultInstance);
	}
}
