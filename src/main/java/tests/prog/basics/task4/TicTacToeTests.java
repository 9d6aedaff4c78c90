package tests.prog.basics.task4;

import cursus.tests.ITest;
import cursus.tests.TestHarness;
import cursus.tests.TestUtils;

import java.io.PrintStream;

import tictactoe.TicTacToe;

public class TicTacToeTests
  implements ITest
{
  // ==================================================================
  // Console and test harness
  // ==================================================================

  public static void main(String[] args)
  {
    ITest test = new TicTacToeTests();
    TestHarness.run(test);
  }

  @Override
  public void run(PrintStream ps)
  {
    Test40();
    Test41();
    Test42();
    TestUtils.passed();
  }

  // ==================================================================

  public static void Test40()
  {
    // A new board is empty and X plays first: X fills the top row while O plays below.
    TicTacToe game = new TicTacToe();
    TestUtils.ensure(game.winner() == ' ');
    TestUtils.ensure(game.play(0, 0));
    TestUtils.ensure(game.play(1, 0));
    TestUtils.ensure(game.play(0, 1));
    TestUtils.ensure(game.play(1, 1));
    TestUtils.ensure(game.winner() == ' ');
    TestUtils.ensure(game.play(0, 2));
    TestUtils.ensure(game.winner() == 'X');
  }

  public static void Test41()
  {
    // A taken cell or one off the board is refused, changes nothing and keeps the turn: had O
    // taken (0,0), O would win the top row; had the turn passed, X would not win it.
    TicTacToe game = new TicTacToe();
    TestUtils.ensure(game.play(0, 0));
    TestUtils.ensure(!game.play(0, 0));
    TestUtils.ensure(!game.play(3, 0));
    TestUtils.ensure(!game.play(0, -1));
    TestUtils.ensure(game.play(1, 0));
    TestUtils.ensure(game.play(0, 1));
    TestUtils.ensure(game.play(1, 1));
    TestUtils.ensure(game.play(0, 2));
    TestUtils.ensure(game.winner() == 'X');
  }

  public static void Test42()
  {
    // A column for X, then a diagonal for O.
    TicTacToe game = new TicTacToe();
    game.play(0, 1);
    game.play(0, 0);
    game.play(1, 1);
    game.play(2, 2);
    game.play(2, 1);
    TestUtils.ensure(game.winner() == 'X');

    game = new TicTacToe();
    game.play(0, 0);
    game.play(0, 2);
    game.play(0, 1);
    game.play(1, 1);
    game.play(2, 2);
    TestUtils.ensure(game.winner() == ' ');
    game.play(2, 0);
    TestUtils.ensure(game.winner() == 'O');
  }

}
