/*
 * Tests the RxJava Single wrappers around OkHttp calls against a local MockWebServer.
 * CallObservable emits the Response and CallBodyObservable the body text. A connection failure
 * arrives as onError with an IOException. Disposing inside onSubscribe leaves the server with no
 * request and the observer with no signal. RequestDisposable is checked to cancel the Retrofit
 * call wrapped in a LoaderRequest when it is disposed.
 */
package app.support.reactive.source

import app.loader.LoaderRequest
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

class CallObservableTest {
    private val server = MockWebServer()
    private val client = OkHttpClient()

    @After
    fun tearDown() = server.shutdown()

    private fun call(path: String = "/") = client.newCall(Request.Builder().url(server.url(path)).build())

    @Test
    fun givesResponseAndBody() {
        server.enqueue(MockResponse().setResponseCode(201))
        // The server answers in enqueue order, so the first call gets code 201 and the second gets
        // the "hello" body.
        server.enqueue(MockResponse().setBody("hello"))

        assertEquals(201, CallObservable(call()).blockingGet().code)
        assertEquals("hello", CallBodyObservable(call()).blockingGet())
    }

    @Test
    fun failedCallReachesOnError() {
        // Starting and then shutting down the server yields a URL on a port where nothing listens,
        // so the request fails to connect.
        server.start()
        val url = server.url("/")
        server.shutdown()

        val error = CallBodyObservable(client.newCall(Request.Builder().url(url).build())).test()
        error.assertError(IOException::class.java)
    }

    @Test
    fun disposeBeforeStartSendsNoRequest() {
        server.enqueue(MockResponse())
        val signals = mutableListOf<Any>()
        CallObservable(call()).subscribe(object : SingleObserver<Any> {
            override fun onSubscribe(d: Disposable) = d.dispose()
            override fun onSuccess(t: Any) { signals += t }
            override fun onError(e: Throwable) { signals += e }
        })

        // No request reached the server, and neither onSuccess nor onError fired.
        assertEquals(0, server.requestCount)
        assertTrue(signals.isEmpty())
    }

    interface Api {
        @GET("/")
        fun get(): Call<ResponseBody>
    }

    @Test
    fun requestDisposableCancelsItsCall() {
        val call = Retrofit.Builder().baseUrl(server.url("/")).build().create(Api::class.java).get()
        val disposable = RequestDisposable(LoaderRequest(call))

        disposable.dispose()

        // Both sides are checked: the disposable reports itself disposed and the Retrofit call
        // reports itself cancelled.
        assertTrue(disposable.isDisposed && call.isCanceled)
    }
}
