package defaultpackage;

public interface OaidListener {

    void onOaidChanged(String id);
}
