// Stand-in for Broccoli (me.samlss.broccoli): loading skeletons. show() draws each placeholder
// picture over its whole view (in the view's overlay, sized with the view); removeAllPlaceholders()
// takes them away again.
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Broccoli {
    private final List<PlaceholderParameter> parameters = new ArrayList<>();
    private final List<Shown> shown = new ArrayList<>();

    public Broccoli addPlaceholders(PlaceholderParameter... placeholderParameters) {
        if (placeholderParameters != null) parameters.addAll(Arrays.asList(placeholderParameters));
        return this;
    }

    public void show() {
        for (PlaceholderParameter p : parameters) {
            if (p == null || p.view == null || p.drawable == null || isShown(p)) continue;
            shown.add(new Shown(p));
        }
    }

    public void removeAllPlaceholders() {
        for (Shown s : shown) s.remove();
        shown.clear();
        parameters.clear();
    }

    private boolean isShown(PlaceholderParameter p) {
        for (Shown s : shown) if (s.parameter == p) return true;
        return false;
    }

    /** A placeholder on screen: the drawable in the view's overlay, kept at the view's size. */
    private static class Shown implements View.OnLayoutChangeListener {
        final PlaceholderParameter parameter;

        Shown(PlaceholderParameter parameter) {
            this.parameter = parameter;
            View view = parameter.view;
            Drawable drawable = parameter.drawable;
            drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
            // The picture is added to the view's overlay and drawn over its content, while
            // Broccoli itself sets it as the view's background and restores the old background on
            // removal.
            view.getOverlay().add(drawable);
            view.addOnLayoutChangeListener(this);
            view.invalidate();
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            parameter.drawable.setBounds(0, 0, right - left, bottom - top);
            v.invalidate();
        }

        void remove() {
            parameter.view.removeOnLayoutChangeListener(this);
            parameter.view.getOverlay().remove(parameter.drawable);
            parameter.view.invalidate();
        }
    }
}
