package defaultpackage;

public class VendorAdAdapter {
}
