package defaultpackage;

import java.util.List;

/** The channel screen: the recently used (or hot) channels and the rest. */
public interface ChannelTypeView extends MvpView {

    void showHistoryChannels(List<ChannelBean> channels, boolean isHot);

    void showMoreChannels(List<ChannelBean> channels);
}
