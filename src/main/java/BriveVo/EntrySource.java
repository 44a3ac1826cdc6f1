package BriveVo;

/**
 * The source an EntryListHolder collects its entries from.
 */
public interface EntrySource {
}
