package com.dalrozo.feelingdiary.https

import android.util.Log
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class HttpClient {

    companion object {
        /**
         * One client is shared by every request, so all calls reuse its connection pool and
         * threads.
         */
        private var client = OkHttpClient()

        enum class Method{
            POST, GET
        }

        /**
         * Always a POST carrying the given body as is.
         */
        fun request(url: String, params: RequestBody, onResponse: ((String) -> Unit)? = null, onFailure: ((Int) -> Unit)? = null) {
            val request = Request.Builder()
                .url(url)
                .post(params)
                .build()

            request(request, onResponse, onFailure)
        }

        /**
         * No method is set, so the builder's default GET is sent.
         */
        fun request(url: String, onResponse: ((String) -> Unit)? = null, onFailure: ((Int) -> Unit)? = null) {
            val request = Request.Builder()
                .url(url)
                .build()

            request(request, onResponse, onFailure)
        }

        /**
         * Convenience form that always uses POST.
         */
        fun request(url: String, params: HashMap<String, String>? = null, onResponse: ((String) -> Unit)? = null, onFailure: ((Int) -> Unit)? = null) {
            request(url, params, Method.POST, onResponse, onFailure)
        }
        /**
         * For GET the params become a query string; for POST they become a form body.
         */
        fun request(url: String, params: HashMap<String, String>? = null, method: Method = Method.POST, onResponse: ((String) -> Unit)? = null, onFailure: ((Int) -> Unit)? = null) {
            val requestBuilder = Request.Builder()
            var requestUrl = url

            when (method){
                Method.POST -> {
                    // Without params a POST request falls back to the builder's default method
                    if (params != null) {
                        requestBuilder.post(toFormBody(params))
                        Log.i("##", "mbs_post")
                    }
                }
                Method.GET -> {
                    requestBuilder.get()
                    requestUrl += toGetParamsString(params)
                }
            }
            requestBuilder.url(requestUrl)
            val request = requestBuilder.build()
            request(request, onResponse, onFailure)
        }

        /**
         * Callbacks run on OkHttp's background thread, not the main thread. Only 2xx codes reach
         * onResponse; any other code goes to onFailure, and so does -1 when no reply arrives.
         */
        fun request(request: Request, onResponse: ((String) -> Unit)? = null, onFailure: ((Int) -> Unit)? = null) {
            client.newCall(toServer(request)).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    if (200 > response.code || 299 < response.code) {
                        response.close()
                        onFailure?.invoke(response.code)
                    } else {
                        // A missing body is passed on as an empty string.
                        onResponse?.invoke(response.body?.string() ?: "")
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    onFailure?.invoke(-1)
                }
            })
        }

        /**
         * With the system property api.server set (e.g. http://127.0.0.1:8765), the request keeps
         * its path and query and goes to that scheme, host and port; without it, the URL stands.
         */
        fun toServer(request: Request): Request {
            val server = System.getProperty("api.server")?.toHttpUrl() ?: return request
            val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            return request.newBuilder().url(url).build()
        }

        /**
         * Field order follows HashMap iteration, not insertion order.
         */
        fun toFormBody(params: HashMap<String, String>): FormBody {
            val builder = FormBody.Builder()
            for (entry in params) {
                builder.add(entry.key, entry.value)
            }
            return builder.build()
        }

        /**
         * Null or empty params give "". Otherwise {a=1, b=2} gives "?a=1&b=2&" in HashMap order,
         * with keys added as given and values URL-encoded.
         */
        fun toGetParamsString(params: HashMap<String, String>?): String {
            if(params != null && params.keys.size > 0){
                var result = "?"
                for (entry in params) {
                    result += "${entry.key}=${URLEncoder.encode(entry.value, "UTF-8")}&"
                }
                return result
            }
            return ""
        }
    }
}
