/*
 * Builds its single message from the intent's two int extras at creation and holds no other state.
 */
package elnoren.studio.snakeandladder;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import common.BaseActivity;

/**
 * Opened by the board when a ladder lifts a ball: tells how many cells it climbed ("skip") and
 * how many are left ("remaining"). Back returns to the board.
 */
public class WinActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_win);
        Bundle extras = getIntent().getExtras();
        TextView message = (TextView) findViewById(R.id.txt);
        // For the ladder from 4 to 14 the extras are 10 and 86.
        message.setText(getString(R.string.climbed, extras.getInt("skip"), extras.getInt("remaining")));
    }
}
