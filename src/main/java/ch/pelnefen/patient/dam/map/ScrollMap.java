/*
 * Map fragment that lays a full-size TouchableWrapper over its map view, so that a touch listener
 * can observe gestures on the map. setListener gives the wrapper that listener together with the
 * fragment's root view.
 */
package ch.pelnefen.patient.dam.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class ScrollMap extends SupportMapFragment {

    TouchableWrapper frameLayout;
    private View.OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        // The wrapper is added last, so it sits above the map content and receives touches first.
        frameLayout = new TouchableWrapper(inflater.getContext());
        ((ViewGroup) view).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setListener(View.OnTouchListener listener) {
        this.mListener = listener;
        // Valid only after onCreateView has run; before that, frameLayout is still null.
        frameLayout.setListener(listener, super.getView());
    }
}
