// Stand-in for the SwipeToLoadLayout library's load-more listener (com.aspsine.swipetoloadlayout).
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
