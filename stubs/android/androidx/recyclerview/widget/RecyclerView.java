// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview): a scrolling list of an
// adapter's items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import unnamed.CallbackAdapter;
import unnamed.ChildLayoutManager;
import unnamed.ChildLayoutParams;
import unnamed.ListAdapterBase;
import unnamed.RecyclerLayoutHelper;
import unnamed.ViewHolderBase;

/**
 * Shows one item view per adapter position, laid out by its layout manager, and scrolls them by
 * dragging. On an adapter change every row is rebound (holders of the same view type are kept).
 */
public class RecyclerView extends ViewGroup {
    /** Adapter changes of a fixed-size list are applied on the next animation frame. */
    public static final boolean POST_UPDATES_ON_ANIMATION = true;

    public ListAdapterBase adapter;
    public ChildLayoutManager layoutManager;
    public ItemAnimator itemAnimator = new ItemAnimator();
    /** The list's size does not depend on its items. */
    public boolean hasFixedSize;
    /** Attached to a window. */
    public boolean isAttached;
    /** Adapter changes wait for the next measure. */
    public boolean adapterUpdateDuringMeasure;
    /** Applies adapter changes within the current size. */
    public final Runnable updateChildViewsRunnable = this::updateChildren;
    public final Runnable observer = () -> new RecyclerLayoutHelper(this).scheduleLayout();
    public int scrollRange;
    public float lastTouch;
    public boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fades in item views added after a change. */
    public static class ItemAnimator {
        public void animateAdd(ViewHolderBase holder) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(120);
        }
    }

    /** The holder of an item view. */
    public static ViewHolderBase getChildViewHolderInt(View child) {
        return ((ChildLayoutParams) child.getLayoutParams()).holder;
    }

    public final void setAdapter(ListAdapterBase adapter) {
        if (this.adapter != null) {
            this.adapter.updater.observers.remove(observer);
            this.adapter.onDetached();
        }
        this.adapter = adapter;
        bindChildren();
        if (adapter != null) {
            adapter.updater.observers.add(observer);
            adapter.onAttached();
        }
        scrollTo(0, 0);
        requestLayout();
    }

    public final void setLayoutManager(ChildLayoutManager layoutManager) {
        // A null manager throws here, though AndroidX RecyclerView accepts null. A manager already
        // attached to another RecyclerView is also not refused here, where AndroidX throws an
        // IllegalArgumentException.
        layoutManager.recyclerView = this;
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public final void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public final ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public final void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    /** Makes one item view per adapter position: kept holders are rebound, others replaced. */
    public final void bindChildren() {
        // Unlike AndroidX RecyclerView, which makes views only for the positions on screen and
        // recycles the rest through a pool, this stub keeps a child view for every adapter
        // position and rebinds each one on every change.
        int count = adapter == null ? 0 : adapter.getItemCount();
        boolean filled = getChildCount() > 0;
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolderBase holder = i < getChildCount() ? getChildViewHolderInt(getChildAt(i)) : null;
            boolean added = holder == null || holder.viewType != type;
            if (added) {
                if (holder != null) {
                    removeItem(i);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                addView(holder.itemView, i);
                ((ChildLayoutParams) holder.itemView.getLayoutParams()).holder = holder;
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            if (added) {
                if (filled && itemAnimator != null) {
                    itemAnimator.animateAdd(holder);
                }
                adapter.onViewAttachedToWindow(holder);
            }
        }
        while (getChildCount() > count) {
            removeItem(count);
        }
    }

    /** Removes the item view at index; its holder no longer has a position. */
    public final void removeItem(int index) {
        getChildViewHolderInt(getChildAt(index)).position = -1;
        new CallbackAdapter(this).removeChildAt(index);
    }

    public final void updateChildren() {
        adapterUpdateDuringMeasure = false;
        bindChildren();
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        isAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adapterUpdateDuringMeasure) {
            adapterUpdateDuringMeasure = false;
            bindChildren();
        }
        int[] content = layoutManager == null ? new int[2]
                : layoutManager.arrange(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec), false);
        setMeasuredDimension(resolveSize(content[0], widthSpec), resolveSize(content[1], heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (layoutManager == null) {
            return;
        }
        int[] content = layoutManager.arrange(right - left, bottom - top, true);
        scrollRange = vertical() ? Math.max(0, content[1] - (bottom - top)) : Math.max(0, content[0] - (right - left));
        scrollAlong(0);
    }

    public final boolean vertical() {
        return layoutManager == null || layoutManager.orientation == ChildLayoutManager.VERTICAL;
    }

    /** Scrolls by delta pixels along the list, kept within the content. */
    public final void scrollAlong(int delta) {
        // This stub scrolls with View.scrollTo, which AndroidX RecyclerView ignores apart from
        // logging a warning, since it scrolls by moving its children instead.
        int position = Math.max(0, Math.min(scrollRange, (vertical() ? getScrollY() : getScrollX()) + delta));
        scrollTo(vertical() ? 0 : position, vertical() ? position : 0);
    }

    /** Follows a drag once it passes the touch slop; true while dragging. */
    public final boolean drag(MotionEvent event) {
        // No fling or nested scrolling follows a drag in this stub, unlike AndroidX RecyclerView.
        float position = vertical() ? event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = position;
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int delta = Math.round(lastTouch - position);
            if (dragging || Math.abs(delta) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                dragging = true;
                lastTouch = position;
                scrollAlong(delta);
            }
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ChildLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ChildLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ChildLayoutParams(params);
    }
}
