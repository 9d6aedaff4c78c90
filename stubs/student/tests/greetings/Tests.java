// Stand-in student solution, so that the checks have a student project to run on.
package greetings;

public class Tests {

    public static void main(String[] args) {
        boolean ok = check("Prof. Jane Doe", 3) & check("  Jane   Doe ", 2);
        System.out.println(ok ? "PASSED." : "FAILED.");
    }

    private static boolean check(String completeName, int expected) {
        int n = HalGreetings2.computeNumberOfNames(completeName);
        System.out.println("\"" + completeName + "\" has " + n + " names, expected " + expected);
        return n == expected;
    }

}
