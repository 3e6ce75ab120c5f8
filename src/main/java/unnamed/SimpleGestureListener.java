/*
 * Passes Android's GestureDetector callbacks on to the SimpleGestureEventListeners in
 * VirtualDeviceManager's static collection, walking it afresh for each event. Callbacks that
 * return a boolean stop at the first listener that returns true and report false when none does,
 * including when the collection is empty. onShowPress and onLongPress return nothing and reach
 * every listener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Iterator;

import org.briviro.core.VirtualDeviceManager;
import org.briviro.plugin.VirtualDevice.SimpleGestureEventListener;

/**
 * 手势监听器
 * <p>Hands each gesture to VirtualDeviceManager's gesture listeners, newest first; the first that
 * returns true takes it.</p>
 */
public class SimpleGestureListener implements GestureDetector.OnGestureListener {
    final VirtualDeviceManager parent;

    public SimpleGestureListener(VirtualDeviceManager parent) {
        this.parent = parent;
    }

    /**
     * A raw Iterator over the shared static collection, so each use casts the element it takes.
     */
    private static Iterator listeners() {
        return VirtualDeviceManager.simpleGestureEventListeners.iterator();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        for (Iterator it = listeners(); it.hasNext();) {
            // Returning true tells GestureDetector the down was consumed.
            if (((SimpleGestureEventListener) it.next()).onDown(e)) return true;
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // No result to give, so every listener hears of the press whatever the others do.
        for (Iterator it = listeners(); it.hasNext();) {
            ((SimpleGestureEventListener) it.next()).onShowPress(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        for (Iterator it = listeners(); it.hasNext();) {
            if (((SimpleGestureEventListener) it.next()).onSingleTapUp(e)) return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        for (Iterator it = listeners(); it.hasNext();) {
            // distanceX and distanceY are the move since the previous onScroll, as GestureDetector
            // reports them, not since e1.
            if (((SimpleGestureEventListener) it.next()).onScroll(e1, e2, distanceX, distanceY)) return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Like onShowPress, this reaches every listener.
        for (Iterator it = listeners(); it.hasNext();) {
            ((SimpleGestureEventListener) it.next()).onLongPress(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        for (Iterator it = listeners(); it.hasNext();) {
            // The velocities, in pixels per second as GestureDetector measures them, are passed on
            // unchanged.
            if (((SimpleGestureEventListener) it.next()).onFling(e1, e2, velocityX, velocityY)) return true;
        }
        return false;
    }
}
