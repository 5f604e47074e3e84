// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: hears
// that a pull started a refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
