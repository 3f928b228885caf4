package defaultpackage;

/** One stored event pack: its row id, body, creation time, failures and last response. */
public class PackRecord {

    public long id;
    public byte[] body;
    public long createdAt;
    public int failCount;
    public int responseCode;
    public String extra;
}
