/*
 * Keeps int, float and String values under int keys in three pairs of parallel arrays, each pair
 * with its own count of used slots. Each put appends at that count, doubling both arrays first
 * when they are full, so a repeated key is stored again rather than replaced.
 */
package app.bundle;

import java.util.Arrays;

public final class TypedBundle {
    /**
     * intKeys[i] pairs with intValues[i] for i below countInt; the same holds for the other pairs.
     * The caller must assign every array, with nonzero length, before the first put, because
     * doubling an empty array leaves it empty.
     */
    public int[] intKeys;
    public int[] intValues;
    public int countInt;

    public int[] floatKeys;
    public float[] floatValues;
    public int countFloat;

    public int[] stringKeys;
    public String[] stringValues;
    public int countString;

    public final void putFloat(int key, float value) {
        int index = countFloat;
        if (index >= floatKeys.length) {
            // Example: with arrays of length 4 and countFloat 4, both arrays grow to 8, the pair
            // lands at index 4 and countFloat becomes 5.
            floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
            floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }
        floatKeys[index] = key;
        countFloat = index + 1;
        floatValues[index] = value;
    }

    public final void putInt(int key, int value) {
        int index = countInt;
        if (index >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }
        intKeys[index] = key;
        countInt = index + 1;
        intValues[index] = value;
    }

    public final void putString(int key, String value) {
        int index = countString;
        if (index >= stringKeys.length) {
            stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }
        stringKeys[index] = key;
        countString = index + 1;
        stringValues[index] = value;
    }

    @Override
    public final String toString() {
        return "TypedBundle{" +
                "mCountInt=" + countInt +
                ", mCountFloat=" + countFloat +
                ", mCountString=" + countString +
                ", mCountBoolean=" + 0 +
                '}';
    }
}
