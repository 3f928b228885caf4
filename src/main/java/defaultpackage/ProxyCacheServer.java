package defaultpackage;

public class ProxyCacheServer {
}
