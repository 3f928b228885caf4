package defaultpackage;

public class XmlElement {
}
