package defaultpackage;

public class ProcessData {
}
