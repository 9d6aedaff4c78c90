// Stand-in student solution, so that the checks have a student project to run on.
package tictactoe;

import java.util.Arrays;

public class TicTacToe {

    private final char[][] board = new char[3][3];
    private char player = 'X';

    public TicTacToe() {
        for (char[] row : board)
            Arrays.fill(row, ' ');
    }

    /** Puts the mark of the player to move and passes the turn; false for a taken or off cell. */
    public boolean play(int row, int col) {
        if (row < 0 || row > 2 || col < 0 || col > 2 || board[row][col] != ' ')
            return false;
        board[row][col] = player;
        player = player == 'X' ? 'O' : 'X';
        return true;
    }

    /** 'X' or 'O' once that player holds a full row, column or diagonal, else ' '. */
    public char winner() {
        for (int i = 0; i < 3; i++) {
            if (line(board[i][0], board[i][1], board[i][2]))
                return board[i][0];
            if (line(board[0][i], board[1][i], board[2][i]))
                return board[0][i];
        }
        if (line(board[0][0], board[1][1], board[2][2])
            || line(board[0][2], board[1][1], board[2][0]))
            return board[1][1];
        return ' ';
    }

    private static boolean line(char a, char b, char c) {
        return a != ' ' && a == b && b == c;
    }

}
