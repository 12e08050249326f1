/*
 * Builds Retrofit implementations of OnApiRequest for three base hosts. Each call creates a new
 * Retrofit, and every factory except the AI one also creates a new OkHttpClient. getOkHttpClient
 * adds interceptors in this order: header injection, header logging, then optional Basic auth. The
 * access token is read from the hddt_pref preferences on every request. The stored username, the
 * password and the isAcceptAuth flag are read only when a client is built, so changing them
 * affects only services created afterwards.
 */
package com.galvedex.printer.data.remote

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object BaseApiHelper {
    private const val BASE_API_URL = "https://api-vinvoice.viettel.vn"
    private const val BASE_AI_URL = "https://viettelai.vn"
    private const val BASE_URL_MOCK = "http://mock-api.example"
    /** The system property printer.api.url, read once, points the app at another server (a stand-in on this machine). */
    private val API_URL: String = System.getProperty("printer.api.url") ?: BASE_API_URL

    /**
     * Both limits are 60 seconds and apply to every client built by getOkHttpClient.
     */
    private const val CONNECT_TIMEOUT_MILLIS = 60000L
    private const val READ_TIMEOUT_MILLIS = 60000L

    /**
     * Read only inside getOkHttpClient; setting it to false before a factory call leaves the Basic
     * auth interceptor out of that one service.
     */
    private var isAcceptAuth: Boolean = true
    /**
     * This lenient Gson is used only by getOnApiRequestWithLenient; the other factories create a
     * default Gson converter.
     */
    val gson: Gson = GsonBuilder()
        .setLenient()
        .create()
    fun setIsAcceptAuth(isAccept : Boolean){
        isAcceptAuth = isAccept
    }

    fun getOnApiRequest(context: Context): OnApiRequest {
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient(context))
            .build()
            .create(OnApiRequest::class.java)
    }
    fun getOnApiMockRequest(context: Context): OnApiRequest {
        return Retrofit.Builder()
            .baseUrl(BASE_URL_MOCK)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient(context))
            .build()
            .create(OnApiRequest::class.java)
    }
    /**
     * No custom OkHttpClient is passed, so this service gets Retrofit's default client without the
     * header, logging or auth interceptors and without the 60-second timeouts.
     */
    fun getOnApiRequestAI(context: Context): OnApiRequest {
        return Retrofit.Builder()
            .baseUrl(BASE_AI_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OnApiRequest::class.java)
    }

    /**
     * Retrofit consults converter factories in the order they are added, so the lenient Gson
     * converter is tried before the scalars one.
     */
    fun getOnApiRequestWithLenient(context: Context): OnApiRequest {
        return Retrofit.Builder()
            .baseUrl(API_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(getOkHttpClient(context))
            .build()
            .create(OnApiRequest::class.java)
    }
    private fun getOkHttpClient(context: Context): OkHttpClient {
        val builder = OkHttpClient.Builder()


        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        logging.redactHeader("Cookie")
        logging.redactHeader("Set-Cookie")
        logging.redactHeader("Authorization")


        builder.connectTimeout(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        builder.readTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)

        builder.addInterceptor(getHeader(context))
        // Added after the getHeader interceptor, so the log shows Content-Type and a redacted
        // Cookie but not the Authorization header that the later Basic auth interceptor adds.
        builder.addInterceptor(logging)
        val sharedPreference: SharedPreferences = context.getSharedPreferences("hddt_pref", Context.MODE_PRIVATE);
        val pref_key_username = sharedPreference.getString("PREF_KEY_USERNAME", "")
        val pref_key_password = sharedPreference.getString("PREF_KEY_PASSWORD", "")
        // Both stored values must be non-empty; if either is empty, or isAcceptAuth is false,
        // requests go out without Basic auth.
        if (pref_key_username!!.length > 0) {
            if (pref_key_password!!.length > 0 && isAcceptAuth==true) {
                builder.addInterceptor(getAuthenBasic(pref_key_username, pref_key_password))
            }
        }
        return builder.build()
    }

    // Get header for API
    private fun getHeader(context: Context): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            val original: Request = chain.request()
            val request: Request.Builder = original.newBuilder()
            request.addHeader("Content-Type", "application/json")
            val sharedPreference: SharedPreferences = context.getSharedPreferences("hddt_pref", Context.MODE_PRIVATE);
            val pref_access_token_key = sharedPreference.getString("PREF_ACCESS_TOKEN", "")
            // Read on each request, so a token saved after the client was built is used at once;
            // an empty token sends no Cookie header.
            if (pref_access_token_key!!.length > 0) {
                request.addHeader("Cookie", "access_token=" + pref_access_token_key)
            }
            request.method(original.method, original.body)
            val requestBuilder: Request = request.build()
            chain.proceed(requestBuilder)
        }
    }
    private fun getAuthenBasic(username: String, password: String): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            val original: Request = chain.request()
            val basic = Credentials.basic(username, password)
            // header() replaces any existing Authorization value; Credentials.basic yields "Basic
            // " plus the Base64 of username:password, for example a and b give "Basic YTpi".
            val request: Request = original.newBuilder().header("Authorization", basic).build()
            chain.proceed(request)
        }
    }


}
