package defaultpackage;

public interface ConfigRegistry {
    void register(String key, ConfigValue config);

    ConfigValue get(String key);
}
