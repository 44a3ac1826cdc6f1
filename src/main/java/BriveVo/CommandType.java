package BriveVo;

import java.util.HashMap;

/**
 * A script command known by its numeric id; each command registers itself in byId when made.
 */
public final class CommandType {
    public static final HashMap<Integer, CommandType> byId = new HashMap<>();

    public final int id;
    public final String name;

    public CommandType(int id, String name) {
        this.id = id;
        this.name = name;
        byId.put(id, this);
    }
}
