// Stand-in for LoadSir (com.kingja.loadsir): holds the page states a screen can show and wraps a
// view so they can replace it.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    final List<Callback> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = new ArrayList<>(builder.callbacks);
        defaultCallback = builder.defaultCallback;
    }

    /**
     * Puts {@code target} (a View that has a parent) inside a frame where the states can replace it.
     * It shows the default state, or the target itself when there is none.
     */
    public LoadService register(Object target) {
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("LoadSir registers a View that is already in a layout");
        }
        return new LoadService<>(this, (View) target);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** The state shown right after register. */
        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
