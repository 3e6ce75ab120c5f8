/*
 * Dialog listener that maps the clicked item to a MIDlet name and launches it when the manager is
 * set to auto-launch.
 */
package unnamed;

import android.content.DialogInterface;

import org.briviro.core.JavaApplicationManager;

/**
 * 待启动的MIDlet选择监听器
 * <p>此监听器用于当程序中有多个MIDlet时，供用户选择待启动MIDlet。</p>
 */
public class MidletSelectListener implements DialogInterface.OnClickListener{
    final JavaApplicationManager manager;
    final String[] midletNames;
    public MidletSelectListener(JavaApplicationManager manager, String[] midletNames){
        this.manager = manager;
        this.midletNames = midletNames;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must index midletNames in the dialog's item order; the looked-up value in
        // manager.midlets becomes the launch target.
        manager.targetLaunchMIDletName = (String) manager.midlets.get(midletNames[which]);
        if(manager.isAutoLaunch()) manager.launchMIDlet(manager.targetLaunchMIDletName);
    }
}
