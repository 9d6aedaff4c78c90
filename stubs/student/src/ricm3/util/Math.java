// Stand-in student solution, so that the checks have a student project to run on.
package ricm3.util;

public class Math {

    public static int abs(int x) {
        return x < 0 ? -x : x;
    }

    public static float abs(float x) {
        return x < 0 ? -x : x;
    }

    public static int min(int a, int b) {
        return a < b ? a : b;
    }

    public static float min(float a, float b) {
        return a < b ? a : b;
    }

    public static int max(int a, int b) {
        return a > b ? a : b;
    }

    public static float max(float a, float b) {
        return a > b ? a : b;
    }

    /** Returns -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int comp(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static int comp(float a, float b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static int fact(int n) {
        return n <= 1 ? 1 : n * fact(n - 1);
    }

}
