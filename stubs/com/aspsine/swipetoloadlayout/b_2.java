// Stand-in for the SwipeToLoadLayout library's load-more listener under its obfuscated name (com.aspsine.swipetoloadlayout).
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void c_();
}
