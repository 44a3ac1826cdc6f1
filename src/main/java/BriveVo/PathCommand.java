/*
 * Holds one path verb with its coordinates. addArc draws an elliptical arc, given in endpoint
 * form, onto an android Path as cubic Béziers. The endpoints are rotated by the x-axis rotation
 * and scaled to a unit circle, and the centre is chosen from the two flags. The sweep is then
 * split into pieces of at most 45 degrees, and each piece becomes one cubicTo.
 */
package BriveVo;

import android.graphics.Path;

public final class PathCommand
{
	public char verb;
	public final float[] coordinates;

	public PathCommand(char verb, float[] coordinates)
	{
		this.verb = verb;
		this.coordinates = coordinates;
	}

	public PathCommand(PathCommand other)
	{
		this.verb = other.verb;
		// The coordinates are copied, so later edits to the new command do not reach the original
		// array.
		this.coordinates = java.util.Arrays.copyOf(other.coordinates, other.coordinates.length);
	}

	public static void addArc(Path path, float startX, float startY, float endX, float endY, float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag)
	{
		double thetaD = Math.toRadians(xAxisRotation);
		double cosTheta = Math.cos(thetaD);
		double sinTheta = Math.sin(thetaD);
		double x0 = (startX * cosTheta + startY * sinTheta) / rx;
		double y0 = (-startX * sinTheta + startY * cosTheta) / ry;
		double x1 = (endX * cosTheta + endY * sinTheta) / rx;
		double y1 = (-endX * sinTheta + endY * cosTheta) / ry;
		double dx = x0 - x1;
		double dy = y0 - y1;
		double xm = (x0 + x1) / 2.0;
		double ym = (y0 + y1) / 2.0;
		double dsq = dx * dx + dy * dy;
		// Identical endpoints draw nothing.
		if (dsq == 0.0)
		{
			return;
		}
		else
		{
			// A negative disc means the radii are too small to span the endpoints. Example: dsq 5
			// gives 0.2 - 0.25 = -0.05, so the radii are scaled by sqrt(5)/1.99999 and the method
			// recurses. On that pass dsq is about 3.99996 and disc is just above zero.
			double disc = 1.0 / dsq - 0.25;
			if (disc < 0.0)
			{
				float adjust = (float)(Math.sqrt(dsq) / 1.99999);
				addArc(path, startX, startY, endX, endY, (rx * adjust), (ry * adjust), xAxisRotation, largeArcFlag, sweepFlag);
				return;
			}
			else
			{
				double s = Math.sqrt(disc);
				double sdx = s * dx;
				double sdy = s * dy;
				double cx;
				double cy;
				// The flags pick which of the two candidate centres on either side of the chord is
				// used.
				if (largeArcFlag == sweepFlag)
				{
					cx = xm - sdy;
					cy = ym + sdx;
				}
				else
				{
					cx = xm + sdy;
					cy = ym - sdx;
				}

				double eta0 = Math.atan2((y0 - cy), (x0 - cx));
				double eta1 = Math.atan2((y1 - cy), (x1 - cx));
				double sweep = (eta1 - eta0);
				// The sweep is shifted by a full turn so that its sign follows sweepFlag. Example:
				// -pi/2 with sweepFlag true becomes 3pi/2.
				if (sweepFlag != (sweep >= 0))
				{
					if (sweep > 0)
					{
						sweep -= 2.0 * Math.PI;
					}
					else
					{
						sweep += 2.0 * Math.PI;
					}
				}

				// The centre is scaled back by the radii and rotated back into path coordinates.
				cx *= rx;
				cy *= ry;
				double tcx = cx;
				cx = (cx * cosTheta - cy * sinTheta);
				cy = (cy * cosTheta + tcx * sinTheta);
				// Example: a sweep of 3pi/2 gives a quotient of 6, so six pieces of pi/4 each are
				// drawn.
				double towardsZeroQuotient = (sweep * 4.0 / Math.PI);
				// 每段不超過 90 度
				int segments = (int)Math.ceil(Math.abs(towardsZeroQuotient));
				double eta1_ = eta0;
				double e1x = startX;
				double e1y = startY;
				double cosTheta1 = Math.cos(thetaD);
				double sinTheta1 = Math.sin(thetaD);
				double cosEta1 = Math.cos(eta0);
				double sinEta1 = Math.sin(eta0);
				double ep1x = (-rx * cosTheta1 * sinEta1 - ry * sinTheta1 * cosEta1);
				double ep1y = (-rx * sinTheta1 * sinEta1 + ry * cosTheta1 * cosEta1);
				double anglePerSegment = (sweep / segments);
				for (int i = 0; i < segments; ++i)
				{
					double eta2 = eta1_ + anglePerSegment;
					double sinEta2 = Math.sin(eta2);
					double cosEta2 = Math.cos(eta2);
					double e2x = cx + (rx * cosTheta * cosEta2) - ry * sinTheta * sinEta2;
					double e2y = cy + (rx * sinTheta * cosEta2) + ry * cosTheta * sinEta2;
					double ep2x = -rx * cosTheta * sinEta2 - ry * sinTheta * cosEta2;
					double ep2y = -rx * sinTheta * sinEta2 + ry * cosTheta * cosEta2;
					double tanDiff2 = Math.tan((eta2 - eta1_) / 2.0);
					// alpha sets how far the control points reach along the start and end tangents
					// ep1 and ep2, so that the cubic follows this elliptical piece.
					double alpha = Math.sin(eta2 - eta1_) * (Math.sqrt(4.0 + (3.0 * tanDiff2 * tanDiff2)) - 1) / 3.0;
					double q1x = e1x + alpha * ep1x;
					double q1y = e1y + alpha * ep1y;
					double q2x = e2x - alpha * ep2x;
					double q2y = e2y - alpha * ep2y;
					path.rLineTo(0.0F, 0.0F);
					path.cubicTo(((float)q1x), ((float)q1y), ((float)q2x), ((float)q2y), ((float)e2x), ((float)e2y));
					// This piece's end point and tangent become the next piece's start, so the
					// pieces join smoothly.
					eta1_ = eta2;
					e1x = e2x;
					e1y = e2y;
					ep1x = ep2x;
					ep1y = ep2y;
				}

				return;
			}
		}
	}
}
