package defaultpackage;

/** Load-more callback of a RefreshLayout. */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
