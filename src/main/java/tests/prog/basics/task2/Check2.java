/*
 * Checks that greetings.HalGreetings has both its source file and its compiled class, that the
 * class loads through the tester's own class loader, and that it declares a public static void
 * main(String[]). Unlike the other greeting checks, this one never runs the program.
 */
package tests.prog.basics.task2;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Check2 implements ITest {

    public static void main(String[] args) {
        ITest test = new Check2();
        TestHarness.run(test);
    }

    @Override
    public void run(PrintStream ps) {

        // check the HalGreetings source and class files
        if (!TestUtils.isFile("src/greetings/HalGreetings.java"))
            TestUtils.failed(
                "You are missing src/greetings/HalGreetings.java"
            );
        if (!TestUtils.isFile("bin/greetings/HalGreetings.class"))
            TestUtils.failed(
                "You are missing bin/greetings/HalGreetings.class"
            );

        // check the HalGreetings class
        Class cls = null;
        ClassLoader cl = getClass().getClassLoader();
        try {
            cls = cl.loadClass("greetings.HalGreetings");
        } catch (Throwable ex) {
            // The loading exception is passed to TestUtils.failed together with the message, while
            // a missing main is reported through silentFail.
            TestUtils.failed(ex,"Java could not load the class HalGreetings ");
        }

        // check the existence and profile of the main method
        Method m = null;
        // The required modifiers are PUBLIC | STATIC and the expected return type is void,
        // matching a standard program entry point.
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
        // all is good so far
        TestUtils.passed();

    }

}
