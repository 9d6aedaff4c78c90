/*
 * Passes only when the directory src/oop/snippets exists; its contents are not inspected, and
 * nothing is compiled or run.
 */
package tests.prog.basics.task2;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class Check1b implements ITest {

    public static void main(String[] args) {
        ITest test = new Check1b();
        TestHarness.run(test);
    }

    @Override
    public void run(PrintStream ps) {

        if (!TestUtils.isDirectory("src/oop/snippets"))
            TestUtils.failed("You are missing src/oop/snippets");

        // all is good so far
        TestUtils.passed();

    }

}
