/*
 * Checks greetings.HalGreetings2 in two ways. A child java process fed Prof. Jane Doe on standard
 * input must print Greetings, Prof., Jane and Doe!, and the method computeNumberOfNames must
 * return 3 for "Prof. Jane Doe". run first verifies the src and bin directories and both files,
 * then loads the class from bin through a TestClassLoader. It runs the program next, and only then
 * passes the loaded class to checkReadFullName.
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
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedList;
import java.util.List;

/**
 * You must add a method
 *
 *    public static int computeNumberOfNames(String completeName)
 *
 * computing the number of names in a complete name.
 *
 * This methods belong to the class greetings.HalGreetings2.
 */
public class Check3b implements ITest {

    public static void main(String[] args) {
        Check3b test = new Check3b();
        TestHarness.run(test);
    }

    @Override
    public void run(PrintStream ps) {

        // check the HalGreetings2 class
        if (!TestUtils.isDirectory("src"))
            TestUtils.silentFail("You are missing the src directory");
        if (!TestUtils.isDirectory("bin"))
            TestUtils.silentFail("You are missing the bin directory");
        if (!TestUtils.isFile("src/greetings/HalGreetings2.java"))
            TestUtils.silentFail(
                "You are missing src/greetings/HalGreetings2.java"
            );
        if (!TestUtils.isFile("bin/greetings/HalGreetings2.class"))
            TestUtils.silentFail(
                "You are missing bin/greetings/HalGreetings2.class"
            );

        Class cls = null;
        ClassLoader parent = Check3b.class.getClassLoader();
        String[] cp = { "bin" };
        ClassLoader cl = new TestClassLoader(parent, cp);
        try {
            cls = cl.loadClass("greetings.HalGreetings2");
        } catch (Throwable ex) {
            TestUtils.silentFail(
                "Could not load the class greetings.HalGreetings2");
        }

        // check that your HalGreetings2 program works as expected
        runGreetings();

        // check that your computeNumberOfNames method works as expected
        checkReadFullName(cls);

        // all is good so far
        TestUtils.passed();

    }

    /**
     * Looks up computeNumberOfNames as a public static method that takes one String and returns a
     * primitive int. It then invokes the method on "Prof. Jane Doe", where the expected answer is
     * 3: Prof., Jane and Doe.
     */
    private Method checkReadFullName(Class cls) {
        Method m = null;
        int mods = Modifier.PUBLIC | Modifier.STATIC;
        int nmods = 0;
        Class[] parameterTypes = {String.class};
        Class type = Integer.TYPE;
        String name  = "computeNumberOfNames";
        try {
            m = TestUtils.checkMethod(cls, name, parameterTypes, type,
                                      mods, nmods);
        } catch (Throwable ex) {
            TestUtils.silentFail(
                "Could not find the method " + name 
                + ", or it is no public and static."
            );
        }
        Object[] args = new Object[1];
        args[0] = "Prof. Jane Doe";

        try {
            // The receiver is null because the method is static. Method.invoke boxes the int
            // result, so it comes back as an Integer and is unboxed before the comparison. Any
            // exception raised during the call lands in the catch.
            Object res = m.invoke(null, args);
            int nnames = ((Integer) res).intValue();
            if (nnames != 3) {
                TestUtils.silentFail(
                    "Your method "+ name + " does not work as expected.");
            }
        } catch (Throwable ex) {
            TestUtils.silentFail(
              "Could not execute your method " + name
            );            
        }
        return null;
    }        
    
    /**
     * Launches java -cp ./bin greetings.HalGreetings2 in the current directory and supplies the
     * line Prof. Jane Doe as standard input rather than as program arguments. The output lines
     * come back from TestHarness.exec.
     */
    private static void runGreetings() {
        LinkedList<String> cmdline = new LinkedList<>();
        cmdline.add("java");
        cmdline.add("-cp");
        cmdline.add("./bin");
        cmdline.add("greetings.HalGreetings2");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            baos.write("Prof. Jane Doe\n".getBytes());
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
        String[] words = {"Greetings", "Prof.", "Jane", "Doe!"};
        int count = 0;
        int i, j;
        // Each word is matched at most once, because its slot is set to null after the first hit;
        // the words may be spread over several lines.
        for (i = 0; i < output.size(); i++) {
            String line = (String) output.get(i);
            for (j = 0; j < words.length; j++) {
                String word = words[j];
                if (word == null)
                    continue;
                if (line.contains(word)) {
                    count++;
                    words[j] = null;
                    continue;
                }
            }
        }
        if (count != words.length) {
            String msg = "We launched your program"
                         + " with the arguments Jane Doe.\n";
            msg = msg + "But we could not find in the ouput"
                        + " the words: \"Greetings\", \"Jane\", \"Doe\"\n";
            TestUtils.silentFail(msg);
        }
    }
}
