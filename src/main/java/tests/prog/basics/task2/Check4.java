/*
 * Checks the greetings.Tests exercise. load verifies the source and class files of HalGreetings2
 * and Tests, and checks that Tests loads and declares a public static void main(String[]).
 * runHalGreetings2Tests then runs Tests in a child java process and judges its output. run first
 * requires the src and tests directories, then calls load before running the program.
 */
package tests.prog.basics.task2;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * You must write a class named greetings.Tests
 *
 * That class must have a main method.
 *
 * It is launched with
 *    java -cp ./bin greetings.Tests
 * and no line of its output may contain "null";
 * its last line must contain "PASSED.".
 */
public class Check4 implements ITest {

    public static void main(String[] args) {
        ITest test = new Check4();
        TestHarness.run(test);
    }

    @Override
    public void run(PrintStream ps) {
        if (!TestUtils.isDirectory("src"))
            TestUtils.failed("You are missing src");
        if (!TestUtils.isDirectory("tests"))
            TestUtils.failed("You are missing tests");
        load(ps);
        runHalGreetings2Tests();
        
        // all is good so far
        TestUtils.passed();

    }

    /**
     * Runs java -cp ./bin greetings.Tests from the current directory; a null result from
     * TestHarness.exec means the program could not be executed.
     */
    private static void runHalGreetings2Tests() {
        LinkedList<String> cmdline = new LinkedList<String>();
        cmdline.add("java");
        cmdline.add("-cp");
        cmdline.add("./bin");
        cmdline.add("greetings.Tests");
        String directory = ".";
        List output = TestHarness.exec(cmdline, directory);
        if (output == null) {
            TestUtils.failed(
                "Your class Tests does not execute properly.");
        }
        // check that we have the following output
        String line = null;
        // Every line is echoed to standard output and rejected if it contains the text null.
        // Afterwards line holds the last line read, which must contain PASSED. With no output at
        // all, line stays null and the check fails.
        Iterator iter = output.iterator();
        while (iter.hasNext()) {
            line = (String) iter.next();
            if (line.contains("null")) {
                TestUtils.failed("Some tests failed.");
            }
            System.out.println(line);
        }
        if (line == null || !line.contains("PASSED.")) {
            TestUtils.failed("Some tests failed.");
        }
    }
    
    /**
     * Checks four files in order: the HalGreetings2 source and class, then the Tests source under
     * tests/ and its class under bin/. It then loads greetings.Tests through the tester's class
     * loader and checks the signature of its main method.
     */
    public void load(PrintStream ps) {
        if (!TestUtils.isFile("src/greetings/HalGreetings2.java"))
            TestUtils.failed(
                "You are missing src/greetings/HalGreetings2.java");
        if (!TestUtils.isFile("bin/greetings/HalGreetings2.class"))
            TestUtils.failed(
                "You are missing bin/greetings/HalGreetings2.class");
        if (!TestUtils.isFile("tests/greetings/Tests.java"))
            TestUtils.failed(
                "You are missing tests/greetings/Tests.java");
        if (!TestUtils.isFile("bin/greetings/Tests.class"))
            TestUtils.failed(
                "You are missing bin/greetings/Tests.class");

        // check the Tests class
        Class cls = null;
        ClassLoader cl = getClass().getClassLoader();
        try {
            cls = cl.loadClass("greetings.Tests");
        } catch (Throwable ex) {
            TestUtils.silentFail("Java could not load the class Tests ");
        }
        
        // check the existence and profile of the main method
        Method m = null;
        int mods = Modifier.PUBLIC | Modifier.STATIC;
        int nmods = 0;
        Class[] parameterTypes = {String[].class};
        Class type = Void.TYPE;
        try {
            String name = "main";
            m = TestUtils.checkMethod(cls, name, parameterTypes, type,
                    mods, nmods);
        } catch (Throwable ex) {
            TestUtils.silentFail(
                    "Could not find the method main, or it is no public and static."
            );
        }
    }
}
