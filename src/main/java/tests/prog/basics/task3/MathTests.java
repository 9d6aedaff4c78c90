/*
 * Checks MathUtils numerically. main hands an instance to TestHarness, and its run method calls
 * Test20 to Test23 in order before reporting a pass through TestUtils.passed. Each test calls
 * MathUtils and checks the results with TestUtils.ensure. The tests share no state, so their order
 * only decides which failure is reached first.
 */
package tests.prog.basics.task3;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;

import oop.util.MathUtils;

public class MathTests
  implements ITest
{
  // ==================================================================
  // Console and test harness
  // ==================================================================

  public static void main(String[] args)
  {
    ITest test = new MathTests();
    TestHarness.run(test);
  }

  @Override
  public void run(PrintStream ps)
  {
    Test20();
    Test21();
    Test22();
    Test23();
    TestUtils.passed();
  }

  // ==================================================================

  public static void Test20()
  {
    // The summed absolute error of the degrees-then-radians round trip must stay under 1E-3 over
    // all samples. With about 629 samples, that averages under roughly 1.6E-6 per value.
    float error = 0f;
    // Samples x from 0 up to just under 2 pi in 0.01 steps, about 629 values; the float step
    // accumulates, so later x drift from exact multiples of 0.01.
    for (float x = 0f; x < 2 * (float) Math.PI; x += .01f)
      error += MathUtils.abs(x - MathUtils.toRadians(MathUtils.toDegrees(x)));
    TestUtils.ensure(error < 1E-3f);
  }

  /**
   * Test22 uses the same four inputs, so factR and factI are held to identical results: 1! = 1, 3!
   * = 6, 4! = 24 and 5! = 120.
   */
  public static void Test21()
  {
    int f = MathUtils.factR(1);
    TestUtils.ensure(f == 1);
    f = MathUtils.factR(3);
    TestUtils.ensure(f == 6);
    f = MathUtils.factR(4);
    TestUtils.ensure(f == 24);
    f = MathUtils.factR(5);
    TestUtils.ensure(f == 120);
  }

  public static void Test22()
  {
    int f = MathUtils.factI(1);
    TestUtils.ensure(f == 1);
    f = MathUtils.factI(3);
    TestUtils.ensure(f == 6);
    f = MathUtils.factI(4);
    TestUtils.ensure(f == 24);
    f = MathUtils.factI(5);
    TestUtils.ensure(f == 120);
  }

  /**
   * Covers a zero, a positive and a negative exponent. The last case compares floats with ==, so
   * power(10f, -3) must produce exactly the same float as the literal 1E-3f.
   */
  public static void Test23()
  {
    float f = MathUtils.power(10f, 0);
    TestUtils.ensure(f == 1f);
    f = MathUtils.power(10f, 3);
    TestUtils.ensure(f == 1000f);
    f = MathUtils.power(10f, -3);
    TestUtils.ensure(f == 1E-3f);
  }

}
