/*
 * Owns one EGL display, config and context. setup gets and initializes the default display, tries
 * a GLES3 context when FLAG_TRY_GLES3 is set, falls back to GLES2, and logs the client version it
 * got. release unbinds and destroys the context, terminates the display and resets all three
 * fields. finalize calls release if the display is still set. Surface classes read display,
 * eglConfig and context directly, so setup must run before any surface is created. Companion
 * helpers turn EGL errors into RuntimeException.
 */
package com.bribetra.video.studio.gles.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.util.Log

public class EglCore(
  val sharedContext: EGLContext = EGL14.EGL_NO_CONTEXT,
  /**
  * values can be defined as
  *
  * FLAG_TRY_GLES3
  * FLAG_RECORDABLE
  */
  val flags: Int = 0
) {
  /**
   * Assigned only together with context in setup; it is null before setup and after release.
   */
  internal var eglConfig: EGLConfig? = null;
  /**
   * EGL_NO_DISPLAY means not set up or already released. setup, release, finalize and the
   * surfaces' makeCurrent all test this value.
   */
  internal var display: EGLDisplay = EGL14.EGL_NO_DISPLAY;
  internal var context: EGLContext = EGL14.EGL_NO_CONTEXT;
  /**
   * Runs when the garbage collector reaches an instance whose display is still set. It logs a
   * warning and calls release. Any exception is printed and then rethrown through fail.
   */
  public fun finalize() {
    try {
      if (this.display != EGL14.EGL_NO_DISPLAY) {
        Log.w("EglCore", "WARNING: EglCore was not explicitly released -- state may be leaked");
        release();
      }
    } catch (e: Exception) {
      e.printStackTrace();
      fail("Error while finalized by GC");
    }
  }

  /**
   * Asks for 8 bits per RGBA channel and an ES2 or ES3 renderable type. eglChooseConfig may return
   * at most one config. The result is null when the call fails, and also when nothing matches,
   * because configs starts out filled with nulls.
   */
  private fun chooseConfig(forced_egl: Int, version: Int): EGLConfig? {
    val attrList: IntArray = intArrayOf(
      EGL14.EGL_RED_SIZE,      8,
      EGL14.EGL_GREEN_SIZE,    8,
      EGL14.EGL_BLUE_SIZE,     8,
      EGL14.EGL_ALPHA_SIZE,    8,
      EGL14.EGL_RENDERABLE_TYPE, if (version >= 3) EGLExt.EGL_OPENGL_ES3_BIT_KHR else EGL14.EGL_OPENGL_ES2_BIT,
      EGL14.EGL_NONE, 0,      // placeholder for recordable [@-params]
      EGL14.EGL_NONE
    );
    // The list ends with a spare EGL_NONE,0 pair followed by the final EGL_NONE. With 13 entries,
    // FLAG_RECORDABLE overwrites indices 10 and 11 with EGL_RECORDABLE_ANDROID,1. Without the
    // flag, EGL stops reading at index 10.
    if ((forced_egl and FLAG_RECORDABLE) != 0) {
      attrList[attrList.size - 3] = EGL_RECORDABLE_ANDROID;
      attrList[attrList.size - 2] = 1;
    }
    
    // Only one slot, so the first matching config, if any, is the one used.
    val configs: Array<EGLConfig?> = arrayOfNulls<EGLConfig>(1);
    val numConfig: IntArray = IntArray(1);
    if (
      !EGL14.eglChooseConfig(
        this.display,
        attrList,
        0,
        configs, 0, configs.size,
        numConfig, 0
      )
    ) {
      Log.w("EglCore", "unable to find RGB8888 / " + version + " EGLConfig");
      return null;
    }
    return configs[0];
  }

  /**
   * Unbinds surfaces and context from the calling thread before destroying the context and
   * terminating the display. A second call skips the EGL calls because display is already
   * EGL_NO_DISPLAY, but the fields are reset either way.
   */
  public fun release() {
    if (this.display != EGL14.EGL_NO_DISPLAY) {
      EGL14.eglMakeCurrent(
        this.display,
        EGL14.EGL_NO_SURFACE,
        EGL14.EGL_NO_SURFACE,
        EGL14.EGL_NO_CONTEXT
      );
      EGL14.eglDestroyContext(this.display, this.context);
      EGL14.eglReleaseThread();
      EGL14.eglTerminate(this.display);
    }
    this.display = EGL14.EGL_NO_DISPLAY;
    this.context = EGL14.EGL_NO_CONTEXT;
    this.eglConfig = null;
  }

  /**
   * Throws if called again without an intervening release; every failure path throws through fail.
   */
  public fun setup() {
    if (this.display != EGL14.EGL_NO_DISPLAY)
      fail("EGL display already setup!");
    this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    if (this.display == EGL14.EGL_NO_DISPLAY)
      fail("unable to get EGL14 display");

    val version: IntArray = IntArray(2);
    // Writes the major version into version[0] and the minor version into version[1].
    if (!EGL14.eglInitialize(this.display, version, 0, version, 1)) {
      // Reset before failing so that a later setup call is not rejected as already set up.
      this.display = EGL14.EGL_NO_DISPLAY;
      fail("unable to initialize EGL14");
    }

    // Try to get a GL_ES_3 context
    if ((this.flags and FLAG_TRY_GLES3) != 0) {
      val config: EGLConfig? = chooseConfig(flags, 3);
      if (config != null) {
        val contextAttrs: IntArray = intArrayOf(
          EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
          EGL14.EGL_NONE
        );
        val localCtx: EGLContext = EGL14.eglCreateContext(
          this.display,
          config,
          this.sharedContext,
          contextAttrs,
          0
        );
        // Failure is detected through eglGetError. On failure, context stays EGL_NO_CONTEXT and
        // the GLES2 fallback below runs.
        if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
          this.eglConfig = config;
          this.context = localCtx;
        }
      }
    }

    // Fallback to GL_ES_2
    if (this.context == EGL14.EGL_NO_CONTEXT) {
      // Reached when GLES3 was not requested, found no config, or failed to create a context.
      val config = chooseConfig(this.flags, 2);
      if (config == null)
        fail("Unable to find a suitable EGLConfig");
      val attrs = intArrayOf(
        EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
        EGL14.EGL_NONE
      );
      // checkEglCall throws with the EGL error code if creation fails, so context is valid past
      // this point.
      val context = checkEglCall<EGLContext>("", {
        EGL14.eglCreateContext(
          this.display,
          config,
          this.sharedContext,
          attrs,
          0
        )
      });
      this.eglConfig = config;
      this.context = context;
    }

    // Query the client version of the created context
    val values: IntArray = IntArray(1);
    // Reads back the client version actually granted, which shows whether the GLES3 path or the
    // GLES2 fallback succeeded.
    EGL14.eglQueryContext(
      this.display,
      this.context,
      EGL14.EGL_CONTEXT_CLIENT_VERSION,
      values,
      0
    );
    Log.d(
      "EglCore",
      "EGLContext created, client version: ${values[0]}"
    );

    // setup never calls eglMakeCurrent, so these values show whatever the calling thread already
    // had current, not necessarily the new context.
    var dsp = EGL14.eglGetCurrentDisplay();
    var ctx = EGL14.eglGetCurrentContext();
    var surf = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
    Log.i("EglCore", "Current EGL (Setup completed): display=$dsp, context=$ctx, surface=$surf");

  }

  public companion object {
    /**
     * Bit flags for the flags parameter that may be combined; FLAG_RECORDABLE or FLAG_TRY_GLES3
     * gives 0x03.
     */
    const val FLAG_RECORDABLE: Int = 0x01;
    const val FLAG_TRY_GLES3: Int = 0x02;

    /**
     * Runs block, then reads eglGetError. It returns the result on EGL_SUCCESS and otherwise
     * throws with lagMsg and the error in hex, so error 12289 appears as 0x3001.
     */
    fun <T> checkEglCall(lagMsg: String, block: () -> T): T {
      val result: T = block();
      val error = EGL14.eglGetError();
      if (error == EGL14.EGL_SUCCESS)
        return result;
      throw RuntimeException("$lagMsg: EGL error 0x${error.toString(16)}");
    }

    /**
     * The Nothing return type marks later code as unreachable. After "if (config == null)
     * fail(...)" in setup, config is therefore smart-cast to non-null.
     */
    fun fail(message: String): Nothing {
      throw RuntimeException("EglCore: $message");
    }
  }
}
