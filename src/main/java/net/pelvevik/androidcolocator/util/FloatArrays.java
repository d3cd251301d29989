/*
 * Builds eight-element float arrays by doubling each of four values, in the pattern (a, a, b, b,
 * c, c, d, d).
 */
package net.pelvevik.androidcolocator.util;

public final class FloatArrays {

    public static final FloatArrays INSTANCE = new FloatArrays();

    private FloatArrays() {
    }

    // Values left out by the mask default to the first value.
    public static float[] ofFiveValues$default(FloatArrays target, float first, float second, float third, float fourth, float fifth, int mask, Object marker) {
        // Mask bit 2 marks the second argument as omitted, 4 the third, 8 the fourth and 16 the
        // fifth. Bit 1 is not checked, so the first value is always used as given. Example: mask
        // 24 copies first into both fourth and fifth.
        if ((mask & 2) != 0) {
            second = first;
        }

        if ((mask & 4) != 0) {
            third = first;
        }

        if ((mask & 8) != 0) {
            fourth = first;
        }

        if ((mask & 16) != 0) {
            fifth = first;
        }

        return target.ofFiveValues(first, second, third, fourth, fifth);
    }

    public final float[] ofFourValues(float first, float second, float third, float fourth) {
        // Example: (1, 2, 3, 4) gives [1, 1, 2, 2, 3, 3, 4, 4].
        return this.ofEightValues(first, first, second, second, third, third, fourth, fourth);
    }

    // The first value is not used.
    public final float[] ofFiveValues(float first, float second, float third, float fourth, float fifth) {
        return this.ofFourValues(second, third, fourth, fifth);
    }

    public final float[] ofEightValues(float first, float second, float third, float fourth, float fifth, float sixth, float seventh, float eighth) {
        return new float[]{first, second, third, fourth, fifth, sixth, seventh, eighth};
    }
}
