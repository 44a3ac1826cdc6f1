// Stand-in for the Mobile Ads SDK internal data source factory of its bundled media player (not rebuilt: the SDK is not served; no ad ever plays).
package BriveVo;

public interface DataSourceFactory {
    DataSource createDataSource();
}
