package BriveVo;

import android.graphics.RuntimeShader;
import android.graphics.Shader;

/**
 * The lit-sphere shader of the moon view (API 33 and up): an AGSL RuntimeShader that maps an
 * equirectangular colour texture and normal map onto a disc, lights it from the sun direction and
 * lifts the dark side by the earthshine. The setters fill its uniforms.
 */
public final class EarthShaderFactory {
    public static final String SHADER_SOURCE =
            "uniform shader colorTex;\n"
            + "uniform shader normalTex;\n"
            + "uniform float2 colorSize;\n"
            + "uniform float2 normalSize;\n"
            + "uniform float2 center;\n"
            + "uniform float radius;\n"
            + "uniform float earthshine;\n"
            + "uniform float normalStrength;\n"
            + "uniform float2 libration;\n"
            + "uniform float3 sunDir;\n"
            + "half4 main(float2 fragCoord) {\n"
            + "  float2 p = (fragCoord - center) / radius;\n"
            + "  float dist = length(p);\n"
            + "  if (dist > 1.0) { return half4(0.0); }\n"
            // Surface normal of the visible hemisphere: x right, y up, z towards the viewer.
            + "  float3 n = float3(p.x, -p.y, sqrt(max(0.0, 1.0 - dist * dist)));\n"
            + "  float lon = atan(n.x, n.z) + libration.x;\n"
            + "  float lat = asin(clamp(n.y, -1.0, 1.0)) + libration.y;\n"
            // Longitude 0 (the centre of the near side) sits in the middle of the texture.
            + "  float2 uv = float2(lon / 6.2831853 + 0.5, 0.5 - lat / 3.1415927);\n"
            + "  half4 albedo = colorTex.eval(uv * colorSize);\n"
            + "  float3 tn = float3(normalTex.eval(uv * normalSize).rgb) * 2.0 - 1.0;\n"
            + "  float3 east = float3(n.z, 0.0, -n.x);\n"
            + "  float el = length(east);\n"
            + "  east = el > 0.0001 ? east / el : float3(1.0, 0.0, 0.0);\n"
            + "  float3 north = cross(n, east);\n"
            + "  float3 bumped = normalize(n + normalStrength * (tn.x * east + tn.y * north));\n"
            + "  float light = max(dot(bumped, normalize(sunDir)), 0.0);\n"
            + "  float shade = light + earthshine * (1.0 - light);\n"
            // One pixel of soft edge against aliasing.
            + "  float alpha = clamp((1.0 - dist) * radius, 0.0, 1.0);\n"
            + "  return half4(albedo.rgb * shade * alpha, alpha);\n"
            + "}\n";

    /**
     * Only loads this class; callers touch it inside their API 33 check before creating the
     * shader, so a missing RuntimeShader fails there and is caught.
     */
    public static void doNothing() {
    }

    public static RuntimeShader createEarthShader() {
        return new RuntimeShader(SHADER_SOURCE);
    }

    public static void setColorShader(RuntimeShader shader, Shader color) {
        shader.setInputShader("colorTex", color);
    }

    public static void setNormalMap(RuntimeShader shader, Shader normalMap) {
        shader.setInputShader("normalTex", normalMap);
    }

    public static void setColorSize(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("colorSize", width, height);
    }

    public static void setNormalSize(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("normalSize", width, height);
    }

    public static void setCenter(RuntimeShader shader, float x, float y) {
        shader.setFloatUniform("center", x, y);
    }

    public static void setRadius(RuntimeShader shader, float radius) {
        shader.setFloatUniform("radius", radius);
    }

    public static void setEarthshine(RuntimeShader shader, float earthshine) {
        shader.setFloatUniform("earthshine", earthshine);
    }

    /** Longitude and latitude libration in radians. */
    public static void setLibration(RuntimeShader shader, float longitude, float latitude) {
        shader.setFloatUniform("libration", longitude, latitude);
    }

    /** The unit vector towards the sun: x right, y up, z towards the viewer. */
    public static void setFloat3Uniform(RuntimeShader shader, float x, float y, float z) {
        shader.setFloatUniform("sunDir", x, y, z);
    }
}
