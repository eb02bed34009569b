/*
 * Builds its tabs in code instead of from a layout. setTabData clears everything and creates, for
 * each entity, a vertical tab holding a FrameLayout (icon plus dot) and a title, adding their
 * views to icons, msgDots and titles at the tab's index. updateTabSelection then walks the
 * children, swaps each icon between its selected and unselected image and sets the tab's selected
 * state, which drives the title colour. Clicks go through onTabClick, which updates currentTab
 * before telling the listener.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Bottom tab bar of the main screen: one tab per TabEntity, each an icon over a title, with a red
 * message dot in the icon's corner. The selected tab shows its selected icon and the selected text
 * colour (android:textColor, a colour or a selector with state_selected). A tap on another tab
 * selects it and calls onTabSelect; a tap on the selected tab calls onTabReselect. setCurrentTab
 * only moves the selection.
 */
public class MyCommonTabLayout extends LinearLayout {
    private static final int DEFAULT_SELECTED = 0xFFD11A2D;
    private static final int DEFAULT_UNSELECTED = 0xFF999999;

    /**
     * tabEntities and the three view lists below are parallel: index i of each belongs to child i,
     * and setTabData rebuilds them together.
     */
    private final ArrayList<TabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<ImageView> icons = new ArrayList<>();
    private final ArrayList<View> msgDots = new ArrayList<>();
    private final ArrayList<TextView> titles = new ArrayList<>();
    private final ColorStateList textColors;
    private OnTabSelectListener listener;
    /**
     * Not checked against the tab count; an index with no tab leaves every tab unselected.
     */
    private int currentTab;
    private float tabWidthDp;
    /**
     * Kept so tabs built by later setTabData calls follow the last setTabTxtVisOrGone.
     */
    private boolean textVisible = true;

    public MyCommonTabLayout(Context context) {
        this(context, null);
    }

    public MyCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        ColorStateList colors = a.getColorStateList(0);
        a.recycle();
        if (colors == null) {
            // The selected state set comes first because a ColorStateList takes the first matching
            // set; the empty set matches everything else.
            colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{DEFAULT_SELECTED, DEFAULT_UNSELECTED});
        }
        textColors = colors;
    }

    /** Builds one tab per entity; the selection stays at the current index. */
    public void setTabData(ArrayList<TabEntity> entities) {
        tabEntities.clear();
        tabEntities.addAll(entities);
        removeAllViews();
        icons.clear();
        msgDots.clear();
        titles.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            addView(createTab(i, tabEntities.get(i)));
        }
        // The selection keeps its old index, so after a shorter list it may point past the last
        // tab.
        updateTabSelection();
    }

    /** Width of every tab in dp; 0 or less shares the bar's width equally. */
    public void setTabWidth(float dp) {
        this.tabWidthDp = dp;
        for (int i = 0; i < getChildCount(); i++) {
            // Tabs already built get fresh params; later tabs pick up the width in createTab.
            getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /** Shows (true) or removes (false) the titles under the icons. */
    public void setTabTxtVisOrGone(boolean visible) {
        this.textVisible = visible;
        for (TextView title : titles) {
            title.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Hides the message dot of the tab; an index out of range is ignored. */
    public void hideMsg(int position) {
        if (position < 0 || position >= msgDots.size()) {
            return;
        }
        msgDots.get(position).setVisibility(GONE);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private LayoutParams tabLayoutParams() {
        if (tabWidthDp > 0) {
            // Example: 60 dp at density 3 gives 180 px per tab.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabWidthDp, getResources().getDisplayMetrics());
            return new LayoutParams(px, LayoutParams.MATCH_PARENT);
        }
        // Width 0 with weight 1 splits the bar's width evenly between all tabs.
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
    }

    private View createTab(int position, TabEntity entity) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setLayoutParams(tabLayoutParams());

        FrameLayout iconBox = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icons.add(icon);
        // At density 2 the icon is 48 px and the dot 16 px.
        int iconSize = (int) (24 * density);
        iconBox.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize));
        View dot = new View(context);
        msgDots.add(dot);
        GradientDrawable dotShape = new GradientDrawable();
        dotShape.setShape(GradientDrawable.OVAL);
        dotShape.setColor(0xFFFF3B30);
        dot.setBackground(dotShape);
        dot.setVisibility(GONE);
        int dotSize = (int) (8 * density);
        iconBox.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        // The box is half a dot wider than the icon, with the icon at its start and the dot at its
        // top end, so at density 2 the dot spans x 40 to 56.
        tab.addView(iconBox, new LayoutParams(iconSize + dotSize / 2, iconSize));

        TextView title = new TextView(context);
        titles.add(title);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // A ColorStateList, so the colour follows the selected state that updateTabSelection sets
        // on the parent tab and ViewGroup passes down to its children.
        title.setTextColor(textColors);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(textVisible ? VISIBLE : GONE);
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tab.setOnClickListener(v -> onTabClick(position));
        return tab;
    }

    private void onTabClick(int position) {
        if (currentTab != position) {
            // currentTab changes before onTabSelect, so the listener already sees the new tab from
            // getCurrentTab.
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == currentTab;
            // Child count and list sizes agree because setTabData builds them in the same loop.
            TabEntity entity = tabEntities.get(i);
            icons.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            tab.setSelected(selected);
        }
    }

    /** One bottom tab: its title and its icons for the selected and unselected states. */
    public interface TabEntity {
        String getTabTitle();

        int getTabSelectedIcon();

        int getTabUnselectedIcon();
    }
}
