package cursus.tests;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs the checks, alone or as a suite, and the student's programs they start.
 */
public class TestHarness {

    /** Runs one check for its main, on System.out. */
    public static void run(ITest test) {
        run(test, System.out);
    }

    private static boolean run(ITest test, PrintStream ps) {
        ps.println("Running " + test.getClass().getName());
        TestUtils.ps = ps;
        try {
            test.run(ps);
            return true;
        } catch (TestUtils.Failure ex) {
            // the failure is already reported
        } catch (Throwable ex) {
            ex.printStackTrace(ps);
        }
        ps.println("FAILED.");
        return false;
    }

    /**
     * Runs each named check; one that fails or cannot be loaded does not stop the others. Returns
     * true only when all passed.
     */
    public static boolean exec(String name, String[] classNames, PrintStream ps) {
        int passed = 0;
        for (int i = 0; i < classNames.length; i++) {
            ITest test;
            try {
                test = (ITest) Class.forName(classNames[i])
                    .getDeclaredConstructor().newInstance();
            } catch (Throwable ex) {
                ps.println(classNames[i] + ": not found (" + ex + ")");
                continue;
            }
            if (run(test, ps))
                passed++;
        }
        ps.println(name + ": " + passed + " of " + classNames.length + " checks passed.");
        return passed == classNames.length;
    }

    public static List exec(List<String> cmdline, String directory) {
        return exec(cmdline, directory, TestUtils.ps, null);
    }

    /**
     * Runs the command in the directory, with in as its standard input, and returns the lines of
     * its standard output, or null when it cannot start or exits with a non-zero status. Its error
     * output is shown on ps.
     */
    public static List exec(List<String> cmdline, String directory,
                            PrintStream ps, InputStream in) {
        try {
            File err = File.createTempFile("exec", ".err");
            err.deleteOnExit();
            Process p = new ProcessBuilder(cmdline).directory(new File(directory))
                .redirectError(err).start();
            try (OutputStream os = p.getOutputStream()) {
                if (in != null)
                    in.transferTo(os);
            } catch (IOException ex) {
                // the command did not read all of its input
            }
            List lines = new String(p.getInputStream().readAllBytes()).lines()
                .collect(Collectors.toList());
            int status = p.waitFor();
            ps.print(new String(Files.readAllBytes(err.toPath())));
            err.delete();
            return status == 0 ? lines : null;
        } catch (IOException | InterruptedException ex) {
            ps.println("Could not run " + cmdline + ": " + ex);
            return null;
        }
    }

}
