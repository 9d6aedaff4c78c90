package tests.prog.basics.task3;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.util.Arrays;

import oop.util.ArrayUtils;

public class ArrayTests
  implements ITest
{
  // ==================================================================
  // Console and test harness
  // ==================================================================

  public static void main(String[] args)
  {
    ITest test = new ArrayTests();
    TestHarness.run(test);
  }

  @Override
  public void run(PrintStream ps)
  {
    Test30();
    Test31();
    Test32();
    TestUtils.passed();
  }

  // ==================================================================

  public static void Test30()
  {
    // An empty array sums to 0; negative values count too.
    TestUtils.ensure(ArrayUtils.sum(new int[0]) == 0);
    TestUtils.ensure(ArrayUtils.sum(new int[] {3, -1, 4}) == 6);
  }

  public static void Test31()
  {
    // All negative values, so a maximum that starts from 0 is caught.
    TestUtils.ensure(ArrayUtils.max(new int[] {-5, -2, -9}) == -2);
    TestUtils.ensure(ArrayUtils.max(new int[] {1, 7, 3}) == 7);
  }

  public static void Test32()
  {
    // The array is reversed in place, for an even and an odd length.
    int[] a = {1, 2, 3, 4};
    ArrayUtils.reverse(a);
    TestUtils.ensure(Arrays.equals(a, new int[] {4, 3, 2, 1}));
    a = new int[] {1, 2, 3};
    ArrayUtils.reverse(a);
    TestUtils.ensure(Arrays.equals(a, new int[] {3, 2, 1}));
  }

}
