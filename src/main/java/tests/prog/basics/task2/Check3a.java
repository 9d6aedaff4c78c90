/*
 * Checks the interactive greetings.HalGreetings program. The src and bin directories and its
 * source and class files must exist, and the class must load from bin through a TestClassLoader. A
 * child java process fed the line Jane Doe on standard input must then print a greeting line
 * ending with an exclamation mark. run does the file and load checks first and calls runGreetings
 * last.
 */
package tests.prog.basics.task2;

import cursus.tests.ITest;
import cursus.tests.TestClassLoader;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedList;
import java.util.List;

public class Check3a implements ITest {

    public static void main(String[] args) {
        Check3a test = new Check3a();
        TestHarness.run(test);
    }

    @Override
    public void run(PrintStream ps) {

        // check the HalGreetings class
        if (!TestUtils.isDirectory("src"))
            TestUtils.silentFail("You are missing the src directory");
        if (!TestUtils.isDirectory("bin"))
            TestUtils.silentFail("You are missing the bin directory");
        if (!TestUtils.isFile("src/greetings/HalGreetings.java"))
            TestUtils.silentFail(
                "You are missing src/greetings/HalGreetings.java"
            );
        if (!TestUtils.isFile("bin/greetings/HalGreetings.class"))
            TestUtils.silentFail(
                "You are missing bin/greetings/HalGreetings.class"
            );

        Class cls = null;
        // The TestClassLoader is given the tester's loader as its parent and the directory bin as
        // its class path.
        ClassLoader parent = Check3a.class.getClassLoader();
        String[] cp = { "bin" };
        ClassLoader cl = new TestClassLoader(parent, cp);
        try {
            cls = cl.loadClass("greetings.HalGreetings");
        } catch (Throwable ex) {
            TestUtils.silentFail("Could not load the class greetings.HalGreetings");
        }

        // check that your HalGreetings program works as expected
        runGreetings();

        // all is good so far
        TestUtils.passed();

    }

    private static void runGreetings() {
        LinkedList<String> cmdline = new LinkedList<>();
        cmdline.add("java");
        cmdline.add("-cp");
        cmdline.add("./bin");
        cmdline.add("greetings.HalGreetings");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // ByteArrayOutputStream.write(byte[]) is inherited from OutputStream, which declares
            // IOException, hence the catch. The bytes become the child's standard input, like a
            // user typing Jane Doe and pressing Enter.
            baos.write("Jane Doe\n".getBytes());
        } catch (IOException ex) {
            // ignore intentionally
        }
        ByteArrayInputStream bais
            = new ByteArrayInputStream(baos.toByteArray());
        String directory = ".";
        List output = TestHarness.exec(cmdline, directory,
                                       TestUtils.ps, bais);
        if (output == null) {
            TestUtils.failed(
                "Your class Greetings does not execute properly.");
        }

        // check that we have the following output
        System.out.println(output);
        // Only the first line that starts with Greetings decides the result. "Greetings Jane Doe!"
        // passes, "Greetings Jane Doe" fails for the missing "!", and output with no such line
        // fails with the whole output listed.
        for (int i = 0; i < output.size(); i++) {
            String line = (String) output.get(i);
            if (line.startsWith("Greetings")) {
                if (!line.endsWith("!"))
                    TestUtils.failed(
                             "The output does not end with \"!\"");
                return;
            }
        }
        TestUtils.failed("The output is wrong:\n" + output);
    }
}
