/*
 * Builds a vertical white LinearLayout whose first child is a TextView of the title, and
 * subclasses append their own views below it through layout. context() gives the running activity,
 * which every view in this package is created with, so the activity must exist before any screen
 * or item is made.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.briviro.core.BriviroActivity;

/**
 * A displayable made of Android views: its title, then what the screen holds, on a white ground
 * that hides the canvas left beneath it.
 */
public abstract class Screen extends Displayable {

	/**
	 * The screen's views, from the top down; the title is the first.
	 */
	final LinearLayout layout;

	Screen(String title) {
		Context context = context();
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		TextView titleView = new TextView(context);
		titleView.setText(title);
		layout.addView(titleView);
	}

	public View getView() {
		return layout;
	}

	/**
	 * The activity that the screens' views belong to.
	 */
	static Context context() {
		return BriviroActivity.getBriviro();
	}
}
