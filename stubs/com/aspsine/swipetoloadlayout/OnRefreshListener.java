// Stand-in for the SwipeToLoadLayout library's refresh listener (com.aspsine.swipetoloadlayout).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
