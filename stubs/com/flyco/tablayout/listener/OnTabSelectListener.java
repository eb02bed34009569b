// Stand-in for the FlycoTabLayout library's tab-select callback (com.flyco.tablayout.listener.OnTabSelectListener),
// which no registry here serves. Only the two calls the app's tab bars make.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
