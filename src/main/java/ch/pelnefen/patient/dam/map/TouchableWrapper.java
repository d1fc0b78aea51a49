/*
 * Transparent overlay that watches touches on a map. Down and up events go to the registered
 * listener. Every event is then delivered to the map view, to each sibling that is not a
 * TouchableWrapper, and to its own children, so the map keeps handling gestures underneath the
 * overlay.
 */
package ch.pelnefen.patient.dam.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {

    private View.OnTouchListener mListener;

    public TouchableWrapper(Context context) {
        super(context);
    }

    public TouchableWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchableWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private View mapView;

    public void setListener(View.OnTouchListener listener, View mapView) {
        this.mListener = listener;
        this.mapView = mapView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Only down and up reach the listener, always with a null view; move events are
                // not reported.
                mListener.onTouch(null, ev);
                break;
            }
            case MotionEvent.ACTION_UP: {
                mListener.onTouch(null, ev);
                break;
            }
        }
        // setListener must have run before the first touch, since both mListener and mapView are
        // used here.
        mapView.onTouchEvent(ev);
        // forward the event to the sibling views as well
        ViewGroup parent = (ViewGroup) this.getParent();
        // Each sibling receives the same event object, so the views under the overlay still get
        // the full gesture.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);

            if (!(view instanceof TouchableWrapper)) {
                view.dispatchTouchEvent(ev);
            }
        }

        super.dispatchTouchEvent(ev);

        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }
}
