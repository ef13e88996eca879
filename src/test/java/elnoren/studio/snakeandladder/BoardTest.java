/*
 * Plays the board through its test hooks: runMove stands for a finished dice spin, positions are
 * set directly, and each check waits on the main looper for the ball's walk. Per these tests both
 * balls start on cell 1, so a first roll of n lands on cell 1 plus n.
 */
package elnoren.studio.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Moves the current player as a finished dice spin does, then lets the ball walk. */
    private static void move(MainActivity board, int steps) {
        MainActivity.runMove(board, steps);
        // 300 ms per step plus two spare steps, e.g. 1500 ms for a roll of 3.
        idleFor(300 * (steps + 2));
    }

    /** A finger's tap, which a view takes only while it is clickable. Its click runs on the next idle. */
    private static void tap(View view) {
        // A down and an up at the same moment and place make a click, so the view's own clickable
        // state decides whether the tap is taken.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void assertOnCell(View ball, int cell) {
        // Half a pixel of slack for the float position.
        assertEquals(MainActivity.cellX(cell), ball.getX(), 0.5);
        assertEquals(MainActivity.cellY(cell), ball.getY(), 0.5);
    }

    @Test
    public void aRollSpinsTheDiceWalksTheBallAndPassesTheTurn() {
        MainActivity board = Screens.board(R.id.two_player);
        assertEquals(View.VISIBLE, board.findViewById(R.id.imgBall2).getVisibility());
        // From 40 any roll reaches 41 to 46, where no snake or ladder starts, so the end cell is
        // always 40 plus the die.
        board.player1Position = 40;
        board.placeBalls();

        tap(board.diceImage);
        // Runs the click and the spin's first frames, then taps again mid-spin: that tap is not taken.
        for (int task = 0; task < 100 && board.diceImage.getRotationY() == 0; task++) {
            // Runs one task at a time until the dice starts turning, at most 100 tasks, so the tap
            // below falls mid-spin.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        int dice = board.diceValue;
        tap(board.diceImage);
        // The spin is given 2000 ms before the ball's walk time is added.
        idleFor(2000 + 300 * (dice + 2));

        int[] faces = {R.drawable.dice1, R.drawable.dice2, R.drawable.dice3, R.drawable.dice4, R.drawable.dice5, R.drawable.dice6};
        assertEquals(faces[dice - 1], shadowOf(board.diceImage.getDrawable()).getCreatedFromResId());
        assertEquals(40 + dice, board.player1Position);
        assertOnCell(board.findViewById(R.id.imgBall1), 40 + dice);
        // A six keeps the turn with player 1; any other roll passes it to player 2.
        assertEquals(dice == 6 ? 1 : 2, board.currentPlayer);
    }

    @Test
    public void aSixKeepsTheTurnAndARollPast100Stays() {
        MainActivity board = Screens.board(R.id.two_player);
        move(board, 6);
        assertEquals(7, board.player1Position);
        assertEquals(1, board.currentPlayer);

        // 97 plus 4 would pass 100, so the ball stays where it is and the turn still passes.
        board.player1Position = 97;
        move(board, 4);
        assertEquals(97, board.player1Position);
        assertEquals(2, board.currentPlayer);
        // White marks the player whose turn it is.
        assertEquals(Color.WHITE, ((TextView) board.findViewById(R.id.player2)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) board.findViewById(R.id.player1)).getCurrentTextColor());
        assertTrue(board.diceImage.isClickable());
    }

    @Test
    public void aLadderLiftsTheBallAndOpensWinActivityASnakeDropsIt() {
        MainActivity board = Screens.board(R.id.two_player);
        move(board, 3);
        assertEquals(14, board.player1Position);
        assertOnCell(board.findViewById(R.id.imgBall1), 14);
        Intent win = shadowOf(board).getNextStartedActivity();
        // The ladder from 4 to 14 skips 10 cells and leaves 100 minus 14, which is 86.
        assertEquals(10, win.getIntExtra("skip", 0));
        assertEquals(86, win.getIntExtra("remaining", 0));
        WinActivity winScreen = Robolectric.buildActivity(WinActivity.class, win).setup().get();
        assertEquals(winScreen.getString(R.string.climbed, 10, 86),
                ((TextView) winScreen.findViewById(R.id.txt)).getText().toString());

        // 13 plus 3 is 16, the snake's head, which drops the ball to 6 and opens no WinActivity.
        board.player2Position = 13;
        move(board, 3);
        assertEquals(6, board.player2Position);
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void landingOn100WinsAndTheButtonEndsTheGame() {
        MainActivity board = Screens.board(R.id.one_player);
        board.player1Position = 97;
        // 97 plus 3 is exactly 100, the winning cell.
        move(board, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Player 1 won!", ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        dialog.findViewById(R.id.reset).performClick();
        assertTrue(board.isFinishing());
    }

    @Test
    public void backReturnsToTheMenuWithTheStackCleared() {
        MainActivity board = Screens.board(R.id.one_player);
        board.onBackPressed();
        Intent menu = shadowOf(board).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), menu.getComponent().getClassName());
        // With CLEAR_TOP, activities above an existing menu are closed rather than a new menu
        // being stacked on them.
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(board.isFinishing());
    }
}
