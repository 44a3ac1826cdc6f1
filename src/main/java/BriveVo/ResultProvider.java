package BriveVo;

/**
 * Source of stored results for a request: one part fetched, two parts fetched and merged, or
 * everything loaded; each answers with a future.
 */
public interface ResultProvider {
    AdResult fetchMerged(ForecastMessage request, byte[] first, byte[] second);

    AdResult fetch(ForecastMessage request, byte[] bytes);

    AdResult load();
}
