/*
 * Installs the platform service into the Robolectric application and binds to it by component
 * name. The connection callback stores the SDKServiceInterface proxy in a one-element array. The
 * looper idle right after bindService delivers that connection, so service[0] is set before it is
 * first used. The test then registers a printing callback, logs in with an app info, and pays for
 * an order with a role through the same proxy. main prints failures and exits 0 or 1.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.android.sdol.lenovo.AppTestRunner;
import com.dorrerel.padasf.PlatformService;
import com.dorrerel.padasf.sdk.aidl.ICallBackInterface;
import com.dorrerel.padasf.sdk.aidl.SDKServiceInterface;
import com.dorrerel.padasf.sdk.entry.PadaAppInfo;
import com.dorrerel.padasf.sdk.entry.PadaOrderInfo;
import com.dorrerel.padasf.sdk.entry.PadaSDKRoleInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;

/**
 * README's example of com.dorrerel: binds SDKServiceInterface, the stand-in platform service
 * (stubs/com/dorrerel/padasf/PlatformService.java), and logs in and pays through it.
 * mvn -q test-compile exec:java -Dexec.mainClass=examples.SdkExample
 */
public class SdkExample {

    @RunWith(AppTestRunner.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // install comes before bindService so that the component named by PlatformService.NAME
            // can be found when the bind resolves it.
            PlatformService.install(context);
            // A one-element array lets the anonymous ServiceConnection hand the proxy back to the
            // test method.
            final SDKServiceInterface[] service = new SDKServiceInterface[1];
            context.bindService(new Intent().setComponent(PlatformService.NAME), new ServiceConnection() {
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    // asInterface wraps the raw binder in the typed interface that the rest of the
                    // test calls.
                    service[0] = SDKServiceInterface.Stub.asInterface(binder);
                }

                // Nothing to undo here, because the test never unbinds.
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
            // Robolectric delivers onServiceConnected through the main looper. Without this idle,
            // service[0] would still be null at the next call.
            shadowOf(Looper.getMainLooper()).idle();

            // Registered before login and pay, so that the outcomes of both reach these print
            // handlers.
            service[0].registerCallBack(new ICallBackInterface.Stub() {
                public void onPadaLoginSuccess() {
                    System.out.println("signed in");
                }

                public void onPadaLoginFail(int errorCode) {
                    System.out.println("not signed in: " + errorCode);
                }

                public void onPadaPaySuccess(PadaOrderInfo orderInfo) {
                    System.out.println("paid: " + orderInfo.orderId);
                }

                public void onPadaPayFail(int errorCode) {
                    System.out.println("not paid: " + errorCode);
                }
            });
            // The same app info is used for login and for pay.
            PadaAppInfo app = new PadaAppInfo();
            app.appId = "example-app";
            app.appKey = "example-key";
            service[0].login(app);
            PadaOrderInfo order = new PadaOrderInfo();
            order.orderId = "order-1";
            order.productName = "60 diamonds";
            order.price = 6.0f;
            PadaSDKRoleInfo role = new PadaSDKRoleInfo();
            role.roleId = "42";
            // The test does not idle the looper after pay, so only callbacks made during these
            // calls are printed.
            service[0].pay(app, order, role);
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
