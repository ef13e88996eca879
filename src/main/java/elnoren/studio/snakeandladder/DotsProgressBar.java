package elnoren.studio.snakeandladder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots in which one active dot moves back and forth, one step every 300 ms.
 */
public class DotsProgressBar extends View {
   private int dotsCount=4;
   private Handler handler = new Handler();
   private int activeDot=0;
   private float dotRadius;
   private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private Runnable animator;
   private int viewWidth;
   private int dotsHeight;

   private int dotSpacing = 7;

   /**
    * Used for animation to jump between dots.
    * 1 to forward - 
    * 
    * -1 to backward
    */
   private int step = 1;

   public DotsProgressBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      animator = new DotsAnimator();
      init(context);
   }

   private void init(Context ctx) {
      dotRadius = 6;
      activePaint.setStyle(Paint.Style.FILL);
      activePaint.setColor(Color.WHITE);
      
      inactivePaint.setStyle(Paint.Style.FILL);
      inactivePaint.setColor(Color.BLACK);

      startAnimation();
   }

   /**
    * Removing pending callbacks first keeps a second loop from running alongside and doubling the
    * speed. Setting -1 makes the next tick land on dot 0 when moving forward.
    */
   public void startAnimation() {
      activeDot = -1;
      handler.removeCallbacks(animator);
      handler.post(animator);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      // Calculating where to start drawing dots (at the center)
      float startX = (viewWidth - (2 * dotRadius * dotsCount + (dotsCount - 1)
            * dotSpacing)) / 2;

      // Y points where to draw dots
      float yPoint = dotsHeight / 2;

      float dx = startX + dotRadius;
      for (int i = 0; i < dotsCount; i++) {
         canvas.drawCircle(dx, yPoint, dotRadius,
               i == activeDot ? activePaint : inactivePaint);
         // Consecutive dot centres are 2 * 6 + 7 = 19 apart.
         dx += 2 * dotRadius + dotSpacing;
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      // We set maximum view width to this View's width. The dots will be centered, so we don't need too much width
      viewWidth = MeasureSpec.getSize(widthMeasureSpec);

      // We make our height exactly high enough to show dots
      dotsHeight = (2 * (int)dotRadius) + getPaddingBottom() + getPaddingTop();

      setMeasuredDimension(viewWidth, dotsHeight);

   }
   
   /**
    * The animator uses the new count on its next tick. The animation is not restarted.
    */
   public void setDotsCount(int count) {
      this.dotsCount = count;
   }

   class DotsAnimator implements Runnable {
      public void run() {
         activeDot += step;
         if (activeDot < 0) {
            // When active dot reached start -> we change direction and check again
            activeDot=1;
            step = 1;
         } 
         else {
            // When we reached end of dots, we move in reverse direction
            if (activeDot > dotsCount - 1) {               
               // With a single dot there is nothing to reverse to, so it stays on dot 0.
               if (dotsCount - 2 >= 0) {
                  activeDot = dotsCount-2;
                  step = -1;
               }
               else {
                  activeDot = 0;
                  step = 1;
               }
            }
         }

         invalidate();
         // Each tick schedules the next one. startAnimation's and onDetachedFromWindow's
         // removeCallbacks break this loop.
         handler.postDelayed(animator, 300);

      }
   };

   @Override
   protected void onDetachedFromWindow() {
      handler.removeCallbacks(animator);
      super.onDetachedFromWindow();
   }
}
