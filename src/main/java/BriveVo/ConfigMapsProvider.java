/*
 * Declares four getters, each returning a raw, untyped HashMap, so key and value types are left to
 * implementations.
 */
package BriveVo;

import java.util.HashMap;

public interface ConfigMapsProvider {

    HashMap getPrimaryMap();

    HashMap getSecondaryMap();

    HashMap getTertiaryMap();

    HashMap getQuaternaryMap();
}
