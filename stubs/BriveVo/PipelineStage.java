// Stand-in for the Mobile Ads SDK internal stage of its request pipeline (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public class PipelineStage {
}
