package BriveVo;

import java.security.AlgorithmParameters;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * Parameters of the NIST curves P-256, P-384 and P-521 (secp256r1, secp384r1, secp521r1), taken
 * from the platform's EC provider.
 */
public final class EllipticCurveSpecs {
    public static final ECParameterSpec firstCurveSpec = named("secp256r1");
    public static final ECParameterSpec secondCurveSpec = named("secp384r1");
    public static final ECParameterSpec thirdCurveSpec = named("secp521r1");

    private EllipticCurveSpecs() {
    }

    public static ECParameterSpec named(String name) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(name));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (Exception e) {
            // A provider without the curve fails here, as the lookup would at first use.
            throw new IllegalStateException("curve not available: " + name, e);
        }
    }
}
