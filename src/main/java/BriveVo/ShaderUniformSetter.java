package BriveVo;

import android.graphics.RuntimeShader;

/**
 * Sets how strongly the normal map bends the moon shader's surface (0 flat, 1 full).
 */
public final class ShaderUniformSetter {
    public static void setNormalStrength(RuntimeShader shader, float strength) {
        shader.setFloatUniform("normalStrength", strength);
    }
}
