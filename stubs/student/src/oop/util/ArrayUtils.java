// Stand-in student solution, so that the checks have a student project to run on.
package oop.util;

public class ArrayUtils {

    public static int sum(int[] a) {
        int s = 0;
        for (int x : a)
            s += x;
        return s;
    }

    public static int max(int[] a) {
        int m = a[0];
        for (int x : a)
            if (x > m)
                m = x;
        return m;
    }

    public static void reverse(int[] a) {
        for (int i = 0, j = a.length - 1; i < j; i++, j--) {
            int x = a[i];
            a[i] = a[j];
            a[j] = x;
        }
    }

}
