/*
 * Allocates direct buffers in native byte order; the float and int helpers size them at four bytes
 * per element and return typed views.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class NioBuffers {

	public static ByteBuffer allocateNativeBuffer(int size) {
		ByteBuffer buff = ByteBuffer.allocateDirect(size);
		// A new byte buffer starts big-endian, so this call is needed to get the platform's native
		// byte order.
		buff.order(ByteOrder.nativeOrder());
		return buff;
	}
	
	public static FloatBuffer allocateFloatBuffer(int length){
		// For example, a length of 10 allocates 40 bytes, giving a view of 10 floats.
		return allocateNativeBuffer(length * 4).asFloatBuffer();
	}
	
	public static IntBuffer allocateIntBuffer(int length){
		return allocateNativeBuffer(length * 4).asIntBuffer();
	}

}
