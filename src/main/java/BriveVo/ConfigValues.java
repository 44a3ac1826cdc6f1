/*
 * Abstract config source with nullable boxed getters and a raw Map export controlled by one flag.
 */
package BriveVo;

import java.util.Map;

public abstract class ConfigValues implements ConfigSource {

    public abstract Boolean getEnabled();

    public abstract String getName();

    public abstract Long getTimestamp();

    public abstract Integer getPriority();

    public abstract Double getRatio();

    public abstract Map toMap(boolean withDefaults);
}
