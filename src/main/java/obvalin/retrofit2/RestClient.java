/*
 * Builds and caches Retrofit instances that create ApiInterface proxies. One targets the
 * configured server with timeouts and a language header, one targets the same server with logging
 * only, and one targets a fixed base URL. Each OkHttp client is limited to HTTP/1.1 and goes
 * through applyTlsConfig, which installs a TLSSocketFactory and a list of connection specs. The
 * cache lives in static fields, so the first context passed to getClient fixes the base URL and
 * the locale lookup for later calls.
 */
package obvalin.retrofit2;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import obvalin.appdata.AppManager;
import obvalin.appdata.Config;
import obvalin.appdata.Dependencies;

public class RestClient {
    private static Retrofit defaultRetrofit;
    private static Retrofit loggingRetrofit;
    private static Retrofit nominatimRetrofit;

    /**
     * header() replaces any accept-language already on the request, so each request carries the
     * locale string read at the moment it is sent.
     */
    private static Response addLanguageHeader(Context context, Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("accept-language", Dependencies.getLocaleString(context))
                .build());
    }

    public static ApiInterface getClient(Context context) {
        // If building throws, the trace is printed and the field stays null, so create below
        // throws and the next call tries again.
        if (defaultRetrofit == null) {
            try {
                defaultRetrofit = new Retrofit.Builder()
                        .baseUrl(Config.getServerUrl2(context))
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(createClientBuilder(context).build())
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultRetrofit.create(ApiInterface.class);
    }

    public static ApiInterface getLoggingClient(Context context) {
        // Outside release builds the instance is rebuilt on every call, so a change to
        // AppManager.isDeveloperMode is picked up. Release builds build it only once.
        if (loggingRetrofit == null || !Config.isReleaseBuild()) {
            try {
                loggingRetrofit = new Retrofit.Builder()
                        .baseUrl(Config.getServerUrl2(context))
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(createLoggingClientBuilder().build())
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return loggingRetrofit.create(ApiInterface.class);
    }

    public static ApiInterface getNominatimClient() {
        if (nominatimRetrofit == null || !Config.isReleaseBuild()) {
            try {
                nominatimRetrofit = new Retrofit.Builder()
                        .baseUrl("https://nominatim-api.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(createLoggingClientBuilder().build())
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return nominatimRetrofit.create(ApiInterface.class);
    }

    private static OkHttpClient.Builder createClientBuilder(Context context) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // Without developer mode the interceptor keeps its default level, which logs nothing.
        if (AppManager.isDeveloperMode)
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // Read, write and connect timeouts are 40 seconds here, while the logging-only client
        // keeps OkHttp's defaults.
        builder.readTimeout(40, TimeUnit.SECONDS);
        builder.writeTimeout(40, TimeUnit.SECONDS);
        builder.connectTimeout(40, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added. The logger therefore sees the
        // request before the accept-language header is attached, and that header does not appear
        // in the logs.
        builder.addInterceptor(logInterceptor);
        builder.addInterceptor(chain -> addLanguageHeader(context, chain));

        return applyTlsConfig(builder);
    }

    private static OkHttpClient.Builder createLoggingClientBuilder() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        if (AppManager.isDeveloperMode)
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.addInterceptor(logInterceptor);

        return applyTlsConfig(builder);
    }

    private static OkHttpClient.Builder applyTlsConfig(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();

            // The platform default trust manager is passed with the socket factory only when the
            // default factory yields exactly one X509TrustManager. Otherwise the one-argument
            // overload is used.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                builder.sslSocketFactory(new TLSSocketFactory());
            } else {
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                builder.sslSocketFactory(new TLSSocketFactory(), trustManager);
            }

            // Connection specs are tried in list order: a TLS 1.2-only variant of MODERN_TLS
            // first, then MODERN_TLS itself, then CLEARTEXT, which keeps plain http URLs allowed.
            ConnectionSpec modernTls = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();

            List<ConnectionSpec> connectionSpecs = new ArrayList<>();
            connectionSpecs.add(modernTls);
            connectionSpecs.add(ConnectionSpec.MODERN_TLS);
            connectionSpecs.add(ConnectionSpec.CLEARTEXT);

            builder.connectionSpecs(connectionSpecs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

}
