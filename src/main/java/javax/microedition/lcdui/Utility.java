/*
 * Sets a ListView's layout height to the summed measured heights of all its adapter's item views,
 * plus the dividers between them, so that every row fits in the view at once.
 */
package javax.microedition.lcdui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility{

	public static void setListViewHeightBasedOnChildren(ListView listView) { 
		if(listView != null) 
		{
			ListAdapter listAdapter = listView.getAdapter(); 
			if (listAdapter == null) {
				return; 
			}
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) 
			{ 
				View listItem = listAdapter.getView(i, null, listView);
				if(listItem != null) {
					// Both specs are 0, which means unspecified, so each row reports its natural
					// size.
					listItem.measure(0, 0); 
					totalHeight += listItem.getMeasuredHeight();
				}else {
					// fallback height when the adapter returns no view
					totalHeight += 42;
				} 
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams(); 
			// Dividers sit only between rows: three rows of 50 with divider 2 give 150 + 2*2 =
			// 154.
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)); 
			listView.setLayoutParams(params); 
		}

	}

}
