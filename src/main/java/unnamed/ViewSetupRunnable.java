/*
 * Installs a view into the activity's layouts and hooks keyboard focus handling onto the
 * activity's registered edit texts. On the first call the view goes into the frame layout, which
 * then becomes the content view with the linear layout laid over it. Later calls only change the
 * linear layout. FeatureManager events are fired before and after the content setup, and the view
 * takes focus last.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.briviro.core.FeatureManager;
import org.briviro.core.BriviroActivity;

/**
 * 视图设置任务
 */
public class ViewSetupRunnable implements Runnable {
    final BriviroActivity activity;
    final View view;
    
    public ViewSetupRunnable(BriviroActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    
    @Override
    public void run() {
        final InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every non-null registered field gets a fresh listener, replacing any listener set by an
        // earlier run.
        for (final EditText et : (ArrayList<EditText>) activity.editTexts) {
            if (et != null) {
                System.out.println("editText" + et);
                imm.isActive();
                et.setOnFocusChangeListener(new SoftKeyboardFocusListener(this));
            }
        }
        
        // The first view goes into the frame layout; later views replace the linear layout's content.
        if (activity.firstSetContentView) {
            activity.frameLayout.addView(view);
        } else {
            activity.linearLayout.removeAllViews();
            // A view already in the frame layout (the canvases' surface view, a GLBriviroView too)
            // stays there, and the emptied linear layout shows it.
            if (view.getParent() == activity.frameLayout) {
                System.out.println("view instanceof GLBriviroView");
            } else {
                // Full width with content height, so stacked views keep their natural height.
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                activity.linearLayout.addView(view);
            }
        }
        // Records the view that is now shown, before command buttons are added.
        activity.currentView = view;
        System.out.println("aaa");
        activity.addCommandButton();
        System.out.println("bbb");
        FeatureManager.onEvent(3,
                activity.frameLayout);
        // firstSetContentView is cleared only at the end, so both first-call branches see the same
        // value.
        if (activity.firstSetContentView) {
            activity.setContentView(activity.frameLayout);
            // Added after the frame layout so the linear layout sits on top of it at full size.
            activity.addContentView(activity.linearLayout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            activity.firstSetContentView = false;
        }
        
        FeatureManager.onEvent(2,
                activity.frameLayout);
        // Focus is requested only after the view is attached to the window.
        view.requestFocus();
    }
    
}
