package defaultpackage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/** One service endpoint: the HTTP client, the base url, and the call adapter and converter factories that its calls go through. */
public class ServiceClient {
    public final OkHttpClient client;
    public final String baseUrl;
    public final List<Object> callAdapterFactories;
    public final List<Object> converterFactories;

    public ServiceClient(Builder builder) {
        this.client = builder.client;
        this.baseUrl = builder.baseUrl;
        this.callAdapterFactories = new ArrayList<>(builder.callAdapterFactories);
        this.converterFactories = new ArrayList<>(builder.converterFactories);
    }

    public OkHttpClient client() {
        return client;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public static class Builder {
        public OkHttpClient client;
        public String baseUrl;
        public final List<Object> callAdapterFactories = new ArrayList<>();
        public final List<Object> converterFactories = new ArrayList<>();

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addCallAdapterFactory(Object factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public Builder addConverterFactory(Object factory) {
            converterFactories.add(factory);
            return this;
        }

        public ServiceClient build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            if (client == null) {
                client = new OkHttpClient();
            }
            return new ServiceClient(this);
        }
    }
}
