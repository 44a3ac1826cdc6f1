/*
 * Callback that receives either a report text on success or an error message on failure.
 */
package BriveVo;

public interface ResultCallback10 {

    void onSuccess(String reportText);

    void onFailure(String errorMessage);

}
