// Stand-in for the swipe-menu list library's RecyclerView. With a menu creator set, each row of
// the adapter is put in a horizontally scrolling row whose right end holds the menu the creator
// made for its view type: swiping left shows it, a menu click reaches the item click listener.
// Drag sorting is kept as a setting only.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator menuCreator;
    private OnSwipeMenuItemClickListener menuItemClickListener;
    private boolean longPressDragEnabled;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /**
     * Only keeps the flag: nothing here reads it, so rows are never dragged, whereas the library
     * starts drag sorting on a long press when this is true.
     */
    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null || menuCreator == null ? adapter : new MenuAdapter(adapter));
    }

    /** A row: the adapter's own view at full width, then the menu. */
    private class Row extends HorizontalScrollView implements Closeable {
        final View content;
        final LinearLayout menu;

        Row(View content, SwipeMenu swipeMenu, final ViewHolder holder) {
            super(SwipeMenuRecyclerView.this.getContext());
            this.content = content;
            setHorizontalScrollBarEnabled(false);
            setFillViewport(true);
            LinearLayout line = new LinearLayout(getContext());
            ViewGroup.LayoutParams own = content.getLayoutParams();
            line.addView(content, new LinearLayout.LayoutParams(0, own != null ? own.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            menu = new LinearLayout(getContext());
            menu.setOrientation(swipeMenu.orientation);
            int width = 0;
            for (int i = 0; i < swipeMenu.items.size(); i++) {
                final int menuPosition = i;
                SwipeMenuItem item = swipeMenu.items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                if (item.backgroundId != 0) button.setBackgroundResource(item.backgroundId);
                if (item.textId != 0) button.setText(item.textId);
                button.setTextColor(item.textColor);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuItemClickListener != null && holder.getAdapterPosition() != NO_POSITION) {
                            menuItemClickListener.onItemClick(Row.this, holder.getAdapterPosition(), menuPosition, RIGHT_DIRECTION);
                        }
                    }
                });
                menu.addView(button, new LinearLayout.LayoutParams(item.width,
                        item.height == 0 && item.weight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : item.height, item.weight));
                width = swipeMenu.orientation == SwipeMenu.VERTICAL ? Math.max(width, item.width) : width + item.width;
            }
            line.addView(menu, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(line, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                smoothScrollTo(getScrollX() > menu.getWidth() / 2 ? menu.getWidth() : 0, 0);
            }
            return handled;
        }

        @Override
        public void smoothCloseMenu() {
            smoothScrollTo(0, 0);
        }
    }

    private class MenuAdapter extends Adapter<ViewHolder> {
        final Adapter<ViewHolder> inner;

        MenuAdapter(Adapter<ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            menuCreator.onCreateMenu(left, right, viewType);
            // Only the right menu is shown. Whatever the creator puts in the left menu is dropped,
            // so a row with just a left menu gets no menu at all, unlike the library, which opens
            // a left menu when the row is swiped right.
            if (right.items.isEmpty()) {
                return holder;
            }
            Row row = new Row(holder.itemView, right, holder);
            row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder.itemView instanceof Row) {
                holder.itemView.scrollTo(0, 0);
            }
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }
    }
}
