package defaultpackage;

/** Posted when a news channel is picked; carries the channel id. */
public class ChannelSelectEvent {

    public final int channelId;

    public ChannelSelectEvent(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
