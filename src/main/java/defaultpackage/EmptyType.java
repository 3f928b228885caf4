package defaultpackage;

public class EmptyType {}
