// Stand-in for the ConvenientBanner library's banner view (com.bigkoo.convenientbanner): one page shown at a time,
// pages turning by themselves when looping, dots for the shown page, taps reported by position.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    public enum PageIndicatorAlign {ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL}

    private static final long TURN_MILLIS = 4000;
    private final FrameLayout pages;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % pages.getChildCount());
            handler.postDelayed(this, TURN_MILLIS);
        }
    };
    private int[] dotRes;
    private int current;
    private boolean canLoop;
    private OnItemClickListener clickListener;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> creator, List<T> data) {
        pages.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            Holder<T> holder = creator.createHolder();
            View page = holder.createView(getContext());
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onItemClick(position);
                }
            });
            holder.UpdateUI(getContext(), i, data.get(i));
            pages.addView(page);
        }
        buildDots();
        show(0);
        setCanLoop(canLoop);
        return this;
    }

    /**
     * Looping here also turns the pages by itself every 4 s; in the ConvenientBanner library,
     * setCanLoop only lets the pages wrap around, and turning starts with startTurning.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        handler.removeCallbacks(turn);
        if (canLoop && pages.getChildCount() > 1) handler.postDelayed(turn, TURN_MILLIS);
    }

    public ConvenientBanner<T> setPageIndicator(int[] res) {
        dotRes = res;
        buildDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT
                ? Gravity.LEFT : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        dots.requestLayout();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    private void buildDots() {
        dots.removeAllViews();
        if (dotRes == null) return;
        for (int i = 0; i < pages.getChildCount(); i++) dots.addView(new ImageView(getContext()));
        show(current);
    }

    private void show(int position) {
        current = position < pages.getChildCount() ? position : 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Only the shown page is visible and the rest are GONE, so pages cannot be swiped as
            // they can in the library's pager-based banner.
            pages.getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
            if (i < dots.getChildCount()) ((ImageView) dots.getChildAt(i)).setImageResource(dotRes[i == current ? 1 : 0]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setCanLoop(canLoop);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
