package defaultpackage;

public class BaseTexture {
}
