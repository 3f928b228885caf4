package defaultpackage;

public class AdContainerHost {
}
