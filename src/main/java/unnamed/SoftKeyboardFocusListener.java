/*
 * Shows the soft keyboard when a field gains focus and hides it when focus leaves.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SoftKeyboardFocusListener implements View.OnFocusChangeListener {
    final ViewSetupRunnable parent;
    
    SoftKeyboardFocusListener(ViewSetupRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The InputMethodManager comes from the parent's activity.
        final InputMethodManager imm2 = (InputMethodManager) this.parent.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        
        if (hasFocus) {
            imm2.toggleSoftInput(0, 2);
        } else {
            // Uses the losing view's window token to hide the keyboard for that window.
            imm2.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        
    }
}
