/*
 * Checks by reflection that ricm3.util.Math, loaded through the shared TestMath01.checkMathClass,
 * declares a public static int fact(int). run performs that single lookup and then reports a pass.
 */
package tests.reflect;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Modifier;

public class TestMath04
  implements ITest
{

  public static void main(String[] args)
  {
    TestMath04 test = new TestMath04();
    TestHarness.run(test);
  }

  // ==================================================================

  private static void checkMathFact(Class cls)
  {
    String name = "fact";
    Class[] parameterTypes = new Class[1];
    Class type;
    int mods;
    int nmods;

    parameterTypes[0] = int.class;
    type = int.class;
    mods = Modifier.PUBLIC | Modifier.STATIC;
    nmods = 0;

    try {
      TestUtils.checkMethod(cls, name, parameterTypes, type, mods, nmods);
    }
    catch (Throwable ex) {
      TestUtils.silentFail("Could not find the method: int fact(int)");
    }
  }

  // ==================================================================
  // Test harness
  // ==================================================================

  @Override
  public void run(PrintStream ps)
  {
    // checkMathClass has package access, so this call compiles only because both classes are in
    // tests.reflect.
    Class cls = TestMath01.checkMathClass();
    checkMathFact(cls);
    TestUtils.passed();
  }

}
