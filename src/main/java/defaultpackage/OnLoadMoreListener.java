package defaultpackage;

/** Load-more callback of a RefreshLayout. */
public interface OnLoadMoreListener {

    void WwwWWWWw(RefreshLayout refreshLayout);
}
