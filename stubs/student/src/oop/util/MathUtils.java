// Stand-in student solution, so that the checks have a student project to run on.
package oop.util;

public class MathUtils {

    public static float abs(float x) {
        return x < 0 ? -x : x;
    }

    public static float toRadians(float degrees) {
        return degrees * (float) Math.PI / 180f;
    }

    public static float toDegrees(float radians) {
        return radians * 180f / (float) Math.PI;
    }

    public static int factR(int n) {
        if (n <= 1)
            return 1;
        return n * factR(n - 1);
    }

    public static int factI(int n) {
        int f = 1;
        for (int i = 2; i <= n; i++)
            f *= i;
        return f;
    }

    public static float power(float x, int n) {
        if (n < 0)
            return 1 / power(x, -n);
        float p = 1f;
        for (int i = 0; i < n; i++)
            p *= x;
        return p;
    }

}
