package cursus.tests;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;

/**
 * Helpers for the checks. Every failure reports on ps, then ends the running check by throwing a
 * Failure that the harness catches: it never returns to its caller.
 */
public class TestUtils {

    /** The stream the running check reports to; the harness sets it before each check. */
    public static PrintStream ps = System.out;

    /** Ends the running check; its message has already been reported. */
    static class Failure extends RuntimeException {
        Failure(String msg) {
            super(msg);
        }
    }

    public static boolean isFile(String path) {
        return new File(path).isFile();
    }

    public static boolean isDirectory(String path) {
        return new File(path).isDirectory();
    }

    /** Reports the message and the stack trace of the call, which tells where the check failed. */
    public static void failed(String msg) {
        failed(new Throwable("The check failed here:"), msg);
    }

    public static void failed(Throwable ex, String msg) {
        ps.println(msg);
        ex.printStackTrace(ps);
        throw new Failure(msg);
    }

    public static void silentFail(String msg) {
        ps.println(msg);
        throw new Failure(msg);
    }

    public static void passed() {
        ps.println("PASSED.");
    }

    public static void ensure(boolean condition) {
        if (!condition)
            failed("The result is not the expected one.");
    }

    /**
     * Returns the method that cls declares with that name and parameter types, when it returns
     * type, has all the modifiers in mods and none of those in nmods; throws otherwise.
     */
    public static Method checkMethod(Class cls, String name, Class[] parameterTypes, Class type,
                                     int mods, int nmods) throws NoSuchMethodException {
        Method m = cls.getDeclaredMethod(name, parameterTypes);
        int found = m.getModifiers();
        if (m.getReturnType() != type || (found & mods) != mods || (found & nmods) != 0)
            throw new NoSuchMethodException(m + " does not have the expected profile");
        return m;
    }

}
