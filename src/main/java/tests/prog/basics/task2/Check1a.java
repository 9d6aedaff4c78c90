/*
 * Checks the greetings.Greetings exercise. Its source and compiled class must exist, and the class
 * must load through the tester's own class loader and declare a public static void main(String[]).
 * A separate java process then runs it with the arguments Prof. Jane Doe, and the output must
 * contain all four expected words. run takes these steps in order and reaches TestUtils.passed
 * only after runGreetings has checked the output.
 */
package tests.prog.basics.task2;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedList;
import java.util.List;

public class Check1a implements ITest {

    public static void main(String[] args) {
        ITest test = new Check1a();
        TestHarness.run(test);
    }

    @Override
    public void run(PrintStream ps) {

        // check the existence of the Greetings source and class files
        if (!TestUtils.isFile("src/greetings/Greetings.java"))
            TestUtils.failed("You are missing src/greetings/Greetings.java");
        if (!TestUtils.isFile("bin/greetings/Greetings.class"))
            TestUtils.failed("You are missing bin/greetings/Greetings.class");

        // check the Greetings class
        Class cls = null;
        // The tester's own loader is used, so greetings.Greetings must be reachable on the
        // classpath the tests themselves run with.
        ClassLoader cl = getClass().getClassLoader();
        try {
            cls = cl.loadClass("greetings.Greetings");
        } catch (Throwable ex) {
            TestUtils.silentFail("Could not find the class Greetings ");
        }

        // check the existence and profile of the main method
        Method m = null;
        // The required modifiers are PUBLIC | STATIC, the bit value 1 | 8 = 9, and the expected
        // signature is void main(String[]).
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

        // check that your Greeting program works as expected
        runGreetings();

        // all is good so far
        TestUtils.passed();

    }

    /**
     * Launches java -cp ./bin greetings.Greetings Prof. Jane Doe in the current directory and gets
     * the process output back from TestHarness.exec as a list of lines. A null result means the
     * run did not execute properly.
     */
    private static void runGreetings() {
        LinkedList<String> cmdline = new LinkedList<>();
        cmdline.add("java");
        cmdline.add("-cp");
        cmdline.add("./bin");
        cmdline.add("greetings.Greetings");
        cmdline.add("Prof.");
        cmdline.add("Jane");
        cmdline.add("Doe");
        String directory = ".";
        List output = TestHarness.exec(cmdline, directory);
        if (output == null) {
            TestUtils.failed(
                "Your class Greetings does not execute properly."
            );
        }

        // check that we have the following output
        String[] words = {"Greetings", "Prof.", "Jane", "Doe"};
        int count = 0;
        int i, j;
        // Each expected word is counted once, because its slot is set to null after the first
        // match, while one line may match several words. For example, the single line "Greetings
        // Prof. Jane Doe" gives count 4, but output without "Doe" stops at 3 and fails.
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
                         + " with the arguments Prof. Jane Doe.\n";
            msg = msg + "But we could not find in the ouput"
                        + " the words: \"Greetings\", \"Prof.\", \"Jane\","
                        + " \"Doe\"\n";
            TestUtils.silentFail(msg);
        }
    }
}
