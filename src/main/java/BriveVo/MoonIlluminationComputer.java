/*
 * Computes the moon's illumination for the current observer from sun and moon positions converted
 * into the same frame, and returns the fraction, a signed phase and the position angle as a
 * MoonIllumination.
 */
package BriveVo;

public final class MoonIlluminationComputer extends MoonCalculation {
    @Override
    public Object compute() {
        ObserverLocation d = getObserver();
        CelestialCoordinate sunPosition = FrameTransforms.at(d).frame().transform(SunPosition.computeEclipticCoordinate(d));
        CelestialCoordinate moonPosition = FrameTransforms.at(d).frame().transform(JsonParser.computeMoonPosition(d));
        double sinProduct = Math.sin(moonPosition.declination()) * Math.sin(sunPosition.declination());
        double cosProduct = Math.cos(moonPosition.declination()) * Math.cos(sunPosition.declination());
        // Angular separation between sun and moon
        double elongation = Math.acos(Math.cos(sunPosition.rightAscension() - moonPosition.rightAscension()) * cosProduct + sinProduct);
        // atan2 of these two terms gives the sun–moon–observer angle at the moon from the
        // elongation and the two distances, so both distances must use the same unit.
        double opp = Math.sin(elongation) * sunPosition.distance();
        double adj = moonPosition.distance() - Math.cos(elongation) * sunPosition.distance();
        double phaseAngle = Math.atan2(opp, adj);
        double term2 = Math.sin(sunPosition.rightAscension() - moonPosition.rightAscension()) * Math.cos(sunPosition.declination());
        double term3 = Math.cos(moonPosition.declination()) * Math.sin(sunPosition.declination());
        double term4 = Math.sin(moonPosition.declination()) * Math.cos(sunPosition.declination());
        double positionAngle = Math.atan2(term2, term3 - Math.cos(sunPosition.rightAscension() - moonPosition.rightAscension()) * term4);

        // Fraction is (1 + cos phaseAngle) / 2, so 0 gives 1.0 and π gives 0.0. The phase is
        // phaseAngle in degrees carrying the sign of positionAngle, so π/2 with a negative
        // positionAngle gives -90.
        return new MoonIllumination(
                (Math.cos(phaseAngle) + 1.0) / 2.0,
                Math.signum(positionAngle) * (phaseAngle * 0.5) / Math.PI * 360.0,
                Math.toDegrees(positionAngle)
        );
    }
}
