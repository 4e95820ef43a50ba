package com.ts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ts.R;

import java.util.ArrayList;
import java.util.List;

import iammert.com.expandablelib.ExpandCollapseListener;
import iammert.com.expandablelib.Section;

/**
 * Vertical list of expandable sections. Each section shows one parent row (app:parentLayout) and,
 * while expanded, one row per child (app:childLayout) under it. Tapping a parent row toggles its
 * section: expanding renders the children afresh through the Renderer and calls the expand
 * listener, collapsing removes the child rows and calls the collapse listener; both get the parent
 * row view. The renderer, listeners and row layouts must be set before sections are added.
 */
public class NewExpandableLayout extends LinearLayout {

    public interface Renderer<P, C> {
        void renderParent(View view, P model, boolean isExpanded, int parentPosition);

        void renderChild(View view, C model, int parentPosition, int childPosition);
    }

    private final int parentLayout;
    private final int childLayout;
    private final LayoutInflater inflater;
    private Renderer renderer;
    private ExpandCollapseListener.ExpandListener expandListener;
    private ExpandCollapseListener.CollapseListener collapseListener;
    private final List<Section> sections = new ArrayList<>();
    // Views of sections.get(i): index i holds its parent row and its child container.
    private final List<View> parentViews = new ArrayList<>();
    private final List<LinearLayout> childContainers = new ArrayList<>();

    public NewExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewExpandableLayout);
        parentLayout = a.getResourceId(R.styleable.NewExpandableLayout_parentLayout, 0);
        childLayout = a.getResourceId(R.styleable.NewExpandableLayout_childLayout, 0);
        a.recycle();
    }

    public <P, C> void setRenderer(Renderer<P, C> renderer) {
        this.renderer = renderer;
    }

    public <P> void setExpandListener(ExpandCollapseListener.ExpandListener<P> expandListener) {
        this.expandListener = expandListener;
    }

    public <P> void setCollapseListener(ExpandCollapseListener.CollapseListener<P> collapseListener) {
        this.collapseListener = collapseListener;
    }

    /** The live list of sections, in display order. */
    public List<Section> getSections() {
        return sections;
    }

    @SuppressWarnings("unchecked")
    public <P, C> void addSection(final Section<P, C> section) {
        int index = sections.size();
        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(VERTICAL);
        View parentView = inflater.inflate(parentLayout, wrapper, false);
        wrapper.addView(parentView);
        LinearLayout childContainer = new LinearLayout(getContext());
        childContainer.setOrientation(VERTICAL);
        wrapper.addView(childContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        sections.add(section);
        parentViews.add(parentView);
        childContainers.add(childContainer);

        if (renderer != null) {
            renderer.renderParent(parentView, section.parent, section.expanded, index);
        }
        if (section.expanded) {
            renderChildren(index);
        }
        parentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = sections.indexOf(section);
                if (position >= 0) {
                    toggle(position);
                }
            }
        });
    }

    /** Removes every section and its rows. */
    public void clearSection() {
        sections.clear();
        parentViews.clear();
        childContainers.clear();
        removeAllViews();
    }

    /**
     * Renders the parent row of section position again from its current parent item. A position
     * outside the list (e.g. -1 for "no row remembered") changes nothing.
     */
    @SuppressWarnings("unchecked")
    public void notifyParentChanged(int position) {
        if (position < 0 || position >= sections.size() || renderer == null) {
            return;
        }
        Section section = sections.get(position);
        renderer.renderParent(parentViews.get(position), section.parent, section.expanded, position);
    }

    /**
     * Replaces the parent item of section position (children that were the old parent object
     * itself are replaced too) and renders the section again.
     */
    @SuppressWarnings("unchecked")
    public <P> void notifyParentChanged(int position, P parent) {
        if (position < 0 || position >= sections.size()) {
            return;
        }
        Section section = sections.get(position);
        Object old = section.parent;
        section.parent = parent;
        for (int i = 0; i < section.children.size(); i++) {
            if (old != null && section.children.get(i) == old) {
                section.children.set(i, parent);
            }
        }
        notifyParentChanged(position);
        if (section.expanded) {
            renderChildren(position);
        }
    }

    @SuppressWarnings("unchecked")
    private void toggle(int position) {
        Section section = sections.get(position);
        View parentView = parentViews.get(position);
        if (section.expanded) {
            section.expanded = false;
            childContainers.get(position).removeAllViews();
            if (collapseListener != null) {
                collapseListener.onCollapsed(position, section.parent, parentView);
            }
        } else {
            section.expanded = true;
            renderChildren(position);
            if (expandListener != null) {
                expandListener.onExpanded(position, section.parent, parentView);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void renderChildren(int position) {
        Section section = sections.get(position);
        LinearLayout container = childContainers.get(position);
        container.removeAllViews();
        for (int i = 0; i < section.children.size(); i++) {
            View childView = inflater.inflate(childLayout, container, false);
            container.addView(childView);
            if (renderer != null) {
                renderer.renderChild(childView, section.children.get(i), position, i);
            }
        }
    }
}
