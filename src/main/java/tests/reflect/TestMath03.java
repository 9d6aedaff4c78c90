/*
 * Checks by reflection that ricm3.util.Math, loaded through TestMath01.checkMathClass, declares a
 * public static comp for two ints and for two floats. Both overloads must return int, so only the
 * parameter types change between the two TestUtils.checkMethod calls. run reports a pass after
 * both.
 */
package tests.reflect;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Modifier;

public class TestMath03
  implements ITest
{

  public static void main(String[] args)
  {
    TestMath03 test = new TestMath03();
    TestHarness.run(test);
  }

  // ==================================================================

  private static void checkMathCompare(Class cls)
  {
    String name = "comp";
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
      TestUtils.silentFail("Could not find the method: int comp(int,int)");
    }

    parameterTypes[0] = float.class;
    parameterTypes[1] = float.class;
    // The return type stays int for the float overload too, unlike the abs, min and max checks in
    // the other tests.
    type = int.class;

    try {
      TestUtils.checkMethod(cls, name, parameterTypes, type, mods, nmods);
    }
    catch (Throwable ex) {
      TestUtils.silentFail("Could not find the method: float comp(float,float)");
    }

  }

  // ==================================================================
  // Test harness
  // ==================================================================

  @Override
  public void run(PrintStream ps)
  {
    Class cls = TestMath01.checkMathClass();
    checkMathCompare(cls);
    TestUtils.passed();
  }

}
