/*
 * Checks that greetings.HalGreetings has a public static void echoGreetings(String[]) that can be
 * called without throwing. After the directory and file checks, run loads the class by name, finds
 * the method by reflection and invokes it once with an empty argument array. loadClass, findMethod
 * and executeMethod are public static helpers, and each reports its own failure.
 */
package tests.prog.basics.task2;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * You must add a static method
 *
 *    public static void echoGreetings(String[] args)
 *
 * to the class greetings.HalGreetings.
 */
public class Check5 implements ITest {

    public static void main(String[] args) {
        Check5 test = new Check5();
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
        
        Class cls = loadClass("greetings.HalGreetings");
        Method m = findMethod(cls, "echoGreetings");
        // The empty String[] is wrapped in a one-element Object[] so that invoke passes it as the
        // single String[] parameter. Passed directly, the String[] would be spread as the varargs
        // list, giving zero arguments for a one-parameter method.
        Object[] args = new Object[1];
        String[] nullargs = new String[0];
        args[0] = nullargs;
        executeMethod(m, args);
        TestUtils.passed();
    }

    public static Class loadClass(String classname) {
        Class cls = null;
        try {
            // Class.forName resolves the name through the class loader of Check5, so
            // greetings.HalGreetings must be reachable from the tester's own classpath.
            cls = Class.forName(classname);
        } catch (Throwable ex) {
            TestUtils.silentFail("Could not find the class "+ classname);
        }
        return cls;
    }

    public static Method findMethod(Class cls, String name) {
        Class[] parameterTypes = {String[].class};
        Class type = Void.TYPE;
        int mods = Modifier.PUBLIC | Modifier.STATIC;
        int nmods = 0;
        Method m = null;
        try {
            m = TestUtils.checkMethod(cls, name, parameterTypes, type,
                    mods, nmods);
        } catch (Throwable ex) {
            TestUtils.silentFail(
                "Could not find the method " + name + " as public and static."
            );
        }
        return m;
    }

    public static void executeMethod(Method m, Object[] args) {
        try {
            // The receiver is null since the method is static. Exceptions thrown inside
            // echoGreetings arrive wrapped in InvocationTargetException and are caught here too.
            m.invoke(null, args);
        } catch (Throwable ex) {
            TestUtils.silentFail(
                "Could not execute your method main on the class HelloWorld."
            );            
        }
    }

}
