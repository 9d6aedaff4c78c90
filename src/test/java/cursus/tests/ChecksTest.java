/*
 * Compiles a copy of stubs/student once into a class-wide temporary folder, then starts each check
 * there in a new JVM and judges it by its merged output and exit status. Tests that need a broken
 * project call student with one text replacement in their own folder, so the shared copy stays
 * intact. The last two tests call TestUtils.checkMethod and TestHarness.exec directly in this JVM.
 */
package cursus.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Runs the checks as a student does: java -cp <checker classes>:bin <check>, from the root of a
 * compiled copy of the stand-in student project stubs/student.
 */
class ChecksTest {

    /**
     * Being static, JUnit creates this folder once for the class, before compileStandIn runs, and
     * every test that uses it shares the same compiled copy.
     */
    @TempDir
    static Path standIn;

    @BeforeAll
    static void compileStandIn() throws IOException {
        // An empty from passes the contains check, and replacing it by an empty to leaves the file
        // unchanged, so this builds stubs/student as it is.
        student(standIn, "src/greetings/Greetings.java", "", "");
    }

    /** Copies stubs/student into dir, replaces from by to in file, and compiles it into bin. */
    static void student(Path dir, String file, String from, String to) throws IOException {
        Path stubs = Path.of("stubs/student");
        List<Path> sources;
        try (Stream<Path> walk = Files.walk(stubs)) {
            for (Path p : walk.collect(Collectors.toList()))
                if (Files.isRegularFile(p)) {
                    Path copy = dir.resolve(stubs.relativize(p).toString());
                    Files.createDirectories(copy.getParent());
                    // Files.copy without options refuses an existing target, so dir must start
                    // empty; directories are not copied themselves but made from each file's
                    // parent.
                    Files.copy(p, copy);
                }
        }
        Path edited = dir.resolve(file);
        String text = Files.readString(edited);
        // A from that no longer occurs fails the setup here, rather than compiling an unbroken
        // project that a test would wrongly expect to fail.
        assertTrue(text.contains(from));
        Files.writeString(edited, text.replace(from, to));
        try (Stream<Path> walk = Files.walk(dir)) {
            sources = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        Stream<String> args = Stream.concat(Stream.of("-d", dir.resolve("bin").toString()),
                                            sources.stream().map(Path::toString));
        // Null streams make javac use System.in, out and err; it returns 0 only on a successful
        // compile.
        assertEquals(0, ToolProvider.getSystemJavaCompiler()
                     .run(null, null, null, args.toArray(String[]::new)));
    }

    /** Output of the check started in dir; the status is appended as its last line. */
    static String check(Path dir, String check) throws Exception {
        // The folder or jar that ITest was loaded from, turned into a file path so it can go on
        // the child's classpath before bin.
        String checker = new File(ITest.class.getProtectionDomain().getCodeSource()
                                  .getLocation().toURI()).getPath();
        Process p = new ProcessBuilder("java", "-cp", checker + File.pathSeparator + "bin", check)
            .directory(dir.toFile()).redirectErrorStream(true).start();
        // Reading all output before waitFor keeps a check that prints a lot from blocking on a
        // full pipe.
        String output = new String(p.getInputStream().readAllBytes());
        return output + "status " + p.waitFor();
    }

    @ParameterizedTest
    @ValueSource(strings = {
        "tests.prog.basics.task2.Check1a",
        "tests.prog.basics.task2.Check1b",
        "tests.prog.basics.task2.Check2",
        "tests.prog.basics.task2.Check3a",
        "tests.prog.basics.task2.Check3b",
        "tests.prog.basics.task2.Check4",
        "tests.prog.basics.task2.Check5",
        "tests.prog.basics.task3.MathTests",
        "tests.prog.basics.task3.ArrayTests",
        "tests.prog.basics.task4.TicTacToeTests",
        "tests.reflect.TestMath01",
        "tests.reflect.TestMath02",
        "tests.reflect.TestMath03",
        "tests.reflect.TestMath04",
    })
    void eachCheckPassesOnTheStandIn(String name) throws Exception {
        String output = check(standIn, name);
        assertTrue(output.contains("PASSED."), output);
        assertFalse(output.contains("FAILED."), output);
    }

    @Test
    void allTestsPassesInFullOnTheStandIn() throws Exception {
        String output = check(standIn, "tests.AllTests");
        // This is the line TestHarness.exec prints after its loop, here for a suite named
        // prog.basics of ten checks.
        assertTrue(output.contains("prog.basics: 10 of 10 checks passed."), output);
        assertFalse(output.contains("FAILED."), output);
        assertTrue(output.endsWith("status 0"), output);
    }

    @Test
    void aMissingClassFileFailsCheck1aAndAllTests(@TempDir Path dir) throws Exception {
        student(dir, "src/greetings/Greetings.java", "", "");
        Files.delete(dir.resolve("bin/greetings/Greetings.class"));
        String output = check(dir, "tests.prog.basics.task2.Check1a");
        // The message must be followed by the stack trace that TestUtils.failed prints from its
        // own Throwable, so a silentFail would not match; the \n assumes a newline line separator.
        assertTrue(output.contains("You are missing bin/greetings/Greetings.class\n"
                                   + "java.lang.Throwable"), output);
        assertTrue(output.contains("FAILED."), output);
        assertFalse(output.contains("PASSED."), output);
        assertTrue(check(dir, "tests.AllTests").endsWith("status 255"));
    }

    @Test
    void aGreetingWithoutExclamationMarkFailsCheck3a(@TempDir Path dir) throws Exception {
        student(dir, "src/greetings/HalGreetings.java", "+ \"!\"", "+ \".\"");
        String output = check(dir, "tests.prog.basics.task2.Check3a");
        assertTrue(output.contains("The output does not end with \"!\""), output);
        assertFalse(output.contains("PASSED."), output);
    }

    @Test
    void aWrongFactRFailsMathTests(@TempDir Path dir) throws Exception {
        // factR(4) then gives 4 * factR(2) = 4 * 2 * factR(0) = 8 instead of 24.
        student(dir, "src/oop/util/MathUtils.java", "factR(n - 1)", "factR(n - 2)");
        String output = check(dir, "tests.prog.basics.task3.MathTests");
        // The stack trace from TestUtils.failed names the check method whose ensure failed.
        assertTrue(output.contains("at tests.prog.basics.task3.MathTests.Test21"), output);
        assertFalse(output.contains("PASSED."), output);
    }

    @Test
    void aToRadiansThatDoesNotUndoToDegreesFailsMathTests(@TempDir Path dir) throws Exception {
        // toDegrees still divides by Math.PI, so toDegrees(toRadians(180)) becomes 3.14 * 180 /
        // 3.1415927, about 179.91 instead of 180.
        student(dir, "src/oop/util/MathUtils.java", "(float) Math.PI / 180f", "3.14f / 180f");
        String output = check(dir, "tests.prog.basics.task3.MathTests");
        assertTrue(output.contains("at tests.prog.basics.task3.MathTests.Test20"), output);
        assertFalse(output.contains("PASSED."), output);
    }

    @Test
    void playingATakenCellAgainFailsTicTacToeTests(@TempDir Path dir) throws Exception {
        // Without the taken-cell test, O's second play(0, 0) succeeds and Test41 fails at its
        // first refusal.
        student(dir, "src/tictactoe/TicTacToe.java", " || board[row][col] != ' '", "");
        String output = check(dir, "tests.prog.basics.task4.TicTacToeTests");
        assertTrue(output.contains("at tests.prog.basics.task4.TicTacToeTests.Test41"), output);
        assertFalse(output.contains("PASSED."), output);
    }

    @Test
    void checkMethodRefusesAWrongReturnTypeOrAMissingModifier() throws Exception {
        // Math.abs(int) is public static and returns int, so the first call finds it; each
        // assertThrows then breaks one condition: the return type, a required modifier it lacks,
        // or a forbidden one it has.
        int mods = Modifier.PUBLIC | Modifier.STATIC;
        Class[] intParameter = {int.class};
        assertEquals("abs", TestUtils.checkMethod(Math.class, "abs", intParameter, int.class,
                                                  mods, 0).getName());
        assertThrows(NoSuchMethodException.class, () -> TestUtils.checkMethod(
            Math.class, "abs", intParameter, long.class, mods, 0));
        assertThrows(NoSuchMethodException.class, () -> TestUtils.checkMethod(
            Math.class, "abs", intParameter, int.class, mods | Modifier.FINAL, 0));
        assertThrows(NoSuchMethodException.class, () -> TestUtils.checkMethod(
            Math.class, "abs", intParameter, int.class, mods, Modifier.STATIC));
    }

    @Test
    void execGivesNullOnANonZeroExitAndHandsTheInputOn() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(err, true);
        // Needs sh; the error text goes through the temporary file onto ps, and exit status 3
        // gives null.
        assertNull(TestHarness.exec(List.of("sh", "-c", "echo broken >&2; exit 3"), ".", ps,
                                    null));
        assertEquals("broken\n", err.toString());
        // Closing the input after the transfer gives cat end of file, so it copies "Jane Doe" and
        // ends before echo adds "Prof.".
        assertEquals(List.of("Jane Doe", "Prof."), TestHarness.exec(
            List.of("sh", "-c", "cat; echo Prof."), ".", ps,
            new ByteArrayInputStream("Jane Doe\n".getBytes())));
    }

}
