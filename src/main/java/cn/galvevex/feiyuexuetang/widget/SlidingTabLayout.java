/*
 * Tab bar for a ViewPager. setViewPager rebuilds one equal-width tab per adapter page inside an
 * inner TabStrip. The pager's change callbacks pass the current position and scroll offset to the
 * strip, which marks the selected child and draws an indicator beneath it. Clicking a tab sets the
 * pager's current item, and the pager's own callbacks then move the indicator. The tab layout
 * fields must be set before setViewPager for them to take effect.
 */
package cn.galvevex.feiyuexuetang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签栏：每页一个标签，文字取自适配器的页标题，点击标签切换页面，
 * 选中标签下方画出随页面滑动的指示条。
 * tabViewLayoutId/tabViewTextViewId 给出标签的布局及其中显示标题的TextView，为0时用普通TextView。
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Read only inside setViewPager, so a later change applies only on the next call.
     */
    public int tabViewLayoutId;
    public int tabViewTextViewId;

    ViewPager viewPager;
    final TabStrip tabStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to this view's width, so the weighted tabs share that
        // width rather than collapsing.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Colours cycle by tab index: with {A, B}, tabs 0 and 2 use A and tab 1 uses B. onDraw takes
     * the index modulo the array length, so the array must not be empty.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.indicatorColors = colors;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are cleared on every call, but a new PageListener is added each time and none
        // is removed here.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new PageListener());

        // The pager must already have its adapter; a null adapter makes getCount throw.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                // A custom tab layout must contain tabViewTextViewId as a TextView, because the
                // title is set on it directly.
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                tabView = titleView;
            }
            titleView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(new TabClickListener(i));
            // Width 0 with weight 1 gives every tab an equal share; for example, four tabs on a
            // 400px strip get 100px each.
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Matches the indicator to the pager's current page, since no callback fires for the
        // starting page.
        tabStrip.select(viewPager.getCurrentItem(), 0f);
    }

    final class TabClickListener implements OnClickListener {
        final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(position);
        }
    }

    final class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a scroll, position is the page on the left and positionOffset runs from 0 up
            // to 1 toward the next page.
            tabStrip.select(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            tabStrip.select(position, 0f);
        }
    }

    /** 放标签的横向容器，在选中标签下方画指示条。 */
    static final class TabStrip extends LinearLayout {
        /**
         * The default is a single colour, so every tab's indicator uses it until
         * setSelectedIndicatorColors is called.
         */
        int[] indicatorColors = {0xFF33B5E5};
        final Paint paint = new Paint();
        final int indicatorHeight;
        int selectedPosition;
        float selectionOffset;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            // Converts 3dp to pixels, truncating the result: density 1.5 gives 4, and density 2
            // gives 6.
            indicatorHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        void select(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            for (int i = 0; i < getChildCount(); i++) {
                // setSelected lets tab views use selected-state drawables or text colours.
                getChildAt(i).setSelected(i == position);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // With no tabs there is nothing to draw under, and getChildAt would return null.
            if (getChildCount() == 0) {
                return;
            }
            View selected = getChildAt(selectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            // Blending toward the next tab: with the current tab at 0–100, the next at 100–200 and
            // an offset of 0.25, the bar spans 25–125. The last tab has no next one, so it is
            // drawn unblended.
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                // 滑动中：指示条按偏移移向下一个标签
                View next = getChildAt(selectedPosition + 1);
                left = left + (next.getLeft() - left) * selectionOffset;
                right = right + (next.getRight() - right) * selectionOffset;
            }
            paint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
            // The bar takes the bottom indicatorHeight pixels of the strip.
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}
