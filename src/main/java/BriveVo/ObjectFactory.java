package BriveVo;

/**
 * Makes a new, empty collection or map of the kind the implementor was set up for (a set, list,
 * map, enum set ...), to be filled by a reader.
 */
public interface ObjectFactory {
    Object createCollection();
}
