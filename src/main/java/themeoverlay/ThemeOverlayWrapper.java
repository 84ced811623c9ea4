/*
 * Wraps a view's context in the overlay named by its materialThemeOverlay attribute, then
 * reapplies any android:theme or app theme set on the same view so that theme wins over the
 * overlay. Returns the original context when no overlay is set or the context already carries it.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.tron.tronprowallet.R;

public class ThemeOverlayWrapper {
    public final static int[] themeAttrs = new int[]{
            android.R.attr.theme,
            R.attr.theme};
    public final static int[] materialOverlayAttrs = new int[]{
            R.attr.materialThemeOverlay
    };

    public static Context wrapContext
            (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
        // 0 means the attribute is unset in attrs, defStyleAttr and defStyleRes.
        final int themeId = a.getResourceId(0, 0);
        a.recycle();
        // Skipping a ContextThemeWrapper that already carries this id stops the overlay being stacked twice.
        final boolean wrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeId;

        if (themeId != 0 && !wrapped) {
            final Context themedContext = new ContextThemeWrapper(context, themeId);
            // Now check to see if the context has provided an overlay
            final TypedArray a2 = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeId2 = a2.getResourceId(0, 0);
            // android:theme at index 0 takes precedence; the app theme attribute at index 1 is
            // read only when it is absent.
            if (themeId2 == 0) {
                themeId2 = a2.getResourceId(1, 0);
            }
            a2.recycle();

            if (themeId2 != 0) {
                // force=true lets these values replace those the overlay set.
                themedContext.getTheme().applyStyle(themeId2, true);
            }
            return themedContext;
        }
        return context;
    }
}
