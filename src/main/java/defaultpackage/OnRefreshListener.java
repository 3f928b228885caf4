package defaultpackage;

/** Pull-to-refresh callback of a RefreshLayout. */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
