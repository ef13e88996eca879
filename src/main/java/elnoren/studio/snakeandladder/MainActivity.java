/*
 * Runs a snakes and ladders board for one to four players on cells 1 to 100. A tap on the dice
 * spins it and picks a value. When the spin ends, movePlayer walks the current ball one cell per
 * 300 ms tick through a Runnable that reposts itself. It then applies BoardRules.getDestination,
 * passes the turn unless a 6 was rolled, and either hands a jump to checkWinner or shows the win
 * dialog on cell 100. cellX and cellY turn a cell number into ball coordinates from static board
 * sizes, which onWindowFocusChanged computes before placeBalls runs. Banner and interstitial
 * choice follow preference strings, and the rotation state is written back to the same
 * preferences.
 */
package elnoren.studio.snakeandladder;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import java.util.Random;

import common.BaseActivity;
import common.BoardRules;
import common.Logger;

import ads.AdManager;

public class MainActivity extends BaseActivity implements OnClickListener {
	ImageView ball1, ball2, ball3, ball4, diceImage;
	TextView player1Label, player2Label, player3Label, player4Label;
	String player1Name, player2Name, player3Name, player4Name;
	/**
	 * Shared by every instance and zero until onWindowFocusChanged fills them, so cellX and cellY
	 * use zero sizes before that.
	 */
	static int ballWidth,ballHeight,cellWidth,cellHeight,boardWidth, boardHeight;
	/**
	 * stepCount and targetStep belong to the Runnable in movePlayer and are reset at the start of
	 * each move; playerCount comes from the "total" extra.
	 */
	int stepCount = 0,targetStep,playerCount;
	int diceValue;
	AdManager adManager;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	final Handler handler = new Handler();
	/**
	 * Cell numbers from 1 to 100; the walk in movePlayer never takes a ball past 100.
	 */
	public int player1Position = 1, player2Position = 1, player3Position = 1, player4Position = 1;
	/**
	 * Turn index counted from 1; it is 0 only until onCreate calls highlightCurrentPlayer(0,0).
	 */
	int currentPlayer = 0;
	View bottomView, lane1, lane2, lane3, lane4;
	RelativeLayout boardLayout;

	/**
	 * Static hop that DiceAnimationListener uses to start the move on the given activity.
	 */
	@SuppressLint("NewApi")
	static void runMove(final MainActivity activity, final int steps) {
		activity.movePlayer(steps);
	}
	@SuppressLint("NewApi")
	private void movePlayer(final int steps) 
	{
		  // Per-move counters that the Runnable reads across ticks; the dice is made unclickable
		  // so a second move cannot reset them mid-walk.
		  targetStep=0;
	      diceImage.setClickable(false);
	      stepCount=0;
	      // A zero delay runs the first tick on the handler's thread. Each tick moves at most one
	      // cell and reposts itself until stepCount reaches steps.
	      handler.postDelayed(new Runnable() {
	         @Override
	         public void run() {
	            if( stepCount < steps )
	            {
	            	switch (currentPlayer) {
					case 1:
						// targetStep is fixed on the first tick, so every later tick makes the
						// same overshoot decision. Example: at 97, a roll of 5 gives 102 and the
						// ball stays; a roll of 2 gives 99 and the ball walks to 98, then 99.
						if(stepCount==0)
						{
							targetStep=player1Position+steps;
						}
						if(targetStep<=100)
						{
							player1Position += 1;
							ball1.animate().x(cellX(player1Position)).y(cellY(player1Position));		            	
			            	stepCount++;
						}
						else
						{
							// Pushing stepCount past steps ends the walk, and the next tick enters
							// the jump branch with the position unchanged.
							stepCount=steps+1;
						}
		            	// The repost also happens on an overshoot, so the jump branch still runs
		            	// and re-enables the dice.
		            	handler.postDelayed(this,300);
						break;
					case 2:
						if(stepCount==0)
						{
							targetStep=player2Position+steps;
						}
						if(targetStep<=100)
						{
							player2Position += 1;
							ball2.animate().x(cellX(player2Position)).y(cellY(player2Position));		            	
			            	stepCount++;
						}
						else
						{
							stepCount=steps+1;
						}
		            	handler.postDelayed(this,300);
						break;
					case 3:
						if(stepCount==0)
						{
							targetStep=player3Position+steps;
						}
						if(targetStep<=100)
						{
							player3Position += 1;
							ball3.animate().x(cellX(player3Position)).y(cellY(player3Position));		            	
			            	stepCount++;
						}
						else
						{
							stepCount=steps+1;
						}
		            	handler.postDelayed(this,300);
						break;
					case 4:
						if(stepCount==0)
						{
							targetStep=player4Position+steps;
						}
						if(targetStep<=100)
						{
							player4Position += 1;
							ball4.animate().x(cellX(player4Position)).y(cellY(player4Position));		            	
			            	stepCount++;
						}
						else
						{
							stepCount=steps+1;
						}
		            	handler.postDelayed(this,300);
						break;
					default:
						break;
					}
	            }
	            else
	            {
	            	// All steps are done: apply any snake or ladder at the landing cell, then
	            	// settle the turn and the win.
	            	Logger.log("jump");
	            		switch (currentPlayer) {
						case 1:
							// Cell 100 skips the destination lookup and the turn change, so the
							// win dialog below goes to the player who is still current.
							if(player1Position!=100)
							{
								int oldPosition = player1Position;
								int newPosition = BoardRules.getDestination(player1Position);
								player1Position = newPosition;
								ball1.animate().x(cellX(player1Position)).y(cellY(player1Position));
								// A 6 keeps the turn. The other players' branches pass steps
								// straight to highlightCurrentPlayer, which makes the same check.
								if(steps!=6)
								{	
									highlightCurrentPlayer(1,steps);
								}
								// A changed position means a jump was taken. checkWinner may open
								// WinActivity, and the early return after re-enabling the dice
								// means the cell-100 check below is not reached on this path.
								if(newPosition!=oldPosition)
								{
									checkWinner(player1Position,oldPosition);
									diceImage.setClickable(true);
									return;
								}
							}
							Logger.log("jump"+player1Position);
							if(player1Position==100)
							{
								showWinDialog(player1Name);
							}
							break;
						case 2:
							if(player2Position!=100)
							{
								int oldPosition = player2Position;
								int newPosition = BoardRules.getDestination(player2Position);
								player2Position = newPosition;
								ball2.animate().x(cellX(player2Position)).y(cellY(player2Position));
								highlightCurrentPlayer(2,steps);
								if(newPosition!=oldPosition)
								{
									checkWinner(player2Position,oldPosition);
									diceImage.setClickable(true);
									return;
								}
							}
							if(player2Position==100)
							{
								showWinDialog(player2Name);
							}
							break;
						case 3:
							if(player3Position!=100)
							{
								int oldPosition = player3Position;
								int newPosition = BoardRules.getDestination(player3Position);
								player3Position = newPosition;
								ball3.animate().x(cellX(player3Position)).y(cellY(player3Position));
								highlightCurrentPlayer(3,steps);
								if(newPosition!=oldPosition)
								{
									checkWinner(player3Position,oldPosition);
									diceImage.setClickable(true);
									return;
								}
							}
							if(player3Position==100)
							{
								showWinDialog(player3Name);
							}
							break;
						case 4:
							if(player4Position!=100)
							{
								int oldPosition = player4Position;
								int newPosition = BoardRules.getDestination(player4Position);
								player4Position = newPosition;
								ball4.animate().x(cellX(player4Position)).y(cellY(player4Position));
								highlightCurrentPlayer(4,steps);
								if(newPosition!=oldPosition)
								{
									checkWinner(player4Position,oldPosition);
									diceImage.setClickable(true);
									return;
								}
							}
							if(player4Position==100)
							{
								showWinDialog(player4Name);
							}
							break;		
		            	default:
							break;
		            	}
	            	// Reached after a plain landing, a win on 100 or an overshoot; it lets the
	            	// next roll start.
	            	diceImage.setClickable(true);
	            }       
	         }
	      }, 0);
	}

	private void rollDice() {
		// The value is chosen before the spin. The face is shown and the move starts only when the
		// animation ends. The dice takes no tap until the move is over.
		diceImage.setClickable(false);
		diceValue = new Random().nextInt(6) + 1;
		
		 try {
		 // Each roll adds ten full turns about the Y axis over 2000 ms.
		 diceImage.animate().setDuration(2000).rotationYBy(3600).setListener(new DiceAnimationListener());
		 }
		 catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Rows alternate direction: even rows run left to right, odd rows right to left
	public static int cellX(int n) {
		// i is the column from the row's start, and (n - 1) / 10 is the row counted from the
		// bottom. With boardWidth 1000, cellWidth 100 and ballWidth 40, cell 1 gives 30, cell 11
		// (odd row, i 0) gives 930, and cell 20 gives 30.
		int i = (n - 1) % 10;
		if (((n - 1) / 10) % 2 != 0)
			return (boardWidth - i * cellWidth - cellWidth / 2 - ballWidth / 2);
		else
			return (i * cellWidth + (cellWidth / 2 - ballWidth / 2));

	}

	public static int cellY(int n) {

		// Rows stack upward from the bottom edge, with the ball centred in its cell. With
		// boardHeight 1000, cellHeight 100 and ballHeight 40, cell 1 gives 930 and cell 100 gives
		// 30.
		return (boardHeight - (n - 1) / 10 * cellHeight - cellHeight / 2 - ballHeight / 2);

	}
	
	@SuppressLint("WrongConstant") @Override
	public void onBackPressed(){
		// Back always leads to PlayerActivity rather than to the previous screen, and finish ends
		// this game.
		Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
		// Clears the back stack before returning to PlayerActivity
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Picks the banner network from AllBanner. Single-network values load that network. Both and
	 * ad-fb alternate per call through the AllBannerAds flag, which they share. Tripple cycles
	 * admob, adx and fb through AllBannerAdsData. Any other value, including a missing key, hides
	 * the container.
	 */
	private void loadBanner(RelativeLayout layout)
	{
		
		if (prefs.getString("AllBanner", "blank").equals("admob"))
		{
			adManager.loadAdmobBanner(getApplicationContext(),layout,AdSize.BANNER,false);
		}
		else if(prefs.getString("AllBanner", "blank").equals("fb"))
		{
			adManager.loadFacebookBanner(getApplicationContext(),layout,false,com.facebook.ads.AdSize.BANNER_HEIGHT_90);
		}
		else if(prefs.getString("AllBanner", "blank").equals("adx"))
		{
			adManager.loadAdxBanner(getApplicationContext(),layout,AdSize.BANNER,false);
		}
		else if(prefs.getString("AllBanner", "blank").equals("both"))
		{
			// AllBannerAds defaults to true, so the first call loads AdMob and stores false; the
			// next call loads the other network and stores true.
			if(prefs.getBoolean("AllBannerAds", true)==false)
			{
				adManager.loadAdxBanner(getApplicationContext(),layout,AdSize.BANNER,false);
				prefsEditor.putBoolean("AllBannerAds", true);
			}
			else
			{
				adManager.loadAdmobBanner(getApplicationContext(),layout,AdSize.BANNER,false);
				prefsEditor.putBoolean("AllBannerAds", false);
			}
			// The flag is persisted so the next onCreate picks the other network.
			prefsEditor.commit();
			prefsEditor.apply();
		}
		else if(prefs.getString("AllBanner", "blank").equals("ad-fb"))
		{
			if(prefs.getBoolean("AllBannerAds", true)==false)
			{
				adManager.loadFacebookBanner(getApplicationContext(),layout,false,com.facebook.ads.AdSize.BANNER_HEIGHT_90);
				prefsEditor.putBoolean("AllBannerAds", true);
			}
			else
			{
				adManager.loadAdmobBanner(getApplicationContext(),layout,AdSize.BANNER,false);
				prefsEditor.putBoolean("AllBannerAds", false);
			}
			prefsEditor.commit();
			prefsEditor.apply();
		}
		else if(prefs.getString("AllBanner", "blank").equals("tripple"))
		{
			// Each call loads the stored network and saves its successor, so three games in a row
			// get admob, adx and fb. A stored value outside these three loads nothing and is never
			// replaced.
			if(prefs.getString("AllBannerAdsData", "admob").equals("admob"))
			{
				prefsEditor.putString("AllBannerAdsData", "adx");
				adManager.loadAdmobBanner(getApplicationContext(),layout,AdSize.BANNER,false);
			}
			else if(prefs.getString("AllBannerAdsData", "admob").equals("adx"))
			{
				prefsEditor.putString("AllBannerAdsData", "fb");
				adManager.loadAdxBanner(getApplicationContext(),layout,AdSize.BANNER,false);
			}
			else if(prefs.getString("AllBannerAdsData", "admob").equals("fb"))
			{
				prefsEditor.putString("AllBannerAdsData", "admob");
				adManager.loadFacebookBanner(getApplicationContext(),layout,false,com.facebook.ads.AdSize.BANNER_HEIGHT_90);
			}
			prefsEditor.apply(); 
			prefsEditor.commit(); 

		}
		else 
		{
			layout.setVisibility(View.GONE);
		}

		
	}
	
	/**
	 * Preloads interstitials for the SaveFull mode. Mixed modes load every network that
	 * rotateFullScreenAds may show, because its pick depends on stored alternation state.
	 */
	private void loadFullScreenAd()
	{
		if (prefs.getString("SaveFull", "blank").equals("admob"))
		{
			adManager.loadAdmobInterstitial(this, this);
		}
		else if(prefs.getString("SaveFull", "blank").equals("fb"))
		{
			adManager.loadFacebookInterstitial(this,this);
		}
		else if(prefs.getString("SaveFull", "blank").equals("adx"))
		{
			adManager.loadAdxInterstitial(this, this);
		}
		else if(prefs.getString("SaveFull", "blank").equals("both"))
		{
			adManager.loadAdmobInterstitial(this, this);
			adManager.loadAdxInterstitial(this, this);
		}
		else if(prefs.getString("SaveFull", "blank").equals("ad-fb"))
		{
			adManager.loadAdmobInterstitial(this, this);
			adManager.loadFacebookInterstitial(this,this);
		}
		else if(prefs.getString("SaveFull", "blank").equals("tripple"))
		{
			adManager.loadAdxInterstitial(this, this);
			adManager.loadAdmobInterstitial(this, this);
			adManager.loadFacebookInterstitial(this,this);

		}
	}
	
	/**
	 * Shows one interstitial, chosen the same way as in loadBanner but with the separate keys
	 * SaveFullAds and SaveFullAdsData, so banner and interstitial rotations advance independently.
	 * checkWinner calls it after starting WinActivity.
	 */
	private void rotateFullScreenAds()
	{
		if (prefs.getString("SaveFull", "blank").equals("admob"))
		{
			adManager.showAdmobInterstitial();
		}
		else if(prefs.getString("SaveFull", "blank").equals("fb"))
		{
			adManager.showFacebookInterstitial();
		}
		else if(prefs.getString("SaveFull", "blank").equals("adx"))
		{
			adManager.showAdxInterstitial();
		}
		else if(prefs.getString("SaveFull", "blank").equals("both"))
		{
			if(prefs.getBoolean("SaveFullAds", true)==false)
			{
				adManager.showAdxInterstitial();
				prefsEditor.putBoolean("SaveFullAds", true);
			}
			else
			{
				adManager.showAdmobInterstitial();
				prefsEditor.putBoolean("SaveFullAds", false);
			}
			prefsEditor.commit();
			prefsEditor.apply();

		}
		else if(prefs.getString("SaveFull", "blank").equals("ad-fb"))
		{
			if(prefs.getBoolean("SaveFullAds", true)==false)
			{
				adManager.showFacebookInterstitial();
				prefsEditor.putBoolean("SaveFullAds", true);
			}
			else
			{
				adManager.showAdmobInterstitial();
				prefsEditor.putBoolean("SaveFullAds", false);
			}
			prefsEditor.commit();
			prefsEditor.apply();
		}
		else if(prefs.getString("SaveFull", "blank").equals("tripple"))
		{
			if(prefs.getString("SaveFullAdsData", "admob").equals("admob"))
			{
				adManager.showAdmobInterstitial();
				prefsEditor.putString("SaveFullAdsData", "adx");
			}
			else if(prefs.getString("SaveFullAdsData", "admob").equals("adx"))
			{
				adManager.showAdxInterstitial();
				prefsEditor.putString("SaveFullAdsData", "fb");
			}
			else if(prefs.getString("SaveFullAdsData", "admob").equals("fb"))
			{
				adManager.showFacebookInterstitial();
				prefsEditor.putString("SaveFullAdsData", "admob");
			}
			prefsEditor.commit();
			prefsEditor.apply();
			
		}
		
		
	}
	
	/**
	 * n is the cell after the jump and currentPos the cell before it; only a cell of type 1 opens
	 * WinActivity. skip recomputes the jump from currentPos: a jump from 4 to 14 sends 10, and one
	 * from 17 to 7 sends -10. remaining is 100 - n.
	 */
	public void checkWinner(int n,int currentPos) 
	{
		if (BoardRules.getCellType(n)==1) 
		{
			Logger.log("jump:"+n);
			int skip= BoardRules.getDestination(currentPos)-currentPos;
			Intent myintent = new Intent(this, WinActivity.class);
			myintent.putExtra("skip", skip);
			myintent.putExtra("remaining", 100-n);
			startActivity(myintent);
			rotateFullScreenAds();
		}
	}

	/**
	 * Reveals the lane and ball for each seat up to playerCount and puts the ball on its current
	 * cell; seats above the count keep their layout state. It depends on the sizes set in
	 * onWindowFocusChanged.
	 */
	public void placeBalls()
	{
		if(playerCount>3)
		{
			// Higher player counts reveal the extra lanes and balls.
			lane4.setVisibility(View.VISIBLE);
			ball4.setVisibility(View.VISIBLE);
			ball4.setX(cellX(player4Position));
			ball4.setY(cellY(player4Position));
		}
		if(playerCount>2)
		{
			lane3.setVisibility(View.VISIBLE);
			ball3.setVisibility(View.VISIBLE);
			ball3.setX(cellX(player3Position));
			ball3.setY(cellY(player3Position));
		}
		if(playerCount>1)
		{
			lane2.setVisibility(View.VISIBLE);
			ball2.setVisibility(View.VISIBLE);
			ball2.setX(cellX(player2Position));
			ball2.setY(cellY(player2Position));
		}
		if(playerCount>0)
		{
			lane1.setVisibility(View.VISIBLE);
			ball1.setVisibility(View.VISIBLE);
			ball1.setX(cellX(player1Position));
			ball1.setY(cellY(player1Position));
		}
	}
	
	
	/**
	 * Shows the name followed by " won!" in the score layout. The reset button dismisses the
	 * dialog and finishes this activity without the PlayerActivity restart that onBackPressed
	 * performs.
	 */
	public void showWinDialog(String name) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.score);
		TextView winningMsg;
		winningMsg = (TextView) dialog.findViewById(R.id.txt);
		Typeface type;
		type = Typeface.createFromAsset(getAssets(),
				"meriendaone-regular-webfont.ttf");
		winningMsg.setText(name+" "+"won!");
		winningMsg.setTypeface(type);
		
		Button resetButton = (Button) dialog.findViewById(R.id.reset);
		resetButton
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						finish();
					}
				});
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dialog.show();
	}

	/**
	 * The diceValue parameter shadows the field. Below 6 the turn passes: it wraps to 1 when
	 * currentPlayerNumber equals playerCount, and otherwise currentPlayer is incremented. With 3
	 * players, player 3 rolling a 4 makes player 1 current; a 6 changes nothing, labels included.
	 */
	public void highlightCurrentPlayer(int currentPlayerNumber,int diceValue) {
		if(diceValue<6)
		{
			if (currentPlayerNumber == playerCount) {
				currentPlayer = 1;
			} else {
				currentPlayer += 1;
			}
			// The current player's label turns white and the others turn black.
			switch (currentPlayer) {
			case 1:
				player1Label.setTextColor(Color.WHITE);
				player2Label.setTextColor(getResources().getColor(R.color.black));
				player3Label.setTextColor(getResources().getColor(R.color.black));
				player4Label.setTextColor(getResources().getColor(R.color.black));
				break;
	
			case 2:
				player1Label.setTextColor(getResources().getColor(R.color.black));
				player2Label.setTextColor(Color.WHITE);
				player3Label.setTextColor(getResources().getColor(R.color.black));
				player4Label.setTextColor(getResources().getColor(R.color.black));
				break;
	
			case 3:
				player1Label.setTextColor(getResources().getColor(R.color.black));
				player2Label.setTextColor(getResources().getColor(R.color.black));
				player3Label.setTextColor(Color.WHITE);
				player4Label.setTextColor(getResources().getColor(R.color.black));
				break;
			case 4:
				player1Label.setTextColor(getResources().getColor(R.color.black));
				player2Label.setTextColor(getResources().getColor(R.color.black));
				player3Label.setTextColor(getResources().getColor(R.color.black));
				player4Label.setTextColor(Color.WHITE);
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		rollDice();
	}

	/**
	 * Attached to the dice animator on each roll; only the end callback does any work.
	 */
	class DiceAnimationListener implements Animator.AnimatorListener {
		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			// diceValue is always 1 to 6 here because rollDice draws nextInt(6) + 1. The matching
			// face is shown before the walk starts.
			if (diceValue == 1) {
				diceImage.setImageResource(R.drawable.dice1);
			} else if (diceValue == 2) {
				diceImage.setImageResource(R.drawable.dice2);
			} else if (diceValue == 3) {
				diceImage.setImageResource(R.drawable.dice3);
			} else if (diceValue == 4) {
				diceImage.setImageResource(R.drawable.dice4);
			} else if (diceValue == 5) {
				diceImage.setImageResource(R.drawable.dice5);
			} else if (diceValue == 6) {
				diceImage.setImageResource(R.drawable.dice6);
			}
			runMove(MainActivity.this, diceValue);

		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}

		@Override
		public void onAnimationStart(Animator animation) {
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// The default preferences hold both the ad mode strings and the rotation state written by
		// loadBanner and rotateFullScreenAds.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		adManager = new AdManager(getApplicationContext());
		// Ads start loading before the board views are looked up; the board is sized later in
		// onWindowFocusChanged.
		loadBanner((RelativeLayout) findViewById(R.id.adContainer));
		loadFullScreenAd();

		player1Label = (TextView) findViewById(R.id.player1);
		player2Label = (TextView) findViewById(R.id.player2);
		player3Label = (TextView) findViewById(R.id.player3);
		player4Label = (TextView) findViewById(R.id.player4);

		Bundle extras = getIntent().getExtras();
		// extras must not be null here. Names for unused players may be absent and show as
		// empty labels. A missing "total" reads as 0, and then no ball is shown.
		player1Name = extras.getString("p1");
		player2Name = extras.getString("p2");
		player3Name = extras.getString("p3");
		player4Name = extras.getString("p4");
		playerCount=extras.getInt("total");
		player1Label.setText(player1Name);
		player2Label.setText(player2Name);
		player3Label.setText(player3Name);
		player4Label.setText(player4Name);

		diceImage = (ImageView) findViewById(R.id.imgDice);
		ball1 = (ImageView) findViewById(R.id.imgBall1);
		ball2 = (ImageView) findViewById(R.id.imgBall2);
		ball3 = (ImageView) findViewById(R.id.imgBall3);
		ball4 = (ImageView) findViewById(R.id.imgBall4);
		bottomView = findViewById(R.id.bottom_view);
		lane1= findViewById(R.id.view1);
		lane2= findViewById(R.id.view2);
		lane3= findViewById(R.id.view3);
		lane4= findViewById(R.id.view4);
		diceImage.setOnClickListener(this);
		boardLayout = (RelativeLayout) findViewById(R.id.relativeBoard);

		// Moves currentPlayer from 0 to 1 and highlights player 1's label, whatever playerCount
		// is.
		highlightCurrentPlayer(0,0);
		player1Position=1;
		player2Position=1;
		player3Position=1;
		player4Position=1;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Logger.log("onWindowFocusChanged");
		// Sizes are rounded down to multiples of 10 so every cell is a whole number of pixels: a
		// width of 1083 gives boardWidth 1080 and cellWidth 108.
		boardWidth = getWindowManager().getDefaultDisplay().getWidth() / 10* 10;
		boardHeight = boardLayout.getHeight() / 10* 10;
		cellWidth=boardWidth/10;
		cellHeight=boardHeight/10;
		boardLayout.getLayoutParams().height = boardHeight;
		boardLayout.getLayoutParams().width = boardWidth;
		// ball1's size stands for every ball, so cellX and cellY centre all balls by it.
		ballWidth=ball1.getWidth();
		ballHeight=ball1.getHeight();
		// Runs on every focus change, including return from WinActivity, and puts each ball back
		// on its current cell.
		placeBalls(); 
		
	}

}
