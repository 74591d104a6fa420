package util;

public final class ArraySizes {
    // The new capacity of an array that is full: size * numerator / denominator + extra.
    public static int grow(int size, int numerator, int denominator, int extra) {
        return size * numerator / denominator + extra;
    }
}
