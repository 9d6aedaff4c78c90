/*
 * Checks by reflection that the ricm3.util.Math class, loaded by TestMath01.checkMathClass,
 * declares public static min and max methods. Each must have one overload for two ints returning
 * int and one for two floats returning float. checkMathMethod performs both lookups for one name,
 * and run calls it for min, then max, before reporting a pass.
 */
package tests.reflect;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Modifier;

public class TestMath02
  implements ITest
{

  public static void main(String[] args)
  {
    TestMath02 test = new TestMath02();
    TestHarness.run(test);
  }

  // ==================================================================

  private static void checkMathMethod(Class cls, String name)
  {
    // One array serves both lookups; both slots are overwritten before the float check.
    Class[] parameterTypes = new Class[2];
    Class type;
    int mods;
    int nmods;

    parameterTypes[0] = int.class;
    parameterTypes[1] = int.class;
    type = int.class;
    mods = Modifier.PUBLIC | Modifier.STATIC;
    nmods = 0;

    try {
      TestUtils.checkMethod(cls, name, parameterTypes, type, mods, nmods);
    }
    catch (Throwable ex) {
      // Building the message from name lets one helper report a missing min or a missing max.
      String msg = "Could not find the method: int "+name+"(int,int)";
      TestUtils.silentFail(msg);
    }

    parameterTypes[0] = float.class;
    parameterTypes[1] = float.class;
    type = float.class;

    try {
      TestUtils.checkMethod(cls, name, parameterTypes, type, mods, nmods);
    }
    catch (Throwable ex) {
      String msg = "Could not find the method: float "+name+"(float,float)";
      TestUtils.silentFail(msg);
    }

  }

  // ==================================================================
  // Test harness
  // ==================================================================

  @Override
  public void run(PrintStream ps)
  {
    Class cls = TestMath01.checkMathClass();

    checkMathMethod(cls, "min");
    checkMathMethod(cls, "max");

    TestUtils.passed();
  }

}
