/*
 * A SurfaceView that zooms, pans and detects sideways swipes by moving its own bounds with
 * layout(). The touch listener passes every event to a double-tap detector and a pinch-scale
 * detector, and it handles one-finger drags itself. All three update the shared scale, dX and dY,
 * then call checkDimension, which clamps the vertical offset, turns a far sideways drag at
 * near-normal zoom into a swipe callback on the StreamView set by setStreamView, and lays the view
 * out again.
 */
package com.garlanor.cctv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garlanor.cctv.extend.StreamView;

public class ZoomableSurfaceView extends SurfaceView {

    /**
     * The unzoomed size, captured in onLayout; both stay 0 until the first layout with a real
     * size.
     */
    private float width, height = 0;
    private ScaleGestureDetector SGD;
    /**
     * The zoom factor, kept between minScale and maxScale by onScale; 1 means unzoomed.
     */
    private float scale = 1f;
    private float minScale = 1f;
    private float maxScale = 10f;
    /**
     * Pan offsets in pixels, added to the edges that checkDimension computes for the current
     * scale.
     */
    float dX = 0f;
    float dY = 0f;
    private StreamView streamView = null;

    public ZoomableSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            mGesDetect = new GestureDetector(context, new DoubleTapGestureDetector());
            init();
    }

    private class DoubleTapGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.d("TAG","Double Tap Detected ...");
            // A double tap returns to scale 1 with no offset; checkDimension then lays the view
            // out at its original bounds.
            dX = 0;
            dY = 0;
            scale = 1;
            checkDimension(ZoomableSurfaceView.this);
            requestLayout();
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector){
            float previousScale = scale * 1.0f;
            // The detector's factor is relative to the previous event, so the factors multiply
            // into scale and the result is clamped. The offsets then shift by half of the change
            // in size, e.g. width 1000 and scale from 1 to 1.2 moves dX by -100.
            scale *= detector.getScaleFactor();
            scale = Math.max(minScale, Math.min(scale, maxScale));
            dX -= ((scale -previousScale )* width/2);
            dY -= ((scale -previousScale )* height/2);
            int dimenWidth = (int) ((width- (int) (width * scale)) / 2);
            int dimenHeight = (int) ((height- (int) (height * scale)) / 2);
            checkDimension(ZoomableSurfaceView.this);
            requestLayout();
            return true;
        }
    }

    /**
     * True from a one-finger ACTION_DOWN until a second pointer appears, and cleared by
     * checkDimension after a swipe. Dragging only pans while it is true, so a pinch does not also
     * pan the view.
     */
    private boolean isSingleTouch;
    private class MyTouchListeners implements OnTouchListener {
        float pointX;
        float pointY;

        public boolean onTouch(View view, MotionEvent event) {
            // Both detectors see every event before the drag handling, and the double-tap and
            // scale listeners may change the offsets during the same event.
            mGesDetect.onTouchEvent(event);
            SGD.onTouchEvent(event);

            if (event.getPointerCount() > 1) {
                isSingleTouch = false;
            } else if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
                isSingleTouch = true;
            }

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    pointX = event.getRawX();
                    pointY = event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (isSingleTouch) {
                        // Raw screen coordinates are used because the view moves under the finger,
                        // so view-relative coordinates would change with every layout. The last
                        // point is updated after each move, so every move adds only its own delta.
                        dX += (event.getRawX() - pointX);
                        dY += (event.getRawY() - pointY);
                        pointX = event.getRawX();
                        pointY = event.getRawY();
                        checkDimension(ZoomableSurfaceView.this);
                        requestLayout();
                    }
                    break;

            }
            // Every event is consumed, so the view receives the whole gesture.
            return true;
        }
    }

    private final GestureDetector mGesDetect;
    private Context context;

    public ZoomableSurfaceView(Context context) {
        super(context);
        this.context = context;
        mGesDetect = new GestureDetector(context, new DoubleTapGestureDetector());
        init();
    }
    public ZoomableSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mGesDetect = new GestureDetector(context, new DoubleTapGestureDetector());
        init();
    }

    private void init() {
        setOnTouchListener(new MyTouchListeners());
        SGD = new ScaleGestureDetector(context, new ScaleListener());
        this.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() { }
                });
    }

    int right;
    int left;
    int top;
    int bottom;
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Size and edges are recorded only while width and height are both 0, so they keep the
        // unzoomed size even though zooming calls layout with larger bounds; later resizes of the
        // parent are not picked up.
        if(width==0&&height==0) {
            width = getWidth();
            height = getHeight();
            left=l;
            right=r;
            top=t;
            bottom=b;
        }
    }

    // Measures and positions the view for the current scale and offset
    private final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(
                    MeasureSpec.makeMeasureSpec((int) (width * scale), View.MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (height * scale), View.MeasureSpec.EXACTLY));
            int top = getTop();
            int bottom = getBottom();
            int right = getRight();
            int dimenWidth = (int) ((width- (int) (width * scale)) / 2);
            int dimenHeight = (int) ((height- (int) (height * scale)) / 2);
            int left = getLeft();
            layout((int)dX + dimenWidth, (int) dY + dimenHeight,(int)(width * scale) - dimenWidth + (int)dX, (int)(height*scale)-dimenHeight + (int)dY);
        }
    };

    private void checkDimension(View view) {

        // dimenWidth is half the difference between the unzoomed and zoomed width, so it is 0 at
        // scale 1 and negative when zoomed in, e.g. width 1000 at scale 1.5 gives -250.
        int dimenWidth = (int) ((width- (int) (width * scale)) / 2);
        int dimenHeight = (int) ((height- (int) (height * scale)) / 2);
        int left = getLeft();

        // Check you are not going into black in any case
        if((int)dY + dimenHeight > 0) {
            dY = dY - ((int)dY + dimenHeight);
        }

        // In the same way, a bottom edge above height pushes dY down, so at scale 1 the two checks
        // together pin dY to 0.
        if((int)(height * scale) - dimenHeight + (int)dY < height) {
            dY = dY + height - ((int)(height * scale) - dimenHeight + (int)dY);
        }

        // A left swipe counts only near normal zoom (scale below 1.1), once the left edge passes
        // the middle. With width 1000 at scale 1, dX of 501 puts the left edge at 501, which is
        // past 500. The offsets are reset and the loader shown at once, and onLeftSwiped is posted
        // to the main looper so it runs after the current touch handling. With no stream view set,
        // the drag just moves the view.
        if ((int)dX +dimenWidth > (width/2) && scale < 1.1) {
            Log.d("Neg", "dimen: "+dimenWidth);
            if(streamView != null) {
                isSingleTouch = false;
                dX = 0;
                dY = 0;
                scale = 1f;
                streamView.showLoaderOnSwipe();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       streamView.onLeftSwiped();
                    }
                }, 0);
                dimenWidth = 0;
                dimenHeight = 0;

            }
        }
        // The right swipe mirrors this: at scale 1 and width 1000, the right edge drops below 500
        // once dX is below -500, and onRightSwiped is posted after the reset.
        if ((int)(width * scale) - dimenWidth + (int)dX < width/2&& scale<1.1) {
            Log.d("pos", "dimen: "+dimenWidth);
            if(streamView != null) {
                isSingleTouch = false;
                dX = 0;
                dY = 0;
                scale = 1f;
                streamView.showLoaderOnSwipe();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        streamView.onRightSwiped();
                    }
                }, 0);
                dimenWidth = 0;
                dimenHeight = 0;
            }
        }
        // The clamped or reset offsets are applied right away with layout(), not through a measure
        // pass, so the view's size on screen comes only from these edge values.
        layout((int)dX + dimenWidth, (int) dY + dimenHeight,(int)(width * scale) - dimenWidth + (int)dX, (int)(height*scale)-dimenHeight + (int)dY);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    /**
     * Until a stream view is set, swipes are never reported and sideways drags only move the
     * surface.
     */
    public void setStreamView(StreamView view) {
        streamView = view;
    }



}
