/*
 * Fills a paint with a shader that the subclass builds in createShader. The shader is rebuilt only
 * when the size passed to applyTo differs from cachedSize, and an empty size clears both
 * cachedSize and the shader. applyTo then sets the paint's color to ColorDefaults.defaultColor,
 * its shader, and its alpha, each only when the paint's current value differs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderBrush extends FrameUpdater {
  // 9205357640488583168L marks that no size is cached
  public long cachedSize = 9205357640488583168L;
  public ShaderCache shader;

  public abstract Shader createShader(long j);

  @Override
  public final void applyTo(float alpha, long state, PaintState paintState) {
    Paint paint = paintState.paint;
    ShaderCache shaderCache = this.shader;
    Shader shader = null;
    if (shaderCache == null || !SizeUtils.sizeEquals(this.cachedSize, state)) {
      if (SizeUtils.isEmpty(state)) {
        this.shader = null;
        this.cachedSize = 9205357640488583168L;
        shaderCache = null;
      } else {
        shaderCache = this.shader;
        if (shaderCache == null) {
          shaderCache = new ShaderCache((byte) 8);
          this.shader = shaderCache;
        }
        // The existing ShaderCache object is reused; only its value is replaced for the new size.
        shaderCache.value = createShader(state);
        this.shader = shaderCache;
        this.cachedSize = state;
      }
    }
    long paintColor = PaintColors.INSTANCE.colorOf(paint);
    long color = ColorDefaults.defaultColor;
    if (!ColorEquality.equal(paintColor, color)) {
      paintState.setColor(color);
    }
    if (!KotlinHelpers.areEqual(paintState.shader, shaderCache != null ? (Shader) shaderCache.value : null)) {
      paintState.setShader(shaderCache != null ? (Shader) shaderCache.value : shader);
    }
    if (paint.getAlpha() / 255.0f == alpha) {
      return;
    }
    paintState.setAlpha(alpha);
  }
}
