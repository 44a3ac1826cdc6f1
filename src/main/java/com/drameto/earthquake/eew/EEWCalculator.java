/*
 * Estimates what an earthquake alert means at one location. A site factor from getSi, which takes
 * the nearest row of the static siteTable, and a distance from calLatLng2Meter in kilometres feed
 * calScale. calScale combines them with the alert's magnitude, depth and pgaAdj into an intensity
 * level from 0 to 7, and scaleColor turns that level into a display color. calPWaveTravelTime and
 * calSWaveTravelTime give arrival times from the same horizontal distance and depth. siteTable is
 * the only field and is only read, so no method keeps state between calls.
 */
package com.drameto.earthquake.eew;

import android.graphics.Color;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

/**
 * Every member is static, so callers use the class without an instance, and each method depends
 * only on its arguments and siteTable.
 */
public class EEWCalculator {

    // {lat, lng, site factor}
    static double[][] siteTable = new double[][]{
            {25.007, 121.448, 2.065},
            {25.068, 121.477, 1.926},
            {25.009, 121.505, 1.873},
            {24.990, 121.488, 1.948},
            {25.033, 121.421, 2.623},
            {24.930, 121.525, 1.931},
            {24.967, 121.436, 1.667},
            {24.983, 121.388, 1.443},
            {24.957, 121.340, 0.959},
            {24.872, 121.400, 1.325},
            {25.185, 121.456, 1.999},
            {25.086, 121.654, 2.090},
            {25.090, 121.829, 1.286},
            {25.089, 121.464, 1.936},
            {25.098, 121.428, 1.541},
            {25.054, 121.404, 2.448},
            {25.101, 121.339, 2.111},
            {24.999, 121.612, 1.542},
            {24.951, 121.638, 1.423},
            {24.914, 121.711, 0.930},
            {25.232, 121.499, 1.412},
            {25.259, 121.555, 1.406},
            {25.126, 121.384, 2.130},
            {25.027, 121.751, 1.543},
            {25.000, 121.822, 1.622},
            {25.042, 121.904, 0.954},
            {25.221, 121.598, 1.586},
            {25.178, 121.640, 1.581},
            {24.785, 121.557, 1.164},
            {25.066, 121.555, 1.960},
            {25.030, 121.563, 2.106},
            {25.028, 121.535, 1.833},
            {25.070, 121.530, 1.924},
            {25.030, 121.512, 1.944},
            {25.066, 121.504, 2.000},
            {25.031, 121.491, 1.724},
            {24.989, 121.565, 1.532},
            {25.040, 121.613, 2.268},
            {25.085, 121.582, 2.023},
            {25.136, 121.524, 1.538},
            {25.154, 121.507, 1.534},
            {24.999, 121.287, 1.417},
            {24.978, 121.201, 1.536},
            {24.923, 121.209, 1.549},
            {24.949, 121.283, 1.568},
            {24.872, 121.292, 1.498},
            {24.917, 121.115, 1.328},
            {25.056, 121.285, 1.858},
            {25.062, 121.204, 1.752},
            {25.023, 121.344, 2.038},
            {24.848, 121.203, 1.427},
            {24.978, 121.067, 1.309},
            {25.023, 121.090, 1.326},
            {24.717, 121.353, 1.148},
            {24.836, 120.989, 2.246},
            {24.722, 121.066, 1.881},
            {24.838, 121.079, 1.555},
            {24.786, 121.190, 1.558},
            {24.898, 121.048, 1.070},
            {24.905, 120.990, 1.395},
            {24.770, 121.094, 1.773},
            {24.707, 121.143, 1.653},
            {24.674, 121.056, 1.797},
            {24.744, 120.994, 1.758},
            {24.673, 120.998, 1.696},
            {24.598, 121.273, 1.262},
            {24.586, 121.130, 1.275},
            {24.789, 120.984, 2.410},
            {24.820, 120.941, 1.373},
            {24.770, 120.912, 1.902},
            {24.560, 120.803, 1.705},
            {24.409, 120.677, 1.714},
            {24.490, 120.700, 1.679},
            {24.696, 120.873, 2.078},
            {24.671, 120.918, 1.980},
            {24.617, 120.768, 1.839},
            {24.328, 120.835, 1.196},
            {24.400, 120.839, 1.116},
            {24.499, 120.851, 1.292},
            {24.462, 120.790, 1.456},
            {24.570, 121.007, 1.119},
            {24.573, 120.877, 1.399},
            {24.381, 120.765, 1.239},
            {24.536, 120.750, 1.544},
            {24.629, 120.873, 1.807},
            {24.633, 120.945, 1.650},
            {24.524, 120.911, 1.092},
            {24.406, 121.074, 0.985},
            {24.251, 120.727, 1.207},
            {24.098, 120.687, 1.629},
            {24.106, 120.760, 1.193},
            {24.244, 120.819, 1.631},
            {24.380, 120.638, 1.403},
            {24.297, 120.568, 1.749},
            {24.232, 120.581, 1.309},
            {24.254, 120.518, 1.967},
            {24.319, 120.698, 1.192},
            {24.265, 120.664, 1.119},
            {24.213, 120.703, 1.289},
            {24.232, 120.631, 1.063},
            {24.179, 120.823, 1.299},
            {24.264, 120.784, 1.227},
            {24.332, 120.656, 1.276},
            {24.367, 120.586, 1.383},
            {24.084, 120.614, 1.788},
            {24.144, 120.542, 1.810},
            {24.202, 120.528, 1.839},
            {24.047, 120.714, 1.763},
            {24.276, 121.149, 1.222},
            {24.143, 120.671, 1.639},
            {24.139, 120.689, 1.240},
            {24.147, 120.657, 1.431},
            {24.121, 120.656, 1.633},
            {24.160, 120.675, 1.211},
            {24.185, 120.618, 1.149},
            {24.141, 120.607, 1.506},
            {24.189, 120.721, 1.100},
            {24.077, 120.554, 2.055},
            {24.085, 120.441, 2.217},
            {24.120, 120.505, 1.797},
            {23.869, 120.527, 1.957},
            {23.958, 120.582, 1.692},
            {23.953, 120.472, 2.079},
            {23.858, 120.581, 1.399},
            {23.927, 120.396, 2.200},
            {24.129, 120.425, 2.288},
            {24.165, 120.471, 2.116},
            {24.028, 120.426, 2.046},
            {24.035, 120.498, 2.109},
            {24.030, 120.552, 1.661},
            {24.001, 120.627, 1.643},
            {23.994, 120.550, 1.682},
            {23.994, 120.453, 1.998},
            {23.957, 120.528, 1.817},
            {23.920, 120.527, 1.919},
            {23.907, 120.592, 1.488},
            {23.815, 120.624, 1.501},
            {23.899, 120.513, 2.175},
            {23.880, 120.466, 2.320},
            {23.959, 120.344, 2.117},
            {23.859, 120.304, 2.150},
            {23.855, 120.404, 2.029},
            {23.833, 120.520, 1.834},
            {23.923, 120.673, 1.566},
            {23.980, 120.961, 1.129},
            {23.984, 120.730, 1.551},
            {23.717, 120.718, 1.360},
            {23.839, 120.778, 1.190},
            {23.847, 120.668, 1.467},
            {23.735, 120.768, 1.183},
            {23.910, 120.772, 1.647},
            {23.873, 120.924, 1.003},
            {24.012, 120.860, 1.079},
            {23.811, 120.865, 1.004},
            {23.651, 121.014, 1.236},
            {24.029, 121.135, 1.207},
            {23.707, 120.563, 1.924},
            {23.678, 120.470, 1.783},
            {23.709, 120.428, 1.997},
            {23.781, 120.456, 1.751},
            {23.698, 120.360, 1.907},
            {23.591, 120.291, 1.797},
            {23.634, 120.612, 1.824},
            {23.645, 120.412, 2.071},
            {23.767, 120.527, 1.914},
            {23.753, 120.605, 1.656},
            {23.788, 120.390, 1.825},
            {23.783, 120.333, 1.818},
            {23.814, 120.215, 2.471},
            {23.700, 120.254, 2.434},
            {23.717, 120.302, 2.025},
            {23.712, 120.192, 2.379},
            {23.645, 120.323, 1.902},
            {23.646, 120.202, 2.090},
            {23.575, 120.121, 2.016},
            {23.570, 120.221, 1.816},
            {23.474, 120.341, 2.013},
            {23.444, 120.242, 2.029},
            {23.382, 120.168, 1.768},
            {23.594, 120.462, 2.006},
            {23.543, 120.438, 1.989},
            {23.598, 120.400, 2.000},
            {23.550, 120.344, 1.758},
            {23.517, 120.254, 1.990},
            {23.462, 120.164, 2.399},
            {23.350, 120.216, 2.322},
            {23.408, 120.300, 1.852},
            {23.427, 120.416, 1.995},
            {23.400, 120.513, 1.726},
            {23.503, 120.591, 1.666},
            {23.549, 120.622, 1.421},
            {23.419, 120.625, 1.060},
            {23.292, 120.582, 1.192},
            {23.451, 120.791, 1.031},
            {23.483, 120.460, 1.857},
            {23.476, 120.413, 2.105},
            {23.552, 119.580, 2.420},
            {23.582, 119.641, 2.420},
            {23.644, 119.588, 2.420},
            {23.609, 119.500, 2.420},
            {23.376, 119.500, 2.420},
            {23.205, 119.500, 2.420},
            {23.301, 120.292, 2.103},
            {23.031, 120.242, 1.951},
            {23.335, 120.289, 1.829},
            {23.292, 120.498, 1.057},
            {23.182, 120.233, 2.204},
            {23.166, 120.172, 2.170},
            {23.038, 120.327, 2.087},
            {23.142, 120.292, 1.968},
            {23.255, 120.174, 2.166},
            {23.270, 120.344, 1.788},
            {23.361, 120.337, 1.736},
            {23.282, 120.422, 1.403},
            {23.234, 120.251, 1.980},
            {23.230, 120.372, 1.782},
            {23.191, 120.350, 1.704},
            {23.152, 120.390, 1.533},
            {23.122, 120.198, 2.601},
            {23.119, 120.096, 1.977},
            {23.211, 120.115, 1.888},
            {23.285, 120.127, 2.124},
            {23.084, 120.284, 2.416},
            {23.102, 120.220, 2.829},
            {23.106, 120.340, 1.771},
            {23.129, 120.458, 1.161},
            {23.179, 120.511, 1.145},
            {23.123, 120.560, 0.857},
            {23.024, 120.401, 1.569},
            {22.946, 120.225, 1.342},
            {22.957, 120.285, 1.751},
            {22.952, 120.326, 1.747},
            {22.958, 120.383, 1.570},
            {22.982, 120.222, 1.711},
            {22.952, 120.181, 1.486},
            {23.000, 120.185, 2.264},
            {23.011, 120.197, 2.299},
            {22.992, 120.196, 1.929},
            {23.045, 120.146, 2.236},
            {22.989, 120.156, 1.888},
            {22.617, 120.345, 1.582},
            {22.805, 120.293, 1.315},
            {22.877, 120.464, 0.836},
            {22.907, 120.553, 0.942},
            {22.508, 120.385, 1.319},
            {22.593, 120.399, 1.901},
            {22.712, 120.414, 1.065},
            {22.739, 120.364, 1.135},
            {22.707, 120.351, 1.140},
            {22.669, 120.358, 1.181},
            {22.754, 120.292, 1.290},
            {22.791, 120.364, 1.202},
            {22.867, 120.387, 1.185},
            {22.871, 120.309, 1.114},
            {22.860, 120.252, 1.097},
            {22.896, 120.216, 1.162},
            {22.886, 120.189, 1.204},
            {22.826, 120.221, 1.300},
            {22.775, 120.230, 1.511},
            {22.745, 120.251, 1.521},
            {23.004, 120.660, 1.120},
            {23.124, 120.608, 0.807},
            {22.988, 120.554, 0.997},
            {22.958, 120.464, 1.139},
            {22.920, 120.751, 1.412},
            {23.225, 120.851, 1.182},
            {23.271, 120.722, 0.951},
            {22.627, 120.275, 1.496},
            {22.645, 120.271, 1.173},
            {22.683, 120.283, 1.399},
            {22.727, 120.290, 1.394},
            {22.657, 120.307, 1.279},
            {22.630, 120.299, 1.565},
            {22.628, 120.285, 1.669},
            {22.625, 120.309, 1.436},
            {22.591, 120.302, 1.569},
            {22.586, 120.281, 1.709},
            {22.534, 120.323, 2.106},
            {22.668, 120.473, 1.138},
            {22.536, 120.548, 1.085},
            {22.467, 120.462, 1.263},
            {21.981, 120.770, 1.392},
            {22.579, 120.470, 1.180},
            {22.692, 120.553, 1.088},
            {22.647, 120.525, 1.077},
            {22.732, 120.486, 0.970},
            {22.798, 120.502, 1.197},
            {22.741, 120.561, 1.070},
            {22.804, 120.588, 1.081},
            {22.589, 120.581, 1.209},
            {22.648, 120.585, 1.116},
            {22.593, 120.514, 1.132},
            {22.487, 120.574, 1.096},
            {22.400, 120.585, 0.949},
            {22.516, 120.445, 1.360},
            {22.520, 120.489, 1.296},
            {22.443, 120.504, 1.460},
            {22.482, 120.508, 1.404},
            {22.431, 120.536, 1.274},
            {22.340, 120.363, 1.632},
            {22.078, 120.732, 1.045},
            {22.059, 120.828, 1.427},
            {22.251, 120.653, 1.363},
            {22.788, 120.692, 1.433},
            {22.750, 120.794, 1.401},
            {22.671, 120.680, 1.390},
            {22.607, 120.684, 1.084},
            {22.503, 120.678, 0.774},
            {22.407, 120.694, 0.837},
            {22.241, 120.738, 1.205},
            {22.154, 120.807, 1.170},
            {22.753, 121.105, 1.532},
            {23.107, 121.351, 1.600},
            {23.055, 121.169, 1.417},
            {22.775, 120.981, 1.334},
            {22.379, 120.894, 1.203},
            {22.581, 120.979, 1.462},
            {22.951, 121.279, 1.657},
            {23.330, 121.418, 1.513},
            {22.950, 121.143, 1.252},
            {23.094, 121.212, 1.338},
            {22.687, 121.513, 1.287},
            {22.888, 120.999, 1.198},
            {23.124, 121.012, 1.228},
            {22.371, 120.834, 1.060},
            {22.586, 120.864, 1.328},
            {22.089, 121.497, 2.150},
            {23.996, 121.594, 1.433},
            {23.747, 121.457, 1.379},
            {23.380, 121.349, 0.956},
            {24.073, 121.603, 1.215},
            {23.956, 121.553, 1.370},
            {23.841, 121.517, 1.496},
            {23.650, 121.433, 1.396},
            {23.591, 121.485, 1.223},
            {23.521, 121.400, 1.091},
            {23.200, 121.287, 1.263},
            {24.096, 121.508, 1.364},
            {23.709, 121.320, 1.794},
            {23.381, 121.160, 1.004},
            {24.750, 121.749, 1.609},
            {24.686, 121.766, 1.601},
            {24.545, 121.848, 1.573},
            {24.844, 121.942, 0.733},
            {24.814, 121.713, 0.949},
            {24.761, 121.794, 1.702},
            {24.739, 121.666, 1.179},
            {24.646, 121.744, 1.387},
            {24.682, 121.784, 1.519},
            {24.670, 121.654, 0.833},
            {24.546, 121.533, 1.188},
            {24.467, 121.635, 1.514},
            {25.197, 121.775, 1.077},
            {25.107, 121.672, 1.866},
            {25.084, 121.739, 1.718},
            {25.120, 121.735, 1.348},
            {25.148, 121.728, 1.268},
            {25.150, 121.698, 1.160},
            {25.129, 121.764, 1.353}
    };



    // site factor of the table entry nearest to the given point
    public static double getSi(double lat, double lng) {
        // The default of 1 is returned only when no row beats the sentinel below: an empty table,
        // or a NaN coordinate, since every comparison with NaN is false.
        double Si = 1;
        // The sentinel is far above any degree sum a real coordinate pair can give, so for finite
        // input the first row always replaces it.
        double minLatLngDiff = 999999999;
        for (int i=0; i<siteTable.length; i++) {
            double siteLat = siteTable[i][0];
            double siteLng = siteTable[i][1];
            double siteSi = siteTable[i][2];
            // Nearness is the sum of the absolute latitude and longitude differences in degrees,
            // not a great-circle distance. For the point (25.0, 121.5), the row {25.009, 121.505}
            // scores 0.009 + 0.005 = 0.014.
            double latLngDiff = Math.abs(lat- siteLat)+ Math.abs(lng-siteLng);
            // Strict less-than keeps the earlier row on a tie, so row order decides between sites
            // that are equally near.
            if (latLngDiff<minLatLngDiff) {
                minLatLngDiff = latLngDiff;
                Si = siteSi;
            }
        }

        return Si;
    }


    // intensity scale (0-7) from the estimated ground motion at distance Xb
    static public int calScale(CWAEEW eew, double Xb, double Si) {

        // Stays 0 when eew is null, so a missing alert reads as the lowest level.
        int xMax = 0;

        if (eew!=null) {
            // Only magnitude, depth and pgaAdj are read from the alert. The epicentre enters only
            // through Xb, which the caller must already have computed, for example with
            // calLatLng2Meter.
            double mag = eew.magnitude;
            double focusDepth = eew.depth;
            // Hypocentral distance, with Xb horizontal and depth vertical, so both must be in the
            // same unit. With Xb and depth both 0, S is 0, the negative power below becomes
            // infinite and the level is 7.
            double S = Math.sqrt(Math.pow(Xb, 2) + Math.pow(focusDepth, 2));
            // Ground motion grows exponentially with magnitude, falls as a power of S and is
            // scaled by the site factor. Example: magnitude 6, depth 40 and Xb 30 give S = 50.
            // Then exp(9.198) ≈ 9878, times 1.657 ≈ 16367, times 50^-1.607 ≈ 0.00186 gives about
            // 30.5 with Si = 1.
            double xMaxRaw = Math.exp(1.533 * mag) * 1.657 * Math.pow(S, -1.607) * Si;
            // pgaAdj comes from the alert itself, and a value of 1 leaves the estimate unchanged.
            xMaxRaw = xMaxRaw * eew.pgaAdj;
            // Each band includes its lower bound, so exactly 2.5 is level 2 and exactly 400 is
            // level 7. A NaN value matches no branch and leaves 0. The 30.5 above falls in the 25
            // to 80 band, level 4.
            if (xMaxRaw < 0.8) {
                xMax = 0;
            } else if (xMaxRaw >= 0.8 && xMaxRaw < 2.5) {
                xMax = 1;
            } else if (xMaxRaw >= 2.5 && xMaxRaw < 8.0) {
                xMax = 2;
            } else if (xMaxRaw >= 8 && xMaxRaw < 25) {
                xMax = 3;
            } else if (xMaxRaw >= 25 && xMaxRaw < 80) {
                xMax = 4;
            } else if (xMaxRaw >= 80 && xMaxRaw < 250) {
                xMax = 5;
            } else if (xMaxRaw >= 250 && xMaxRaw < 400) {
                xMax = 6;
            } else if (xMaxRaw >= 400) {
                xMax = 7;
            }
        }

        return xMax;
    }


    /**
     * Maps a level from calScale to an opaque color int built by Color.rgb. Levels 0 to 6 have
     * their own cases, and every other value, including 7 and anything out of range, takes the
     * dark red default.
     */
    static public int scaleColor(int scale) {
        int c;
        switch (scale) {
            case 0:
                c = Color.rgb(218, 227, 243);
                break;
            case 1:
                c = Color.rgb(0, 173, 93);
                break;
            case 2:
                c = Color.rgb(0, 173, 93);
                break;
            case 3:
                c = Color.rgb(255, 215, 0);
                break;
            case 4:
                c = Color.rgb(254, 80, 10);
                break;
            case 5:
                c = Color.rgb(239, 51, 64);
                break;
            case 6:
                c = Color.rgb(204, 0, 0);
                break;
            default:
                c = Color.rgb(165, 0, 33);
                break;
        }

        return c;
    }


    //calculate distance between two LatLng pair (KM)
    static public double calLatLng2Meter(double lat1, double lng1, double lat2, double lng2) {
        // Degrees-to-radians factor, the value of Math.PI / 180.
        double p = 0.017453292519943295;    //pi/180
        // Haversine formula. 12756.274 is twice the 6378.137 km equatorial radius, so the result
        // is in kilometres. Two points one degree of latitude apart give 12756.274 × asin(sin
        // 0.5°) ≈ 111.3 km.
        double dist = 12756.274* Math.asin(Math.sqrt(
                Math.pow(Math.sin((lat1-lat2)*p/2),2) +
                        Math.cos(lat1*p)*Math.cos(lat2*p)*Math.pow(Math.sin((lng1-lng2)*p/2),2)));
        return dist;
    }


    //calculate travel time of P wave
    static public double calPWaveTravelTime(double Xb, double depth) {
        // A multiplier of 1 leaves the depth as given.
        double start = 1.000000;
        double horizontal_distance = Xb;

        double depth1 = start * depth;

        // Depths up to and including 40 use the Pg constants, and deeper sources use the Pn
        // constants.
        double break_depth = 40.000;
        // Each layer is described by a velocity and a gradient. Only their ratio and the gradient
        // itself enter the formula below.
        double V_Pg = 5.10298;
        double V_Pn = 7.804799;
        double con_Pg = 0.06659;
        double con_Pn = 0.004573;

        // Vertical coordinate of the centre of the circular ray path, equal to -velocity/gradient:
        // about -76.63 for Pg and about -1706.7 for Pn.
        double tan_alpha;
        if (depth1 <= break_depth) {
            tan_alpha= -1.0*(V_Pg / con_Pg);
        } else {
            tan_alpha= -1.0*(V_Pn / con_Pn);
        }
        // Horizontal coordinate of that centre, chosen so the circle passes through both the
        // source (0, depth1) and the station (Xb, 0). Example: Xb 100 and depth 10 give (10000 -
        // 1532.7 - 100) / 200 ≈ 41.84. An Xb of 0 divides by zero here, and the returned time is
        // then not finite.
        double X_Fpt;
        if (depth1 <= break_depth) {
            X_Fpt=(Math.pow(horizontal_distance,2.0) -2.0*(V_Pg / con_Pg)*depth1-Math.pow(depth1,2.0))/(2.0*horizontal_distance);
        } else {
            X_Fpt=(Math.pow(horizontal_distance,2.0) -2.0*(V_Pn / con_Pn)*depth1-Math.pow(depth1,2.0))/(2.0*horizontal_distance);
        }

        // Angle of the radius at the source. In the example, atan((10 + 76.63) / 41.84) ≈ 64.2°.
        double alpha = Math.atan((depth1 - tan_alpha) / X_Fpt);
        // 3.141592653589793 is Math.PI. This folds atan's range into the angle the formula needs:
        // alpha ≥ 0 gives π - alpha (115.8° in the example), and a negative alpha gives -alpha.
        double abs_alpha = 3.141592653589793 - (alpha < 0 ? (3.141592653589793 + alpha) : alpha);
        // Angle of the radius at the station. In the example, atan(76.63 / (100 - 41.84)) ≈ 52.8°.
        double beta= Math.atan(-1.0 * tan_alpha/(horizontal_distance-X_Fpt));


        double travel_time;
        // Travel time along a circular ray in a constant-gradient layer is ln(tan(a/2) / tan(b/2))
        // divided by the gradient. Example: tan 57.9° ≈ 1.593 and tan 26.4° ≈ 0.496, so ln(3.21) ≈
        // 1.166, and 1.166 / 0.06659 ≈ 17.5.
        travel_time = 1.0*(1.0/(depth1 <= break_depth ? con_Pg : con_Pn)*Math.log(Math.tan(abs_alpha/2.0)/Math.tan(beta/2.0)));

        return travel_time;
    }



    //calculate travel time of S wave
    static public double calSWaveTravelTime(double Xb, double depth) {
        // Uses the same ray geometry as calPWaveTravelTime, with constants derived from the P-wave
        // ones.
        double start = 1.000000;
        double horizontal_distance = Xb;

        double depth1 = start * depth;

        double break_depth = 40.000;
        // Velocity and gradient are both divided by 1.732, about √3. Their ratio, tan_alpha, X_Fpt
        // and both angles therefore equal the P-wave values for the same input. Only the final
        // division by the gradient differs, so the S time is 1.732 times the P time up to
        // rounding, about 30.3 for Xb 100 and depth 10.
        double V_Sg = 5.10298 / 1.732;
        double V_Sn = 7.804799 / 1.732;
        double con_Sg = 0.06659 / 1.732;
        double con_Sn = 0.004573 / 1.732;

        double tan_alpha;
        if (depth1 <= break_depth) {
            tan_alpha= -1.0*(V_Sg / con_Sg);
        } else {
            tan_alpha= -1.0*(V_Sn / con_Sn);
        }
        double X_Fpt;
        if (depth1 <= break_depth) {
            X_Fpt = (Math.pow(horizontal_distance, 2.0) - 2.0 * (V_Sg / con_Sg) * depth1 - Math.pow(depth1, 2.0)) / (2.0 * horizontal_distance);
        } else {
            X_Fpt = (Math.pow(horizontal_distance, 2.0) - 2.0 * (V_Sn / con_Sn) * depth1 - Math.pow(depth1, 2.0)) / (2.0 * horizontal_distance);
        }

        // Same angle as the P-wave case, because tan_alpha and X_Fpt match it.
        double alpha = Math.atan((depth1 - tan_alpha) / X_Fpt);
        double abs_alpha = 3.141592653589793 - (alpha < 0 ? (3.141592653589793 + alpha) : alpha);
        double beta = Math.atan(-1.0 * tan_alpha / (horizontal_distance - X_Fpt));

        double travel_time;
        // Same expression as the P-wave return with its factors in the other order. The smaller S
        // gradient stretches the time.
        travel_time = Math.log(Math.tan(abs_alpha / 2) / Math.tan(beta / 2)) * (1.0 / (depth1 <= break_depth ? con_Sg : con_Sn));

        // A depth exactly at 40 takes the Sg branch, just as the P-wave method takes Pg.
        return travel_time;
    }

}
