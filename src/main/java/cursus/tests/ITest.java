package cursus.tests;

import java.io.PrintStream;

/**
 * A check that a student runs from the root of their project. It reports on ps and ends with
 * TestUtils.passed, or with one of the TestUtils failures.
 */
public interface ITest {

    void run(PrintStream ps);

}
