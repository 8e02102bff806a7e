/*
 * Horizontal swipe-to-reveal row. The first child is the content, and later visible children form
 * a menu laid out beside it, outside the measured width, which scrolling reveals.
 * dispatchTouchEvent follows the finger and on release opens or closes the menu by fling speed or
 * distance. onInterceptTouchEvent takes drags and content taps from the children. openMenu and
 * closeMenu animate the scroll through the listener classes, which set menuOpen when an animation
 * ends. The static touching lets one row track a gesture at a time, and the static openedLayout
 * lets a touch elsewhere close the open row.
 */
package com.prinelio.base_code.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.prinelio.base_code.R;

public class SwipeMenuLayout extends ViewGroup {

    /**
     * Id of the first pointer at ACTION_DOWN; the release reads the horizontal velocity of this
     * pointer.
     */
    private int pointerId;

    /**
     * Raw screen position of the previous event. Each MOVE scrolls by the x difference from it and
     * then updates it.
     */
    private PointF lastTouch = new PointF();

    /**
     * Raw screen position at ACTION_DOWN; total horizontal travel from it past touchSlop marks a
     * drag.
     */
    private PointF downTouch = new PointF();

    /**
     * Set on release when the finger ended more than touchSlop from the down point.
     * onInterceptTouchEvent then takes the UP, so no child sees a click.
     */
    private boolean moved;

    /**
     * Cleared once a single MOVE step exceeds touchSlop. While it is still set, a release over the
     * visible content of an open row counts as a tap and closes the menu.
     */
    private boolean clickEnabled = true;

    /**
     * True after the open animation ends and false after the close animation ends. Animator.cancel
     * also fires onAnimationEnd, so a cancelled animation still updates it.
     */
    boolean menuOpen;

    // shared across all instances so that only one layout handles a touch sequence at a time
    private static boolean touching;

    /**
     * Pixel distance scaled for the display density, read from ViewConfiguration.
     */
    private int touchSlop;

    /**
     * Cap passed to computeCurrentVelocity on release.
     */
    private int maxFlingVelocity;

    private boolean swipeEnabled = true;

    /**
     * True lays the menu to the right of the content, opened by positive scrollX. False lays it to
     * the left, opened by negative scrollX. It is read from the leftSwipe attribute.
     */
    private boolean rightMode;

    /**
     * Total measured width of the visible children after the first, that is the menu width. It is
     * both the scroll limit and the open target.
     */
    private int contentWidth;

    private int maxChildHeight;

    /**
     * Obtained on the first event of a gesture and recycled on UP or CANCEL, so each gesture
     * measures velocity from fresh samples.
     */
    private VelocityTracker velocityTracker;

    /**
     * Scroll distance beyond which a slow release opens the menu; 40% of the menu width.
     */
    private int scrollThreshold;

    /**
     * Read from the ios attribute. When true, a down on this row while another row is open only
     * closes that row and locks this gesture.
     */
    private boolean closeOthersOnOpen;

    /**
     * Both animators are kept so cancelAnimators can stop a running one before another starts.
     */
    private ValueAnimator closeAnimator;

    private ValueAnimator openAnimator;

    /**
     * Row whose menu was last opened, shared by all instances; closeMenu resets it to null.
     */
    private static SwipeMenuLayout openedLayout;

    /**
     * Set at ACTION_DOWN for a gesture that only closes another row. MOVE does not scroll, the
     * release does not settle, and every event is intercepted from the children.
     */
    private boolean interceptLocked;

    /**
     * Child at index 0, recorded while measuring; its long-click is turned off while the menu is
     * open.
     */
    private View contentView;



    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }
    /**
     * 设置是否可以侧滑
     * **/
    public void setSwipeEnable(boolean enable)
    {
        // When false, dispatchTouchEvent skips all swipe handling and onInterceptTouchEvent defers
        // to ViewGroup.
        swipeEnabled = enable;
    }
    /**
     * 获取当前打开的menu
     * **/
    public static SwipeMenuLayout getViewCache()
    {
        // Null when no menu is open.
        return openedLayout;
    }

    /**
     * 初始化属性
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();

        // Set before the attributes are read, so a row built in code without attributes starts
        // with all three enabled.
        swipeEnabled = true;
        closeOthersOnOpen = true;
        rightMode = true;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout, defStyleAttr, 0);

        int indexCount = a.getIndexCount();

        // Every flag defaults to true when absent.
        for (int i = 0; i < indexCount; i++) {
            int index = a.getIndex(i);

            if (index == R.styleable.SwipeMenuLayout_swipeEnable) {
                swipeEnabled = a.getBoolean(index, true);
            }
            else if (index == R.styleable.SwipeMenuLayout_ios) {
                closeOthersOnOpen = a.getBoolean(index, true);
            }
            else if (index == R.styleable.SwipeMenuLayout_leftSwipe) {
                rightMode = a.getBoolean(index, true);
            }
        }
        // A TypedArray must be recycled after use and not read again.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size stored here is replaced below by setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Being clickable makes this layout and each child consume ACTION_DOWN, so the rest of the
        // gesture keeps reaching dispatchTouchEvent.
        setClickable(true);
        // The field collects the menu width from the children after the first. The local
        // contentWidth holds only the first child's width, which sizes this layout.
        contentWidth = 0;
        maxChildHeight = 0;
        int contentWidth = 0;
        int childCount = getChildCount();
        // With a height that is not exact, MATCH_PARENT children cannot know the final height, so
        // they are measured again once it is known.
        boolean measureMatchParentChildren =
                MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        boolean isNeedMeasureChildHeight = false;
        for (int i = 0; i < childCount; i ++) {
            View childView = getChildAt(i);
            childView.setClickable(true);
            if (childView.getVisibility() != GONE) {
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
                this.maxChildHeight = Math.max(maxChildHeight, childView.getMeasuredHeight());
                if (measureMatchParentChildren && lp.height == LayoutParams.MATCH_PARENT) {
                    isNeedMeasureChildHeight = true;
                }
                // For example, content 1080 wide with menu children of 150 and 200 makes the field
                // 350 and the local 1080.
                if (i > 0) {
                    this.contentWidth += childView.getMeasuredWidth();
                } else {
                    contentView = childView;
                    contentWidth = childView.getMeasuredWidth();
                }
            }
        }
        // Only the content counts toward the width; the menu children lie beyond it and are shown
        // by scrolling.
        setMeasuredDimension(getPaddingLeft() + getPaddingRight() + contentWidth,
                maxChildHeight + getPaddingTop() + getPaddingBottom());
        // Integer maths: a 350-pixel menu gives 140.
        scrollThreshold = this.contentWidth * 4 / 10;
        if (isNeedMeasureChildHeight) {
            remeasureMatchParentChildren(childCount, widthMeasureSpec);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Measures MATCH_PARENT children at exactly this layout's height. lp.width is pinned to the
     * child's measured width so measureChildWithMargins keeps that width, then restored so the
     * child's params stay as they were.
     */
    private void remeasureMatchParentChildren(int childCount, int widthMeasureSpec) {
        int mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
                MeasureSpec.EXACTLY);
        for (int i = 0; i < childCount; i ++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    int oldWidth = lp.width;
                    lp.width = childView.getMeasuredWidth();
                    measureChildWithMargins(childView, widthMeasureSpec, 0, mHeightMeasureSpec, 0);
                    lp.width = oldWidth;
                }
            }
        }
    }

    /**
     * The content goes at the left padding. In rightMode, menu children chain rightward from the
     * content's right edge. Otherwise they chain leftward from the left padding into negative x,
     * so a 150-wide child spans paddingLeft-150 to paddingLeft.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int childRight = 0 + getPaddingLeft();
        int childLeft = 0 + getPaddingLeft();
        for (int i = 0; i < childCount; i ++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                if (i == 0) {
                    childView.layout(childRight, getPaddingTop(),
                            childRight + childView.getMeasuredWidth(),
                            getPaddingTop() + childView.getMeasuredHeight());
                    childRight += childView.getMeasuredWidth();
                } else {
                    if (rightMode) {
                        childView.layout(childRight, getPaddingTop(),
                                childRight + childView.getMeasuredWidth(),
                                getPaddingTop() + childView.getMeasuredHeight());
                        childRight += childView.getMeasuredWidth();
                    } else {
                        childView.layout(childLeft - childView.getMeasuredWidth(),
                                getPaddingTop(), childLeft,
                                getPaddingTop() + childView.getMeasuredHeight());
                        childLeft -= childView.getMeasuredWidth();
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (swipeEnabled) {
            // Every event, including the UP, goes into the tracker before it is handled, so the
            // release velocity includes it.
            trackVelocity(ev);
            VelocityTracker velocityTracker = this.velocityTracker;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Per-gesture flags are reset on each down, even one that is refused below.
                    moved = false;
                    clickEnabled = true;
                    interceptLocked = false;
                    // Another row, or this one, is still in a gesture. Returning false refuses
                    // this sequence, so no later events of it reach this row and super is not
                    // called.
                    if (touching) {
                        return false;
                    }
                    touching = true;
                    lastTouch.set(ev.getRawX(), ev.getRawY());
                    downTouch.set(ev.getRawX(), ev.getRawY());
                    // A touch while any menu is open stops the parent from intercepting. If
                    // another row is open, it is closed, and with closeOthersOnOpen this gesture
                    // is locked to doing only that.
                    if (openedLayout != null) {
                        if (openedLayout != this) {
                            openedLayout.closeMenu();
                            interceptLocked = closeOthersOnOpen;
                        }
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    pointerId = ev.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (interceptLocked) {
                        break;
                    }
                    // Positive when the finger moves left. For example, moving from x 500 to 470
                    // gives dx 30, and scrollBy 30 shifts the content left, revealing a right-side
                    // menu.
                    float dx = lastTouch.x - ev.getRawX();
                    // A fixed 10-pixel step, or content already scrolled more than 10 pixels,
                    // claims the gesture from a scrolling parent.
                    if (Math.abs(dx) > 10 || Math.abs(getScrollX()) > 10) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Compared per step, not against the down point.
                    if (Math.abs(dx) > touchSlop) {
                        clickEnabled = false;
                    }
                    scrollBy((int) dx, 0);
                    // Clamps scrollX to 0..contentWidth in rightMode, or to -contentWidth..0
                    // otherwise, so the row never scrolls past its menu or the wrong way.
                    if (rightMode) {
                        if (getScrollX() < 0) {
                            scrollTo(0, 0);
                        }
                        if (getScrollX() > contentWidth) {
                            scrollTo(contentWidth, 0);
                        }
                    } else {
                        if (getScrollX() < -contentWidth) {
                            scrollTo(-contentWidth, 0);
                        }

                        if (getScrollX() > 0) {
                            scrollTo(0, 0);
                        }
                    }
                    lastTouch.set(ev.getRawX(), ev.getRawY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Measured over the whole gesture from the down point.
                    if (Math.abs(ev.getRawX() - downTouch.x) > touchSlop) {
                        moved = true;
                    };
                    // A locked gesture leaves the scroll as it is.
                    if (!interceptLocked) {
                        // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        final float xVelocity = velocityTracker.getXVelocity(pointerId);
                        // A fling faster than 1000 px/s picks the direction. Negative velocity is
                        // a leftward swipe, which opens a right-side menu and closes a left-side
                        // one.
                        if (Math.abs(xVelocity) > 1000) {
                            if (xVelocity < -1000) {
                                if (rightMode) {
                                    openMenu();
                                } else {
                                    closeMenu();
                                }
                            } else {
                                if (rightMode) {
                                    closeMenu();
                                } else {
                                    openMenu();
                                }
                            }
                        } else {
                            // Slower releases settle by distance: with a threshold of 140, a
                            // scrollX of 150 opens the menu.
                            if (Math.abs(getScrollX()) > scrollThreshold) {
                                openMenu();
                            } else {
                                closeMenu();
                            }
                        }
                    }
                    recycleVelocityTracker();
                    // Released so the next gesture can be taken by any row.
                    touching = false;
                    break;
            }
        }
        // Runs for every event except a refused down, so children still receive the gesture unless
        // it is intercepted.
        handled = super.dispatchTouchEvent(ev);
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            // On UP with the menu shown past touchSlop, a release over the still-visible content
            // is taken from the children and, if it was a tap, closes the menu. In rightMode the
            // content shows from 0 to width minus scrollX; with width 1080 and scrollX 350, that
            // means x below 730.
            case MotionEvent.ACTION_UP:
                if (rightMode) {
                    if (getScrollX() > touchSlop && ev.getX() < getWidth() - getScrollX()) {
                        if (clickEnabled) {
                            closeMenu();
                        }
                        intercepted = true;
                    };
                } else {
                    // In left mode the content shows from -scrollX to the right edge.
                    if (-getScrollX() > touchSlop && ev.getX() > -getScrollX()) {
                        if (clickEnabled) {
                            closeMenu();
                        }
                        intercepted = true;
                    };
                }
                if (moved) {
                    intercepted = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has moved past touchSlop from the down point, the gesture is
                // taken and the child under it receives CANCEL.
                if (Math.abs(ev.getRawX() - downTouch.x) > touchSlop) {
                    intercepted = true;
                };
                break;
        }
        if (interceptLocked) {
            intercepted = true;
        }
        if (!intercepted) {
            intercepted = super.onInterceptTouchEvent(ev);
        }
        return intercepted;
    }

    public void openMenu() {

        // Recorded before the animation starts, so a down on another row during it already closes
        // this one.
        openedLayout = this;
        if (contentView != null) {
            contentView.setLongClickable(false);
        }

        // Stops any running animation so two animators do not fight over scrollX.
        cancelAnimators();
        // Animates from the current scroll to the full menu width, positive or negative by side.
        // The overshoot interpolator passes the target briefly before settling.
        openAnimator = ValueAnimator.ofInt(getScrollX(), rightMode ? contentWidth : -contentWidth);
        openAnimator.addUpdateListener(new SwipeOpenUpdateListener(this));
        openAnimator.setInterpolator(new OvershootInterpolator());
        openAnimator.addListener(new SwipeOpenEndListener(this));
        openAnimator.setDuration(300).start();
    }

    private void cancelAnimators() {
        if (closeAnimator != null && closeAnimator.isRunning()) {
            closeAnimator.cancel();
        }
        if (openAnimator != null && openAnimator.isRunning()) {
            openAnimator.cancel();
        }
    }

    public void closeMenu() {
        // Clears the shared reference whichever row calls it.
        openedLayout = null;

        if (contentView != null) {
            contentView.setLongClickable(true);
        }
        cancelAnimators();
        // Accelerates back to scrollX 0 over 300 ms.
        closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        closeAnimator.addUpdateListener(new SwipeCloseUpdateListener(this));
        closeAnimator.setInterpolator(new AccelerateInterpolator());
        closeAnimator.addListener(new SwipeCloseEndListener(this));
        closeAnimator.setDuration(300).start();
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * clear and recycle return the tracker to the framework pool; the null makes the next gesture
     * obtain a new one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the menu and drops the static reference so it does not hold a detached row.
        if (this == openedLayout) {
            openedLayout.closeMenu();
            openedLayout = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performLongClick() {
        // Refuses a long press while the row is scrolled past touchSlop in either direction.
        if (Math.abs(getScrollX()) > touchSlop) {
            return false;
        }
        return super.performLongClick();
    }

}
