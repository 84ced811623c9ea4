/*
 * Checks that ThemeOverlayWrapper.wrapContext wraps a context in a ContextThemeWrapper carrying
 * the theme named by the materialThemeOverlay attribute, does not wrap again a context it already
 * wrapped, and returns the input unchanged when the attribute set names no overlay.
 */
package themeoverlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.tron.tronprowallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayWrapperTest {

  @Test
  public void wrapsOnceWithTheMaterialThemeOverlay() {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TronProWallet);
    AttributeSet overlay = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();

    Context wrapped = ThemeOverlayWrapper.wrapContext(context, overlay, 0, 0);
    assertTrue(wrapped instanceof ContextThemeWrapper);
    assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());

    // Passing the already wrapped context back must return it as is rather than nest a second
    // wrapper.
    assertSame(wrapped, ThemeOverlayWrapper.wrapContext(wrapped, overlay, 0, 0));
    assertSame(context, ThemeOverlayWrapper.wrapContext(context, Robolectric.buildAttributeSet().build(), 0, 0));
  }
}
