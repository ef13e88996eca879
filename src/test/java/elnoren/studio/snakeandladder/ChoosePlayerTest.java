/*
 * Drives the name-entry screen reached from the menu's three-player button and checks the intent
 * it sends to the board.
 */
package elnoren.studio.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoosePlayerTest {
    @Test
    public void showsTotalRowsAndStartsTheBoardWithTheNames() {
        ChoosePlayerActivity entry = Screens.nameEntry(R.id.three_player);
        int[] rows = {R.id.p1, R.id.p2, R.id.p3, R.id.p4};
        for (int i = 0; i < 4; i++) {
            // Three players show rows p1 to p3 and hide p4.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, entry.findViewById(rows[i]).getVisibility());
        }
        ((EditText) entry.findViewById(R.id.player1)).setText("Ann");
        entry.findViewById(R.id.start).performClick();

        Intent board = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), board.getComponent().getClassName());
        // Names left empty come through as "Player N", and p4 is sent as well even though only
        // three players take part.
        assertEquals(3, board.getIntExtra("total", 0));
        assertEquals("Ann", board.getStringExtra("p1"));
        assertEquals("Player 2", board.getStringExtra("p2"));
        assertEquals("Player 4", board.getStringExtra("p4"));

        // The screen's own back button just finishes it.
        entry.findViewById(R.id.back).performClick();
        assertTrue(entry.isFinishing());
    }
}
