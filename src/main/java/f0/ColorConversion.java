package f0;

/**
 * Colour conversion from CIE XYZ (D65, on the 0..100 scale) to sRGB.
 */
public final class ColorConversion {

    /**
     * Inverse of app.firebase.util.FirebaseHelper.SRGB_TO_XYZ: linear sRGB from XYZ.
     */
    private static final double[][] XYZ_TO_SRGB = {{3.24137755, -1.53766523, -0.49885367},
            {-0.96914527, 1.87588534, 0.04156586}, {0.05562094, -0.20395524, 1.05717989}};

    private ColorConversion() {
    }

    /**
     * The opaque ARGB colour of X, Y, Z; channels outside the sRGB gamut are clamped.
     */
    public static int xyzToArgb(float x, float y, float z) {
        int argb = 0xFF000000;
        for (int i = 0; i < 3; i++) {
            double[] row = XYZ_TO_SRGB[i];
            // Divided by 100 because XYZ is on the 0..100 scale. For example, X, Y, Z all 0 give
            // black, 0xFF000000.
            double linear = (row[0] * x + row[1] * y + row[2] * z) / 100.0;
            // sRGB gamma, the inverse of FirebaseHelper.rgbToLuminance's linearization.
            double encoded = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1.0 / 2.4) - 0.055;
            // Rounded, then clamped to 0..255 so out-of-gamut values saturate instead of spilling
            // into other channels.
            int channel = (int) Math.max(0, Math.min(255, Math.round(encoded * 255.0)));
            // Row 0 is red at bit 16, row 1 green at bit 8, row 2 blue at bit 0.
            argb |= channel << (16 - 8 * i);
        }
        return argb;
    }
}
