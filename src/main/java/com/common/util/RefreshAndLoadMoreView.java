/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and adds a hidden loading footer below it.
 * Pull-to-refresh and reaching the bottom are both forwarded to a single LoadAndRefreshListener.
 * The nested MyOnScrollListener acts when scrolling stops at the bottom: it sets isLoading, shows
 * the footer and calls onLoadMore. The host must call onLoadFinish after each load to clear the
 * spinner, the flag and the footer; until then, no further load-more fires. destroy detaches the
 * scroll listener and clears its reference back to this view.
 */
package com.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 用来管理recycliview 的下拉刷新和上拉加载
 */
public class RefreshAndLoadMoreView extends LinearLayout{

    /**
     * Load-more is no longer requested once the layout manager reports this many items or more.
     */
    private static final int MAX_LIST_SIZE = 5000;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout mFooterView;

    /**
     * Set by the scroll listener and cleared only by onLoadFinish; while it is set, a second
     * onLoadMore is blocked.
     */
    private boolean isLoading = false; //是否正在加载
    private boolean refreshing = false; //是否正在刷新

    private MyOnScrollListener myOnScrollListener;

    public RefreshAndLoadMoreView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RefreshAndLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshAndLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every child is built in code. The refresh layout uses height 0 with weight 1 to take the
     * remaining height, and the footer sits beneath it at wrap height, so showing the footer
     * shrinks the list area rather than covering it.
     */
    private void initView(Context context){
        mRefreshLayout = new SwipeRefreshLayout(context);
        // mListener is read when the gesture fires, so setLoadAndRefreshListener can be called
        // after construction.
        mRefreshLayout.setOnRefreshListener(()->{
            if(mListener != null){
                mListener.onRefresh();
            }
        });
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams refeshLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        addView(mRefreshLayout,refeshLayoutParams);

        //没办法swiperfreshlayout一个只能有一个子控件
        mRecyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRefreshLayout.addView(mRecyclerView,recyclerViewLayoutParams);

        mFooterView = new LinearLayout(context);
        mFooterView.setOrientation(HORIZONTAL);
        mFooterView.setGravity(Gravity.CENTER);
        ProgressBar pb = new ProgressBar(context);
        TextView loading = new TextView(context);
        loading.setText("加载中");
        LayoutParams pbParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterView.addView(pb,pbParams);
        LayoutParams loadingParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterView.addView(loading,loadingParams);
        // GONE rather than INVISIBLE, so the footer takes no space until a load starts.
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        myOnScrollListener = new MyOnScrollListener(this);
        mRecyclerView.addOnScrollListener(myOnScrollListener);
    }

    public void setLoadAndRefreshListener(LoadAndRefreshListener listener){
        this.mListener = listener;
    }

    private LoadAndRefreshListener mListener;
    public interface LoadAndRefreshListener{

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Only the pull gesture is switched off; load-more from the scroll listener keeps working.
     */
    public void setCanRefresh(boolean flag){
        mRefreshLayout.setEnabled(flag);
    }

    public void setRefreshing(boolean isRefreshing){
        mRefreshLayout.setRefreshing(isRefreshing);
    }

    public boolean isRefreshing(){
        return mRefreshLayout.isRefreshing();
    }

    /**
     * Resets both refresh and load-more state, so it serves as the completion call after either
     * callback.
     */
    public void onLoadFinish(){
        setRefreshing(false);
        isLoading = false;
        mFooterView.setVisibility(GONE);
    }

    public RecyclerView getRecyclerView(){
        return mRecyclerView;
    }

    /**
     * The listener is created only in initView and is never re-added, so load-more stays off for
     * the rest of this view's life.
     */
    public void destroy(){
        mRecyclerView.removeOnScrollListener(myOnScrollListener);
        myOnScrollListener.destroy();
    }

    /**
     * A static nested class that holds the view through a field rather than an implicit outer
     * reference, so destroy can cut the link; after that, every event returns early.
     */
    public static class MyOnScrollListener extends RecyclerView.OnScrollListener {

        private static final String TAG = "WebCpuFragment";

        public RefreshAndLoadMoreView refreshAndLoadMoreView;

        public MyOnScrollListener(RefreshAndLoadMoreView refreshAndLoadMoreView) {
            this.refreshAndLoadMoreView = refreshAndLoadMoreView;
        }

        public void destroy(){
            refreshAndLoadMoreView = null;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if(refreshAndLoadMoreView == null){
                return;
            }
            // Checks only when scrolling settles; canScrollVertically(1) being false means the
            // list cannot move further down.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!refreshAndLoadMoreView.mRecyclerView.canScrollVertically(1)) {
                    Log.d(TAG,"滑动到底部了");

                    // The cast requires a LinearLayoutManager or a subclass. A null manager leaves
                    // itemCount at 0, which still passes the size check.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) refreshAndLoadMoreView.mRecyclerView.getLayoutManager();
                    int itemCount = 0;
                    if(layoutManager != null){
                        itemCount = layoutManager.getItemCount();
                    }

                    if (refreshAndLoadMoreView.mListener != null) {
                        // For example, with 20 items and no load pending, the footer appears and
                        // onLoadMore fires once. Later stops at the bottom do nothing until
                        // onLoadFinish clears isLoading.
                        if (!refreshAndLoadMoreView.isLoading && itemCount < MAX_LIST_SIZE) {
                            refreshAndLoadMoreView.isLoading = true;
                            refreshAndLoadMoreView.mFooterView.setVisibility(View.VISIBLE);
                            refreshAndLoadMoreView.mListener.onLoadMore();
                        }
                    }
                } else {
                    Log.d(TAG,"滑动还没到底部");
                }
            }
        }
    }
}
