/*
 * Stand-in for ExpandableLayout's Section (iammert.com.expandablelib): one expandable group, a
 * parent item with its child items and whether it is expanded.
 */
package iammert.com.expandablelib;

import java.util.ArrayList;
import java.util.List;

public class Section<P, C> {
    public boolean expanded;
    public P parent;
    public List<C> children = new ArrayList<>();
}
