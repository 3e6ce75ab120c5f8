/*
 * Renders the emulated device's graphics with OpenGL ES. onSurfaceCreated sets fixed 2D state.
 * onSurfaceChanged sets the viewport and a top-left-origin projection and then sets haveInit. Only
 * after that does onDrawFrame draw, advance the device loop and pace frames. All shared state is
 * static, so the most recently constructed renderer decides which view gets its flags updated.
 */
package org.briviro.core;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.lcdui.Graphics;

import org.briviro.plugin.vd.DefaultVirtualDevice;

import unnamed.GLGraphics;

/**
 * GL renderer for GLBriviroView. Its state is static, so only one renderer is active at a time.
 */
public class MyRenderer  implements GLSurfaceView.Renderer{
	public static GL10 gl10 = null;
	
	public static boolean haveInit = false; 

	public static GLBriviroView view = null;
	public static boolean onPause  = false;

	public static boolean isOnPause() {
		return onPause;
	}

	public MyRenderer(GLBriviroView view) {
		super();
		MyRenderer.view = view;
	
	}
	public static void onPause(){
		System.out.println("pause()");
	
			onPause  = true;
		 
    }
	
	public static void onResume(){
		onPause   = false;
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		// Frames requested before onSurfaceChanged has run draw nothing.
		if(haveInit){
			view.finishRepaint = false;
			
			final long startTime = System.currentTimeMillis();
			((GLGraphics)DeviceManager.device.getGraphics()).draw(gl);
			DeviceManager.device.updateLoop();
			view.finishRepaint = true;
			
			GLGraphics.finishFrame();
		
			 // A frame that finishes early yields until TICK_DELAY milliseconds have passed since
			 // startTime; a slower frame is not held.
			 while(System.currentTimeMillis() - startTime < BriviroActivity.TICK_DELAY) { 
				 try { 
					 Thread.yield(); 
				 } catch (final Exception e) { 
					 
				 } 
			 } 
			if(isOnPause())	 Thread.yield();
		} 
	}

	public double sw = 0, sh = 0;
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		System.out.println("onSurfaceChanged");
		// The viewport is the screen area DefaultVirtualDevice chose, not the width and height
		// passed in.
		gl.glViewport(DefaultVirtualDevice.screenX, DefaultVirtualDevice.screenY, DefaultVirtualDevice.deviceNeedWidth, DefaultVirtualDevice.deviceNeedHeight);
		
		    gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			System.out.println("width=" + width +" height=" + height + " DeviceManager.device.getWidth()=" + DeviceManager.device.getWidth());
			// Bottom is the device height and top is 0, so y grows downward. For a device 240 wide
			// and 320 high, (0, 0) lands at the viewport's top-left and (240, 320) at its
			// bottom-right.
			GLU.gluOrtho2D(gl, 0, DeviceManager.device.getWidth(), DeviceManager.device.getHeight(),0.0f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		
		
		haveInit = true;
		Graphics g = DeviceManager.device.getGraphics();
		if(g instanceof GLGraphics) ((GLGraphics)g).draw(gl);
	}

	public static    EGLConfig econfig = null ;
	@Override
	public void onSurfaceCreated(GL10 gl,EGLConfig config) {
		System.out.println("onSurfaceCreated");
		System.out.println(  "econfig == config " + (econfig == config));
		// Only the first config seen is kept; later surfaces just print whether theirs is the same
		// object.
		if(econfig == null)
			econfig = config;
		gl10 = gl;
		gl.glDisable(GL10.GL_DITHER); //不使用抖动
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_FASTEST); //针对透视进行更正

		gl.glEnable(GL10.GL_BLEND); //启用混色
		// Source color is added unscaled and the destination is scaled by one minus source alpha,
		// which suits colors already multiplied by their alpha.
		gl.glBlendFunc (GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDisable(GL10.GL_LIGHTING); //禁用光照
		gl.glDisable(GL10.GL_DEPTH_TEST); //关闭深度测试
		gl.glDepthMask(	false);
        
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glTexEnvf ( GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,GL10.GL_REPLACE);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glCullFace(GL10.GL_FRONT);
		
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		view.surfaceCreated = true;
	}

}
