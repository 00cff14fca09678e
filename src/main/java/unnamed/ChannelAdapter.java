/*
 * Backs a channel list on top of ListAdapterBase and draws each ChannelItem as a grid card, a
 * movie-grid poster or a list row, plus a loading row when loading is set. Rows are filled in
 * onBindViewHolder, get a staggered entrance animation the first time their position is reached,
 * and load logos through Glide with one of two sets of RequestOptions. boundHolders records the
 * holders that are attached to the window, and the selection reset and clearing code walks that
 * list. updateItems swaps in a new list by running a Myers diff and then sending batched insert,
 * remove, move and change events instead of redrawing the whole list.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatix.mobile.devcode.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * items holds ChannelItem objects by position, and every position-based method checks its index
 * against items.size(). The loading row sits at the index just past the last item.
 */
public final class ChannelAdapter extends ListAdapterBase {
    public final BaseActivity context;
    public final ChannelListener listener;
    public boolean loading = false;
    public String searchQuery;
    public String selectedGroup;
    public final RequestOptions thumbOptions;
    public final RequestOptions posterOptions;
    public final boolean gridLayout;
    public boolean movieGrid = false;
    public String playlistFilter;
    public String playlistTitle;
    public final ArrayList items = new ArrayList();
    public int lastAnimatedPosition = -1;
    public final ArrayList boundHolders = new ArrayList();
    /**
     * Posts to the main looper, so the selection-reset task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int focusedPosition = -1;
    /**
     * Set by scheduleSelectionReset and cleared only by clearSelection, so at most one reset task
     * is queued at a time.
     */
    public boolean selectionPending = false;
    public final DelayedTask clearSelectionTask = new DelayedTask(this, 4);

    public ChannelAdapter(BaseActivity baseActivity, List list, ChannelListener channelListener) {
        this.context = baseActivity;
        if (list != null) {
            this.items.addAll(list);
        }
        this.gridLayout = true;
        this.listener = channelListener;
        // Stable ids can only be switched on while nothing observes the adapter, so the
        // constructor fails here if an observer is already registered.
        if (this.updater.hasObservers()) {
            Preconditions.fail("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            throw null;
        }
        this.stableIds = true;
        // Logo thumbnails are decoded as ARGB_8888 at 140x140 with caching applied. The poster
        // options below use 280x180 and do not call applyCaching.
        this.thumbOptions = new RequestOptions().setOption(DecoderOptions.DECODE_FORMAT, ImageDecodeFormat.PREFER_ARGB_8888).setOption(OptionKeys.DECODE_FORMAT, ImageDecodeFormat.PREFER_ARGB_8888).applyDefaults().applyTransform().override(140, 140).applyCaching().setOption(OptionKeys.DISABLE_ANIMATION, Boolean.TRUE);
        this.posterOptions = new RequestOptions().setOption(DecoderOptions.DECODE_FORMAT, ImageDecodeFormat.PREFER_ARGB_8888).setOption(OptionKeys.DECODE_FORMAT, ImageDecodeFormat.PREFER_ARGB_8888).applyDefaults().applyTransform().override(280, 180).setOption(OptionKeys.DISABLE_ANIMATION, Boolean.TRUE);
    }

    @Override
    public final int getItemCount() {
        // The loading row adds one slot, so 10 items while loading gives 11.
        return this.items.size() + (this.loading ? 1 : 0);
    }

    @Override
    public final long getItemId(int position) {
        // Returns the item's own id when it is positive and otherwise the position, so an item
        // with id 0 at position 5 gets 5. Positions outside the item list, such as the loading
        // row, get -1.
        if (position >= 0 && position < this.items.size()) {
            ChannelItem channelItem = (ChannelItem) this.items.get(position);
            if (channelItem != null) {
                int id = channelItem.id;
                if (id > 0) {
                    return id;
                }
            }
            return position;
        }
        return -1L;
    }

    @Override
    public final int getItemViewType(int position) {
        // The loading row takes priority over the layout mode. Otherwise 3 is the list row, 2 is
        // the movie grid and 1 is the standard grid, matching the layouts inflated in
        // onCreateViewHolder.
        if (this.loading && position == this.items.size()) {
            return 4;
        }
        if (!this.gridLayout) {
            return 3;
        }
        return this.movieGrid ? 2 : 1;
    }

    @Override
    public final void onAttached() {
        scheduleSelectionReset();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        // LoadingViewHolder rows need no binding. A recycled view may still be partway through an
        // entrance animation, so its alpha, translation and scale are reset first.
        if (holder instanceof ChannelViewHolder) {
            View view = holder.itemView;
            view.animate().cancel();
            view.setAlpha(1.0f);
            view.setTranslationY(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            if (position < 0 || position >= this.items.size()) {
                return;
            }
            ChannelItem channelItem = (ChannelItem) this.items.get(position);
            if (channelItem == null) {
                return;
            }
            String title = channelItem.title != null ? channelItem.title : "Stream";
            String category = channelItem.category != null ? channelItem.category : "General";
            String quality = channelItem.quality != null ? channelItem.quality : "HD";
            // format and type both read streamType but fall back to different defaults. A list row
            // with a null streamType therefore shows "TV • HLS".
            String format = channelItem.streamType != null ? channelItem.streamType : "HLS";
            String type = channelItem.streamType != null ? channelItem.streamType : "TV";
            String logoUrl = channelItem.logoUrl;
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            TextView titleView = channelViewHolder.titleText;
            TextView formatView = channelViewHolder.formatText;
            ImageView favoriteButton = channelViewHolder.faveButton;
            TextView subtitleView = channelViewHolder.subtitleText;
            ChannelAdapter adapter = channelViewHolder.adapter;
            RequestOptions requestOptions = adapter.thumbOptions;
            BaseActivity activity = adapter.context;
            ImageView logoView = channelViewHolder.logoImage;
            if (titleView != null) {
                titleView.setText(title);
                // Clearing the selected state on every bind keeps a recycled title from staying
                // selected from its previous item.
                titleView.setSelected(false);
            }
            int viewType = channelViewHolder.viewType;
            if (viewType == 1) {
                if (subtitleView != null) {
                    subtitleView.setText(category + " • " + quality);
                    subtitleView.setSelected(false);
                }
                if (formatView != null) {
                    formatView.setText(format.toUpperCase());
                }
                if (favoriteButton != null) {
                    favoriteButton.setImageResource(channelItem.favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
                    // The last constructor argument is 0 for the grid favorite button, 1 for the
                    // movie-grid favorite button and 2 for a click on the whole row.
                    favoriteButton.setOnClickListener(new ChannelClickListener(channelViewHolder, channelItem, 0));
                }
                if (logoView != null) {
                    Glide.with(activity).load(logoUrl).apply(requestOptions).into(logoView);
                }
            } else if (viewType == 2) {
                if (subtitleView != null) {
                    subtitleView.setText(category + " • " + quality);
                    subtitleView.setSelected(false);
                }
                if (formatView != null) {
                    formatView.setText(format.toUpperCase());
                }
                if (favoriteButton != null) {
                    favoriteButton.setImageResource(channelItem.favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
                    favoriteButton.setOnClickListener(new ChannelClickListener(channelViewHolder, channelItem, 1));
                }
                if (logoView != null) {
                    Glide.with(activity).load(logoUrl).apply(adapter.posterOptions).into(logoView);
                }
            } else {
                if (subtitleView != null) {
                    subtitleView.setText(type.toUpperCase() + " • " + format.toUpperCase());
                    subtitleView.setSelected(false);
                }
                if (logoView != null) {
                    Glide.with(activity).load(logoUrl).apply(requestOptions).into(logoView);
                }
            }
            view.setOnClickListener(new ChannelClickListener(channelViewHolder, channelItem, 2));
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 2, 3 or 4 gets the standard grid layout.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (viewType == 4) {
            View loadingView = inflater.inflate(R.layout.item_channel_loading, parent, false);
            return new LoadingViewHolder(loadingView);
        }
        View itemView = viewType == 2 ? inflater.inflate(R.layout.item_channel_movie_grid, parent, false) : viewType == 3 ? inflater.inflate(R.layout.item_channel_list, parent, false) : inflater.inflate(R.layout.item_channel_grid, parent, false);
        return new ChannelViewHolder(this, itemView, viewType);
    }

    @Override
    public final void onDetached() {
        // Cancels any pending reset and forgets the attached holders, so the list does not keep
        // references after the adapter is detached.
        clearSelection();
        this.boundHolders.clear();
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolderBase holder) {
        if (holder instanceof ChannelViewHolder) {
            View view = holder.itemView;
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            // The contains check stops the same holder from being listed twice if it is attached
            // again without being detached.
            if (!this.boundHolders.contains(channelViewHolder)) {
                this.boundHolders.add(channelViewHolder);
            }
            TextView titleView = channelViewHolder.titleText;
            if (titleView != null) {
                titleView.setSelected(false);
            }
            scheduleSelectionReset();
            int layoutPosition = holder.getLayoutPosition();
            // Only positions beyond the highest one animated so far get the entrance animation, so
            // scrolling back up shows those views in their resting state. lastAnimatedPosition
            // only grows in this code.
            if (layoutPosition != -1 && layoutPosition > this.lastAnimatedPosition) {
                this.lastAnimatedPosition = layoutPosition;
                view.animate().cancel();
                view.setAlpha(0.0f);
                view.setTranslationY(18.0f);
                view.setScaleX(0.91f);
                view.setScaleY(0.91f);
                // Stagger the entrance of items by their position within a row of six
                long startDelay = layoutPosition >= 0 ? Math.min(layoutPosition % 6 * 35L, 175L) : 0L;
                view.animate().alpha(1.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(startDelay).setDuration(320L).setInterpolator(new DecelerateInterpolator(1.6f)).withEndAction(new ViewEndAction(view)).start();
                return;
            }
            // Views that are not animated still get their resting state, because the view may have
            // been recycled mid-animation.
            view.animate().cancel();
            view.setAlpha(1.0f);
            view.setTranslationY(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolderBase holder) {
        if (holder instanceof ChannelViewHolder) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            // When the last attached holder leaves, the pending reset is cancelled and
            // focusedPosition goes back to -1.
            this.boundHolders.remove(channelViewHolder);
            TextView titleView = channelViewHolder.titleText;
            if (titleView != null) {
                titleView.setSelected(false);
            }
            if (this.boundHolders.isEmpty()) {
                clearSelection();
            }
        }
        // Runs for every holder type, including the loading row, so no detached view keeps a
        // part-finished animation.
        View view = holder.itemView;
        view.animate().cancel();
        view.setAlpha(1.0f);
        view.setTranslationY(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }

    public final void setLoading(boolean loading) {
        if (this.loading != loading) {
            this.loading = loading;
            AdapterUpdater adapterUpdater = this.updater;
            // The loading row sits at index items.size(), so one row is inserted or removed there.
            // setLoading must be called before items changes, or the event will point at the wrong
            // index.
            int size = this.items.size();
            if (loading) {
                adapterUpdater.notifyItemRangeInserted(size, 1);
            } else {
                adapterUpdater.notifyItemRangeRemoved(size, 1);
            }
        }
    }

    public final void setMovieGridMode(boolean enabled) {
        if (this.movieGrid != enabled) {
            this.movieGrid = enabled;
            // Every row needs a new view type and layout, so the whole set is invalidated rather
            // than single items.
            notifyDataSetChanged();
        }
    }

    public final void refreshItem(int position) {
        // Sends a one-item change for position without checking it against the item count.
        this.updater.notifyItemRangeChanged(position, 1);
    }

    public final void scheduleSelectionReset() {
        // Nothing is posted when no holders are attached or a reset is already queued. The
        // removeCallbacks call keeps only one copy of the task in the handler queue.
        if (this.selectionPending || this.boundHolders.isEmpty()) {
            return;
        }
        this.selectionPending = true;
        this.handler.removeCallbacks(this.clearSelectionTask);
        this.handler.postDelayed(this.clearSelectionTask, 250L);
    }

    public final void clearSelection() {
        this.selectionPending = false;
        this.handler.removeCallbacks(this.clearSelectionTask);
        Iterator it = this.boundHolders.iterator();
        while (it.hasNext()) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) it.next();
            if (channelViewHolder != null) {
                TextView titleView = channelViewHolder.titleText;
                if (titleView != null) {
                    titleView.setSelected(false);
                }
            }
        }
        this.focusedPosition = -1;
    }

    /**
     * A null argument is treated as an empty list, so every current item is removed. Both lists
     * are copied, so later changes to the caller's list do not affect the diff.
     */
    public final void updateItems(ArrayList newItems) {
        ArrayList source = newItems == null ? new ArrayList() : newItems;
        ArrayList items = this.items;
        ArrayList oldList = new ArrayList(items);
        ArrayList newList = new ArrayList(source);
        compare: {
            // On the fast path, same length and every pair matching on id, favorite, name, group,
            // logoUrl, type, category and quality leave the list and views untouched.
            // A null item on either side forces the full diff.
            if (oldList.size() == newList.size()) {
                for (int i = 0; i < oldList.size(); i++) {
                    ChannelItem oldItem = (ChannelItem) oldList.get(i);
                    ChannelItem newItem = (ChannelItem) newList.get(i);
                    if (oldItem == null || newItem == null || oldItem.id != newItem.id || oldItem.favorite != newItem.favorite || !Objects.equals(oldItem.title, newItem.title) || !Objects.equals(oldItem.group, newItem.group) || !Objects.equals(oldItem.logoUrl, newItem.logoUrl) || !Objects.equals(oldItem.streamType, newItem.streamType) || !Objects.equals(oldItem.category, newItem.category) || !Objects.equals(oldItem.quality, newItem.quality)) {
                        break compare;
                    }
                }
                return;
            }
        }
        // Myers diff between the old and the new list
        ItemDiffCallback callback = new ItemDiffCallback(oldList, newList);
        int oldSize = oldList.size();
        int newSize = newList.size();
        ArrayList diagonals = new ArrayList();
        ArrayList stack = new ArrayList();
        DiffRange initial = new DiffRange();
        initial.oldStart = 0;
        initial.oldEnd = oldSize;
        initial.newStart = 0;
        initial.newEnd = newSize;
        stack.add(initial);
        // The arrays are indexed by diagonal k plus mid and must hold every k from -maxStep-1 to
        // maxStep+1. For 3 old and 4 new items, max = 9 and mid = 4.
        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int mid = max / 2;
        int[] backward = new int[max];
        ArrayList recycled = new ArrayList();
        while (!stack.isEmpty()) {
            DiffRange range = (DiffRange) stack.remove(stack.size() - 1);
            DiffSnake snake;
            search: {
                // If either side of the range is empty, no snake is searched. The range is
                // recycled, and its items end up outside every diagonal, so they are later
                // reported as inserts or removals.
                if (range.oldSize() >= 1 && range.newSize() >= 1) {
                    int oldRangeSize = range.oldSize();
                    int maxStep = (range.newSize() + oldRangeSize + 1) / 2;
                    int first = 1 + mid;
                    forward[first] = range.oldStart;
                    backward[first] = range.oldEnd;
                    for (int step = 0; step < maxStep; step++) {
                        // For the forward pass, the two searches are compared for overlap only
                        // when the size difference is odd. The backward pass below checks only
                        // when it is even.
                        boolean checkBackward = Math.abs(range.oldSize() - range.newSize()) % 2 == 1;
                        int delta = range.oldSize() - range.newSize();
                        int lowK = -step;
                        int k = lowK;
                        while (true) {
                            if (k > step) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // At the lower edge, or when diagonal k+1 got further than k-1, the
                            // path steps down from k+1 and keeps its x. Otherwise it steps right
                            // from k-1 and advances x by one.
                            if (k != lowK && (k == step || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                startX = forward[k - 1 + mid];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + mid];
                                x = startX;
                            }
                            // k equals (x - oldStart) - (y - newStart), so y follows from x and
                            // the diagonal.
                            int y = x - range.oldStart + range.newStart - k;
                            int startY;
                            // startY records the point before the single insert or delete step.
                            // The diagonal builder later uses it to skip that step.
                            if (step != 0 && x == startX) {
                                startY = y - 1;
                            } else {
                                startY = y;
                            }
                            for (; x < range.oldEnd && y < range.newEnd && callback.areItemsTheSame(x, y); x++, y++) {
                            }
                            forward[k + mid] = x;
                            if (checkBackward) {
                                // The backward search indexes diagonals relative to the range's
                                // end, so forward diagonal k matches backward diagonal delta - k.
                                // The two paths meet once the backward x is no greater than the
                                // forward x.
                                int backwardK = delta - k;
                                if (backwardK >= lowK + 1 && backwardK <= step - 1 && backward[backwardK + mid] <= x) {
                                    snake = new DiffSnake();
                                    snake.startX = startX;
                                    snake.startY = startY;
                                    snake.endX = x;
                                    snake.endY = y;
                                    snake.reverse = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                        boolean checkForward = (range.oldSize() - range.newSize()) % 2 == 0;
                        int backwardDelta = range.oldSize() - range.newSize();
                        int backK = lowK;
                        while (true) {
                            if (backK > step) {
                                snake = null;
                                break;
                            }
                            int endX;
                            int x;
                            // Mirrors the forward step. The backward path steps from backK-1 and
                            // moves x one left, or keeps x from backK+1.
                            if (backK != lowK && (backK == step || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                                endX = backward[backK - 1 + mid];
                                x = endX - 1;
                            } else {
                                endX = backward[backK + 1 + mid];
                                x = endX;
                            }
                            // Backward diagonals are measured from the range's end, so y is found
                            // by counting back from newEnd.
                            int y = range.newEnd - (range.oldEnd - x - backK);
                            int endY = step != 0 && x == endX ? y + 1 : y;
                            for (; x > range.oldStart && y > range.newStart && callback.areItemsTheSame(x - 1, y - 1); x--, y--) {
                            }
                            backward[backK + mid] = x;
                            if (checkForward) {
                                int forwardK = backwardDelta - backK;
                                if (forwardK >= lowK && forwardK <= step && forward[forwardK + mid] >= x) {
                                    snake = new DiffSnake();
                                    snake.startX = x;
                                    snake.startY = y;
                                    snake.endX = endX;
                                    snake.endY = endY;
                                    snake.reverse = true;
                                    break;
                                }
                            }
                            backK += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                    }
                }
                snake = null;
            }
            if (snake != null) {
                if (snake.diagonalSize() > 0) {
                    int endY = snake.endY;
                    int startY = snake.startY;
                    int ySpan = endY - startY;
                    int endX = snake.endX;
                    int startX = snake.startX;
                    int xSpan = endX - startX;
                    // When both spans are equal, the whole snake is a diagonal. Otherwise it holds
                    // one extra insert or delete step. For a forward snake that step comes first,
                    // so the start is moved one place along the longer side. A reverse snake's
                    // extra step is at its end, so its start stays.
                    diagonals.add(ySpan != xSpan
                            ? snake.reverse ? new DiffDiagonal(startX, startY, snake.diagonalSize())
                            : ySpan > xSpan ? new DiffDiagonal(startX, startY + 1, snake.diagonalSize()) : new DiffDiagonal(startX + 1, startY, snake.diagonalSize())
                            : new DiffDiagonal(startX, startY, xSpan));
                }
                // Both sides of the snake go back on the stack. The left part comes from the
                // recycle list when possible, and the current range object is reused for the right
                // part.
                DiffRange left;
                if (recycled.isEmpty()) {
                    left = new DiffRange();
                } else {
                    left = (DiffRange) recycled.remove(recycled.size() - 1);
                }
                left.oldStart = range.oldStart;
                left.newStart = range.newStart;
                left.oldEnd = snake.startX;
                left.newEnd = snake.startY;
                stack.add(left);
                range.oldEnd = range.oldEnd;
                range.newEnd = range.newEnd;
                range.oldStart = snake.endX;
                range.newStart = snake.endY;
                stack.add(range);
            } else {
                recycled.add(range);
            }
        }
        // The split order leaves the diagonals unordered, so they are sorted here before the
        // result is built and the events are sent from the last diagonal backwards.
        Collections.sort(diagonals, DiffComparators.DIAGONAL);
        DiffResultHolder result = new DiffResultHolder(callback, diagonals, forward, backward);
        // The backing list is replaced before any event is sent, so getItemCount already reports
        // the new size when observers react.
        items.clear();
        items.addAll(newList);
        ItemNotifier notifier = new ItemNotifier(this);
        // currentSize follows the adapter's size as removals and insertions are sent. Postponed
        // moves store their position as a distance from the end so that it can be converted back
        // later.
        int currentSize = result.oldSize;
        BatchingCallback batching = new BatchingCallback(notifier);
        ArrayDeque postponed = new ArrayDeque();
        int newPos = result.newSize;
        int index = diagonals.size() - 1;
        int oldPos = currentSize;
        while (index >= 0) {
            DiffDiagonal diagonal = (DiffDiagonal) diagonals.get(index);
            int diagonalX = diagonal.x;
            int diagonalY = diagonal.y;
            int diagonalSize = diagonal.size;
            int endX = diagonalX + diagonalSize;
            int endY = diagonalY + diagonalSize;
            // Old positions after this diagonal are handled from the tail backwards, so the lower
            // positions they are reported at stay valid. Any bit in 0xc marks a move, and any
            // other entry is a removal.
            while (oldPos > endX) {
                oldPos--;
                int status = forward[oldPos];
                if ((status & 0xc) != 0) {
                    PendingUpdate update = DiffResultHolder.findPostponedUpdate(postponed, status >> 4, false);
                    if (update != null) {
                        // Converts the stored distance from the end back into a position against
                        // the current size. A set 4 bit also makes the moved item report a change.
                        int target = currentSize - update.currentPos - 1;
                        batching.onMoved(oldPos, target);
                        if ((status & 4) != 0) {
                            batching.onChanged(target, 1);
                        }
                    } else {
                        postponed.add(new PendingUpdate(oldPos, currentSize - oldPos - 1, true));
                    }
                } else {
                    int lastPosition;
                    // Walking backwards, a removal at oldPos joins the pending removal run when
                    // that run starts at oldPos or oldPos + 1. Removing 5 then 4 becomes one
                    // removal of 2 items at 4.
                    if (batching.lastEventType == 2 && (lastPosition = batching.lastEventPosition) >= oldPos && lastPosition <= oldPos + 1) {
                        batching.lastEventCount++;
                        batching.lastEventPosition = oldPos;
                    } else {
                        batching.dispatchLastEvent();
                        batching.lastEventPosition = oldPos;
                        batching.lastEventCount = 1;
                        batching.lastEventType = 2;
                    }
                    currentSize--;
                }
            }
            // New positions after this diagonal are inserts, or the other end of a move. If the
            // matching removal has not been seen yet, the move is postponed.
            while (newPos > endY) {
                newPos--;
                int status = result.newStatuses[newPos];
                if ((status & 0xc) != 0) {
                    PendingUpdate update = DiffResultHolder.findPostponedUpdate(postponed, status >> 4, true);
                    if (update == null) {
                        postponed.add(new PendingUpdate(newPos, currentSize - oldPos, false));
                        continue;
                    }
                    batching.onMoved(currentSize - update.currentPos - 1, oldPos);
                    if ((status & 4) != 0) {
                        batching.onChanged(oldPos, 1);
                    }
                    continue;
                }
                insert: {
                    if (batching.lastEventType == 1) {
                        int lastPosition = batching.lastEventPosition;
                        if (oldPos >= lastPosition) {
                            int count = batching.lastEventCount;
                            // An insert at oldPos joins the pending insert run when it falls
                            // within [lastPosition, lastPosition + count]. A run of 2 at 3 plus an
                            // insert at 3 becomes 3 items at 3.
                            if (oldPos <= lastPosition + count) {
                                count++;
                                batching.lastEventCount = count;
                                batching.lastEventPosition = Math.min(oldPos, lastPosition);
                                break insert;
                            }
                        }
                    }
                    batching.dispatchLastEvent();
                    batching.lastEventPosition = oldPos;
                    batching.lastEventCount = 1;
                    batching.lastEventType = 1;
                }
                currentSize++;
            }
            int position = diagonalX;
            // Items on a diagonal keep their place, and only those whose status is exactly 2 in
            // the low four bits are reported as changed.
            for (int i = 0; i < diagonalSize; i++) {
                if ((forward[position] & 0xf) == 2) {
                    batching.onChanged(position, 1);
                }
                position++;
            }
            index--;
            // The next diagonal's trailing region ends where this diagonal starts.
            oldPos = diagonalX;
            newPos = diagonalY;
        }
        // Sends the last coalesced insert or remove run, which would otherwise never reach the
        // observers.
        batching.dispatchLastEvent();
    }
}
