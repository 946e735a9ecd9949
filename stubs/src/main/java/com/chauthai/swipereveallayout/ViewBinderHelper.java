// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout): remembers each row's open or
// closed state by the caller's key, so recycled rows show the state of the item they now hold.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, Boolean> openStates = new HashMap<>();

    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        swipeLayout.setStateListener(null);
        Boolean open = openStates.get(id);
        swipeLayout.setOpen(open != null && open, false);
        swipeLayout.setStateListener(new SwipeRevealLayout.OnStateChange() {
            @Override
            public void onChanged(boolean isOpen) {
                openStates.put(id, isOpen);
            }
        });
    }
}
