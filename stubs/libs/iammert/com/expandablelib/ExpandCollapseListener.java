/*
 * Stand-in for ExpandableLayout's ExpandCollapseListener (iammert.com.expandablelib): holder of
 * the listeners told when a section is expanded or collapsed (index of the section, its parent
 * item and the parent row view).
 */
package iammert.com.expandablelib;

import android.view.View;

public interface ExpandCollapseListener {

    interface ExpandListener<P> {
        void onExpanded(int index, P parent, View view);
    }

    interface CollapseListener<P> {
        void onCollapsed(int index, P parent, View view);
    }
}
