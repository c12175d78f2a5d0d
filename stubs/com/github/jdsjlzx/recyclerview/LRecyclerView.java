// Stand-in for the pull-to-refresh list library's RecyclerView. Pulling down while at the top asks
// for a refresh; coming to rest with the last row shown asks for more, once, until refreshComplete
// or setNoMore ends that load. Either can be turned off.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * No refresh header or load-more footer view is shown in this stub, unlike the library, which
 * shows both around the rows while a refresh or load runs.
 */
public class LRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private boolean refreshing;
    private boolean noMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Ends a refresh or a load; pageSize is the number of rows that came. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loading = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadMoreEnabled || loading || refreshing || noMore
                || loadMoreListener == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count > 0 && lm.findLastVisibleItemPosition() >= count - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            float pulled = e.getY() - downY;
            downY = -1;
            if (pullRefreshEnabled && !refreshing && refreshListener != null
                    && pulled > 64 * getResources().getDisplayMetrics().density) {
                refreshing = true;
                refreshListener.onRefresh();
            }
        }
        return super.onTouchEvent(e);
    }
}
