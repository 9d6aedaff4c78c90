/*
 * Runs the listed test classes of the prog.basics tasks through TestHarness.exec, with the report
 * going to standard output. The JVM ends with status 0 when the harness returns true and with a
 * non-zero status otherwise.
 */
package tests;

import cursus.tests.TestHarness;

public class AllTests {

    public static void main(String[] args) {
        // The harness receives fully qualified class names as strings rather than class
        // references.
        String[] tests = {
            "tests.prog.basics.task2.Check1a",
            "tests.prog.basics.task2.Check1b",
            "tests.prog.basics.task2.Check2",
            "tests.prog.basics.task2.Check3a",
            "tests.prog.basics.task2.Check3b",
            "tests.prog.basics.task2.Check4",
            "tests.prog.basics.task2.Check5",
            "tests.prog.basics.task3.MathTests",
            "tests.prog.basics.task3.ArrayTests",
            "tests.prog.basics.task4.TicTacToeTests",
        };
        if (!TestHarness.exec("prog.basics", tests, System.out))
            System.exit(-1);
        System.exit(0);
    }
}
