/*
 * Checks, through file lookups and reflection, that a class ricm3.util.Math exists and declares
 * the expected abs methods. checkMathClass looks for the source under src and the compiled class
 * under bin, then loads the class by name; TestMath02 to TestMath04 reuse it. checkMathAbs asks
 * TestUtils.checkMethod for public static abs overloads taking an int and a float, each returning
 * its own parameter type. run calls the two in that order and reports a pass last.
 */
package tests.reflect;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Modifier;

public class TestMath01
  implements ITest
{

  public static void main(String[] args)
  {
    TestMath01 test = new TestMath01();
    TestHarness.run(test);
  }

  // ==================================================================

  static Class checkMathClass()
  {
    if (! TestUtils.isFile("src/ricm3/util/Math.java"))
      TestUtils.silentFail("You are missing the source file "+
                     "src/ricm3/util/Math.java");

    if (! TestUtils.isFile("bin/ricm3/util/Math.class"))
      TestUtils.silentFail("You are missing the class file "+
                     "bin/ricm3/util/Math.class");

    // Left null when Class.forName throws, and that null is what callers get back if silentFail
    // returns.
    Class cls = null;
    try {
      cls = Class.forName("ricm3.util.Math");
    }
    catch (Throwable ex) {
      TestUtils.silentFail("Could not load the class ricm3.util.Math");
    }

    return cls;
  }

  // ==================================================================

  private static void checkMathAbs(Class cls)
  {
    String name = "abs";
    Class[] parameterTypes = new Class[1];
    Class type;
    int mods;
    int nmods;

    parameterTypes[0] = int.class;
    type = int.class;
    // Both checks reuse this name, these modifiers and the same array. Only the single parameter
    // type and the return type change between them.
    mods = Modifier.PUBLIC | Modifier.STATIC;
    nmods = 0;

    try {
      TestUtils.checkMethod(cls, name, parameterTypes, type, mods, nmods);
    }
    catch (Throwable ex) {
      TestUtils.silentFail("Could not find the method: int abs(int,int)");
    }

    // Overwrites slot 0 in place, so the second lookup is for abs(float) returning float.
    parameterTypes[0] = float.class;
    type = float.class;

    try {
      TestUtils.checkMethod(cls, name, parameterTypes, type, mods, nmods);
    }
    catch (Throwable ex) {
      TestUtils.silentFail("Could not find the method: float abs(float,float)");
    }

  }

  // ==================================================================
  // Test harness
  // ==================================================================

  @Override
  public void run(PrintStream ps)
  {
    Class cls = checkMathClass();
    checkMathAbs(cls);
    TestUtils.passed();
  }

}
