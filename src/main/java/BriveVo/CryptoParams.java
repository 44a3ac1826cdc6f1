/*
 * Builds a fixed set of key templates and key generation parameter objects once, in the static
 * initializer that runs when the class is first loaded. Seven signature templates come from fresh
 * AdResultCallback builders that combine a curve, a signature format (DER or IEEE P1363), an
 * encoding and an output variant. Three RSA results come from RsaKeyGenParams and two EC results
 * from EcKeyGenBuilder. Any exception while building is passed to ResultMerger.wrapThrowable and
 * rethrown as IllegalStateException, so the class fails to initialize rather than leaving some
 * constants unset.
 */
package BriveVo;

import java.math.BigInteger;

/**
 * Abstract with only static members, so the class cannot be instantiated directly and exists only
 * to hold the constants below.
 */
public abstract class CryptoParams {

    /**
     * The P256 templates use KeyEncoding.STANDARD, while the P384 and P521 templates use
     * KeyEncoding.RAW.
     */
    public static final KeyTemplate P256_DER;
    public static final KeyTemplate P384_DER;
    public static final KeyTemplate P521_DER;
    public static final KeyTemplate P256_IEEE;
    public static final KeyTemplate P384_IEEE;
    /**
     * Same curve, format and encoding as P256_IEEE; only the output variant differs.
     */
    public static final KeyTemplate P256_IEEE_ALTERNATE;
    public static final KeyTemplate P521_IEEE;

    /**
     * The two 3072-bit values differ only in referrer; RSA_4096 also changes the purpose to
     * KeyPurpose.EXTENDED.
     */
    public static final BigIntegerKey RSA_3072;
    public static final BigIntegerKey RSA_3072_SECONDARY;
    public static final BigIntegerKey RSA_4096;

    /**
     * Each pairs one key size with one builder length: 3072 with 0x20 and 4096 with 0x40.
     */
    public static final EcKeyPair EC_3072;
    public static final EcKeyPair EC_4096;

    static {
        // Shared constants read once, so every builder below uses the same values.
        KeyFormat keyFormat = KeyFormat.DEFAULT;
        ReferrerResultCallback referrer = ReferrerResultCallback.PRIMARY;
        KeyPurpose purpose = KeyPurpose.DEFAULT;
        WeatherImageHolder der = WeatherImageHolder.SIGNATURE_DER;
        KeyEncoding encoding = KeyEncoding.STANDARD;
        WeatherImageHolder ieee = WeatherImageHolder.SIGNATURE_IEEE_P1363;
        KeyEncoding rawEncoding = KeyEncoding.RAW;
        OutputVariant variant = OutputVariant.DEFAULT;

        // Results go into locals first and are then copied into the finals, which must each be
        // assigned exactly once; the rethrow in the catch lets the compiler accept the finals as
        // definitely assigned.
        KeyTemplate ecdsaP256Template;
        KeyTemplate ecdsaP384Template;
        KeyTemplate ecdsaP521Template;
        KeyTemplate ecdsaP256IeeeTemplate;
        KeyTemplate ecdsaP384IeeeTemplate;
        KeyTemplate ecdsaP256IeeeAltTemplate;
        KeyTemplate ecdsaP521IeeeTemplate;
        BigIntegerKey rsa3072KeyPair;
        BigIntegerKey rsa3072SecondaryKeyPair;
        BigIntegerKey rsa4096KeyPair;
        EcKeyPair ecKeyPair3072;
        EcKeyPair ecKeyPair4096;

        try {
            // A new builder for each template keeps fields set for one template from carrying over
            // into the next.
            AdResultCallback builder = new AdResultCallback(19);
            builder.encoding = encoding;
            KeyCurve curveP256 = KeyCurve.P256;
            builder.curve = curveP256;
            builder.signatureFormat = der;
            builder.variant = variant;
            ecdsaP256Template = builder.build();

            P256_DER = ecdsaP256Template;

            builder = new AdResultCallback(19);
            builder.encoding = rawEncoding;
            KeyCurve curveP384 = KeyCurve.P384;
            builder.curve = curveP384;
            builder.signatureFormat = der;
            builder.variant = variant;
            ecdsaP384Template = builder.build();

            P384_DER = ecdsaP384Template;

            builder = new AdResultCallback(19);
            builder.encoding = rawEncoding;
            KeyCurve curveP521 = KeyCurve.P521;
            builder.curve = curveP521;
            builder.signatureFormat = der;
            builder.variant = variant;
            ecdsaP521Template = builder.build();

            P521_DER = ecdsaP521Template;

            builder = new AdResultCallback(19);
            builder.signatureFormat = ieee;
            builder.curve = curveP256;
            builder.encoding = encoding;
            builder.variant = variant;
            ecdsaP256IeeeTemplate = builder.build();

            P256_IEEE = ecdsaP256IeeeTemplate;

            builder = new AdResultCallback(19);
            builder.signatureFormat = ieee;
            builder.curve = curveP384;
            builder.encoding = rawEncoding;
            builder.variant = variant;
            ecdsaP384IeeeTemplate = builder.build();

            P384_IEEE = ecdsaP384IeeeTemplate;

            builder = new AdResultCallback(19);
            builder.signatureFormat = ieee;
            builder.curve = curveP256;
            builder.encoding = encoding;
            // The only template built with OutputVariant.ALTERNATE.
            builder.variant = OutputVariant.ALTERNATE;
            ecdsaP256IeeeAltTemplate = builder.build();

            P256_IEEE_ALTERNATE = ecdsaP256IeeeAltTemplate;

            builder = new AdResultCallback(19);
            builder.encoding = rawEncoding;
            builder.curve = curveP521;
            builder.signatureFormat = ieee;
            builder.variant = variant;
            ecdsaP521IeeeTemplate = builder.build();

            P521_IEEE = ecdsaP521IeeeTemplate;

            // All three RSA parameter sets share this public exponent.
            BigInteger exponent = BigIntegerKey.DEFAULT_EXPONENT;
            RsaKeyGenParams rsaParams = new RsaKeyGenParams();
            rsaParams.purpose = purpose;
            rsaParams.setKeySize(3072);
            rsaParams.exponent = exponent;
            rsaParams.referrer = referrer;
            rsa3072KeyPair = rsaParams.build();

            RSA_3072 = rsa3072KeyPair;

            rsaParams = new RsaKeyGenParams();
            rsaParams.purpose = purpose;
            rsaParams.setKeySize(3072);
            rsaParams.exponent = exponent;
            // The only field that differs from the RSA_3072 parameters.
            rsaParams.referrer = ReferrerResultCallback.SECONDARY;
            rsa3072SecondaryKeyPair = rsaParams.build();

            RSA_3072_SECONDARY = rsa3072SecondaryKeyPair;

            rsaParams = new RsaKeyGenParams();
            // EXTENDED purpose together with the 4096-bit size is what separates this set from the
            // 3072-bit ones.
            rsaParams.purpose = KeyPurpose.EXTENDED;
            rsaParams.setKeySize(4096);
            rsaParams.exponent = exponent;
            rsaParams.referrer = referrer;
            rsa4096KeyPair = rsaParams.build();

            RSA_4096 = rsa4096KeyPair;

            BigInteger groupParam = EcKeyPair.GROUP_PARAMETER;
            EcKeyGenBuilder ecBuilder = new EcKeyGenBuilder();
            // The chained assignment sets both types to the same value.
            ecBuilder.secondaryType = ecBuilder.primaryType = KeyGenType.DEFAULT;
            ecBuilder.setLength(0x20);
            ecBuilder.setKeySize(3072);
            groupParam = EcKeyPair.GROUP_PARAMETER;
            ecBuilder.groupParameter = groupParam;
            ecBuilder.format = keyFormat;
            ecKeyPair3072 = ecBuilder.build();

            EC_3072 = ecKeyPair3072;

            ecBuilder = new EcKeyGenBuilder();
            ecBuilder.secondaryType = ecBuilder.primaryType = KeyGenType.EXTENDED;
            ecBuilder.setLength(0x40);
            ecBuilder.setKeySize(4096);
            // Reuses the group parameter read for the first EC builder, so both EC results share
            // it.
            ecBuilder.groupParameter = groupParam;
            ecBuilder.format = keyFormat;
            ecKeyPair4096 = ecBuilder.build();

            EC_4096 = ecKeyPair4096;

        } catch (Exception e) {
            // When building fails, the class fails to initialize: the first access throws
            // ExceptionInInitializerError and later accesses throw NoClassDefFoundError.
            ResultMerger.wrapThrowable(e);
            throw new IllegalStateException(e);
        }
    }
}
