/*
 * Combines an expandable list with a letter index bar and a short-lived hint label, all taken from
 * one layout inflated into this frame. initAttributes styles and positions the bar using XML
 * attributes or built-in defaults. setAdapterData then loads the data, expands the groups and
 * links touches on the bar to group selection. Touching a letter shows it in the hint, and
 * releasing the bar posts this view as a Runnable that hides the hint after a delay. Child and
 * group clicks are forwarded to listeners set through this class's own interfaces.
 */
package com.dortania.consumerspeed.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.bean.result.CityBeanResult;
import com.dortania.widget.indexList.adapter.WindexExpandAdapter;
import com.dortania.widget.indexList.entity.DataDao;

import java.util.ArrayList;
import java.util.List;

public class WquickIndexListView extends FrameLayout implements Runnable {
    private ExpandableListView expandableListView;
    private QuickIndexBar quickIndexBar;
    /**
     * Holds the entries that are handed to both the adapter and the index bar.
     */
    private DataDao dataDao = new DataDao();
    /**
     * Can be turned off by an XML attribute; it controls whether touches on the bar show the hint.
     */
    private boolean showHint = true;
    private OnChildClickListener childClickListener;
    private OnGroupClickListener groupClickListener;
    private TextView hintView;

    public WquickIndexListView(@NonNull Context context) {
        super(context);
        initAttributes(null);
    }

    /**
     * Runs from every constructor. With attrs null it uses the defaults: the 16 text-size dimen,
     * white and black letter colours, a transparent background, and zero margins and padding.
     */
    private void initAttributes(AttributeSet attrs) {
        float textSize = getResources().getDimensionPixelSize(R.dimen.text_size_16);
        int colorDefault = Color.WHITE;
        int colorPressed = Color.BLACK;
        int background = Color.TRANSPARENT;
        float topMargin = 0;
        float bottomMargin = 0;
        float rightMargin = 0;
        float leftMargin = 0;
        float paddingTop = 0;
        float paddingBottom = 0;
        if (attrs != null) {
            // Values are read by index into the styleable, so each index must match that
            // attribute's position in the styleable declaration.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WquickIndexListView);
            colorDefault = typedArray.getColor(3, Color.WHITE);
            colorPressed = typedArray.getColor(4, Color.BLACK);
            background = typedArray.getColor(0, Color.TRANSPARENT);
            topMargin = typedArray.getDimension(9, 0);
            bottomMargin = typedArray.getDimension(6, 0);
            rightMargin = typedArray.getDimension(8, 0);
            leftMargin = typedArray.getDimension(7, 0);
            paddingTop = typedArray.getDimension(11, 0);
            paddingBottom = typedArray.getDimension(10, 0);
            textSize = typedArray.getDimension(5, textSize);
            showHint = typedArray.getBoolean(2, showHint);
            // Recycled once all values are read; the array must not be used after this.
            typedArray.recycle();
        }
        View childView;
        // Passing this as root attaches the inflated layout to this frame and returns this view,
        // so the lookups below search the whole inflated tree.
        childView = LayoutInflater.from(getContext()).inflate(R.layout.include_quick_index_list_view, this);
        expandableListView = (ExpandableListView) childView.findViewById(R.id.elv);
        quickIndexBar = (QuickIndexBar) childView.findViewById(R.id.index_bar);
        hintView = (TextView) childView.findViewById(R.id.hint_textView);
        quickIndexBar.setColorDefault(colorDefault);
        quickIndexBar.setColorPressed(colorPressed);
        quickIndexBar.setBackgroundColor(background);
        quickIndexBar.setPadding(0, (int) paddingTop, 0, (int) paddingBottom);
        quickIndexBar.setLetterSize(textSize);
        // The cast requires the bar's parent in the layout to be a RelativeLayout, and the margins
        // are truncated to ints, so 12.7 px becomes 12.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) quickIndexBar.getLayoutParams();
        layoutParams.topMargin = (int) topMargin;
        layoutParams.bottomMargin = (int) bottomMargin;
        layoutParams.rightMargin = (int) rightMargin;
        layoutParams.leftMargin = (int) leftMargin;
        quickIndexBar.setLayoutParams(layoutParams);
    }

    public WquickIndexListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public WquickIndexListView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Expands groups 0 to cities.size() - 1, so cities is expected to have one entry per group in
     * group order; its labels also drive the letter lookup.
     */
    public void setAdapterData(WindexExpandAdapter mAdapter, List data, List<CityBeanResult> cities) {
        dataDao.add(data);
        mAdapter.setData(dataDao.getDataEntities());
        expandableListView.setAdapter(mAdapter);
        for (int i = 0; i < cities.size(); i++) {
            expandableListView.expandGroup(i);
        }
        quickIndexBar.setDataEntities(dataDao.getDataEntities());
        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int selectIndex, String letter) {
                // "#" jumps to the bar's selected index, used as a group position. Any other
                // letter selects the first group whose label in cities equals it; for example, "B"
                // with labels A, B, C selects group 1. With no match the list stays where it is.
                if ("#".equals(letter)) {
                    expandableListView.setSelectedGroup(selectIndex);
                } else {
                    for (int i = 0; i < cities.size(); i++) {
                        if (letter.equals(cities.get(i).getLabel())) {
                            expandableListView.setSelectedGroup(i);
                            break;
                        }
                    }
                }
                if (showHint) {
                    // Cancels a pending hide so the hint stays visible while the finger moves.
                    hintView.removeCallbacks(WquickIndexListView.this);
                    hintView.setVisibility(VISIBLE);
                    hintView.setText(letter);
                }
            }

            @Override
            public void onRelease() {
                if (showHint) {
                    hintView.removeCallbacks(WquickIndexListView.this);
                    // Hides the hint 1500 ms after release unless a new touch cancels it first;
                    // for example, touching again 1 s after release keeps it up.
                    hintView.postDelayed(WquickIndexListView.this, 1500);
                }
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (childClickListener != null) {
                    childClickListener.onChildClick(parent, v, groupPosition, childPosition, id);
                }
                // Returning false leaves the list's default child click handling in place.
                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (groupClickListener != null) {
                    groupClickListener.onGroupClick(parent, v, groupPosition, id);
                }
                // Returning true marks the click as handled, so tapping a header does not collapse
                // the groups that were expanded above.
                return true;
            }
        });
    }

    @Override
    public void run() {
        // Posted by onRelease to hide the hint once the delay ends.
        hintView.setVisibility(GONE);
    }

    public void setDivider(Drawable divider) {
        expandableListView.setDivider(divider);
    }

    /**
     * Stored and read only at click time, so it can be set before or after setAdapterData.
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.childClickListener = onChildClickListener;
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.groupClickListener = onGroupClickListener;
    }

    public interface OnChildClickListener {
        void onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);
    }

    public interface OnGroupClickListener {
        void onGroupClick(ExpandableListView parent, View v, int groupPosition, long id);
    }
}
