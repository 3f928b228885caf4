package defaultpackage;

public class OaidInfo {

    public String oaid;
}
