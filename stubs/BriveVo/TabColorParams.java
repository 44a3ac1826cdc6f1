// Stand-in for androidx.browser's CustomTabColorSchemeParams builder (not rebuilt: androidx.browser is not served; only what ReloadController's custom-tabs builder calls). It holds no colours: the browser's defaults apply.
package BriveVo;

public final class TabColorParams {
    public final int kind;

    public TabColorParams(int kind) {
        this.kind = kind;
    }
}
