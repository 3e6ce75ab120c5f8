package gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES 1.0 renderer (the GL10 that GLSurfaceView's thread hands its
 * Renderer), which there is none of here: it draws nothing and writes down each call it gets, with
 * its arguments, as a line such as "glScissor(0, 80, 480, 640)"; a float buffer shows its first
 * eight values. glGenTextures hands out new texture names (the line shows them); other calls
 * that return a value give 0, false or null (no error).
 */
public final class LoggingGL10 implements InvocationHandler {
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class[] { GL10.class }, this);
	private final List<String> calls = new ArrayList<String>();
	private int lastName;

	public synchronized Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getDeclaringClass() == Object.class) {
			return method.getName().equals("equals") ? (Object) (proxy == args[0])
					: method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy)
					: "LoggingGL10";
		}
		// Only the int[] form of glGenTextures gets names here. The IntBuffer form, glGetIntegerv
		// and other calls that fill an array or buffer leave it untouched, where a real GL10
		// writes its results into it.
		if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				names[(Integer) args[2] + i] = ++lastName;
			}
		}
		StringBuilder line = new StringBuilder(method.getName()).append('(');
		for (int i = 0; args != null && i < args.length; i++) {
			line.append(i > 0 ? ", " : "").append(format(args[i]));
		}
		calls.add(line.append(')').toString());
		Class<?> type = method.getReturnType();
		return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
	}

	private static String format(Object arg) {
		if (arg instanceof FloatBuffer) {
			FloatBuffer b = (FloatBuffer) arg;
			float[] values = new float[Math.min(8, b.limit())];
			for (int i = 0; i < values.length; i++) {
				values[i] = b.get(i);
			}
			return Arrays.toString(values);
		}
		if (arg instanceof int[]) {
			return Arrays.toString((int[]) arg);
		}
		if (arg instanceof java.nio.Buffer) {
			return arg.getClass().getSimpleName() + "(" + ((java.nio.Buffer) arg).capacity() + ")";
		}
		return String.valueOf(arg);
	}

	/**
	 * The calls since the last take.
	 */
	public synchronized List<String> take() {
		List<String> taken = new ArrayList<String>(calls);
		calls.clear();
		return taken;
	}
}
