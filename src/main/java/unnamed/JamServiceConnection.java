/*
 * Publishes the bound service to the application: the binder is cast to
 * BriviroService.LocalBinder, and the service it returns is stored in the application's
 * briviroService field.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.briviro.core.BriviroApplication;
import org.briviro.core.BriviroService;

/**
 * 运行时服务连接
 * <p>Keeps the bound BriviroService in the application while it is connected.</p>
 */
public class JamServiceConnection implements ServiceConnection {
    final BriviroApplication application;

    public JamServiceConnection(BriviroApplication application) {
        this.application = application;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        application.briviroService = ((BriviroService.LocalBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared on disconnect, so readers of briviroService must expect null.
        application.briviroService = null;
    }
}
