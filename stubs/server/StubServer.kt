// Stand-in for the app's backend (ApiService, AuthApi, GeoService): a small working server for
// tests and local runs, not the real service. See the README's "Stub backend" section.
package server

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

typealias J = Map<String, Any?>

/** An answer other than 200 JSON: the handler throws it, the server writes [body] as JSON. */
class HttpError(val status: Int, val body: Any?) : RuntimeException(null, null, false, false)

/** A non-JSON answer (HTML, PNG, a redirect). */
class Raw(val type: String, val bytes: ByteArray, val status: Int = 200, val location: String? = null)

/** An error in the shape ErrorsParser reads: {"errors":[{code,title,description,meta}]}. */
fun fail(status: Int, code: String, title: String, description: String = title, meta: J? = null): Nothing =
    throw HttpError(status, mapOf("errors" to listOf(mapOf("code" to code, "title" to title, "description" to description, "meta" to meta))))

object Json {
    private object Decimal {
        @ToJson fun toJson(w: JsonWriter, v: BigDecimal) { w.value(v.norm()) }
        @FromJson fun fromJson(r: JsonReader): BigDecimal = BigDecimal(r.nextString())
    }
    private val adapter = Moshi.Builder().add(Decimal).build().adapter(Any::class.java)
    fun write(v: Any?): String = adapter.toJson(v)
    fun parse(s: String): Any? = adapter.fromJson(s)
}

fun BigDecimal.norm(): BigDecimal = stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }

// Reading loosely typed JSON (Moshi gives numbers as Double).
fun text(v: Any?): String? = v?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
fun J.str(k: String): String? = text(this[k])
fun J.long(k: String): Long? = str(k)?.trim()?.toBigDecimalOrNull()?.toLong()
fun J.int(k: String): Int? = long(k)?.toInt()
fun J.dbl(k: String): Double? = str(k)?.trim()?.toDoubleOrNull()
fun J.dec(k: String): BigDecimal? = (this[k] as? BigDecimal) ?: this[k]?.toString()?.trim()?.toBigDecimalOrNull()
fun J.bool(k: String): Boolean = this[k] == true || this[k] == "true"
@Suppress("UNCHECKED_CAST") fun J.obj(k: String): J? = this[k] as? J
fun J.objs(k: String): List<J> = (this[k] as? List<*>)?.mapNotNull { @Suppress("UNCHECKED_CAST") (it as? J) }.orEmpty()
fun J.strs(k: String): List<String> = (this[k] as? List<*>)?.mapNotNull(::text).orEmpty()
fun J.longs(k: String): List<Long> = strs(k).mapNotNull { it.toLongOrNull() }

fun setting(property: String, env: String): String? =
    System.getProperty(property)?.takeIf { it.isNotBlank() } ?: System.getenv(env)?.takeIf { it.isNotBlank() }

fun parseQuery(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }
    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

class Req(val ex: HttpExchange, val body: ByteArray, val vars: Map<String, String>) {
    val query = parseQuery(ex.requestURI.rawQuery)
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun q(name: String): String? = query[name]?.takeIf { it.isNotBlank() }
    fun qDouble(name: String): Double = q(name)?.toDoubleOrNull() ?: fail(400, "bad_request", "Parameter $name is missing or not a number")
    fun qLong(name: String): Long = q(name)?.toLongOrNull() ?: fail(400, "bad_request", "Parameter $name is missing or not a number")
    fun id(): Long = vars["id"]?.toLongOrNull() ?: fail(404, "not_found", "Not found")
    /** The root URL the client used, so links and images point back at this server. */
    val base: String get() = "http://" + (header("Host") ?: "localhost:${ex.localAddress.port}") + "/"
    val text: String get() = String(body, Charsets.UTF_8)
    @Suppress("UNCHECKED_CAST")
    val json: J by lazy {
        if (body.isEmpty()) emptyMap() else runCatching { Json.parse(text) as? J }.getOrNull() ?: fail(400, "bad_request", "The body is not a JSON object")
    }
    val form: Map<String, String> by lazy { parseQuery(text) }
}

private class Route(val method: String, val pattern: List<String>, val keyed: Boolean, val handler: (Req) -> Any?)

/**
 * The stub backend. [start] it in-process (tests) or run [main]. State lives in memory; every
 * request runs under one lock. Settings: stub.port / STUB_PORT (default 8089), stub.catalogue /
 * STUB_CATALOGUE (default stubs/server/catalogue.json), stub.tokenMinutes / STUB_TOKEN_MINUTES.
 */
class StubServer private constructor(val cat: Catalogue) {
    private val routes = mutableListOf<Route>()
    private lateinit var http: HttpServer
    val port: Int get() = http.address.port
    val url: String get() = "http://localhost:$port/"

    /** Shift of the server clock, moved by [advance]; every time check uses [now]. */
    var clockOffsetMs = 0L
    fun now(): Long = System.currentTimeMillis() + clockOffsetMs
    fun nowSec(): Long = now() / 1000
    val tokenMinutes: Long = setting("stub.tokenMinutes", "STUB_TOKEN_MINUTES")?.toLongOrNull() ?: cat.settings.long("access_token_minutes") ?: 30
    private var seq = 0L
    internal fun nextId(): Long = ++seq

    internal val users = LinkedHashMap<String, User>()
    internal val accessTokens = HashMap<String, Token>()
    internal val refreshTokens = HashMap<String, Token>()
    internal val smsRequests = LinkedHashMap<String, SmsRequest>()
    internal val usedNonces = HashSet<String>()
    internal val carts = HashMap<String, Cart>()
    internal val orders = LinkedHashMap<Long, Order>()
    internal val payments = HashMap<String, PaymentSession>()
    internal val pushTokens = LinkedHashMap<String, String>()
    internal val feedbackList = mutableListOf<J>()

    internal fun get(path: String, keyed: Boolean = true, h: (Req) -> Any?) = route("GET", path, keyed, h)
    internal fun post(path: String, keyed: Boolean = true, h: (Req) -> Any?) = route("POST", path, keyed, h)
    internal fun route(method: String, path: String, keyed: Boolean = true, h: (Req) -> Any?) {
        routes += Route(method, path.split('/'), keyed, h)
    }

    // ---- Test-facing reads and controls, also served under /stub/.

    /** The last SMS code sent to [phone] (any format; digits are compared), or null. */
    fun lastSmsCode(phone: String): String? = synchronized(this) { smsRequests.values.lastOrNull { it.phone == normalizePhone(phone) }?.code }

    /** Moves the server clock forward by [minutes] (order statuses, token and code expiry, opening hours). */
    fun advance(minutes: Long) = synchronized(this) { clockOffsetMs += minutes * 60_000 }

    /** Expires every access token (or only [token]); the app must then refresh it. */
    fun expireAccessTokens(token: String? = null): Int = synchronized(this) {
        accessTokens.values.filter { token == null || it.value == token }.onEach { it.expiresAt = 0 }.size
    }

    /** Revokes the refresh tokens of [phone] (all when null); a refresh then answers invalid_refresh_token. */
    fun revokeRefreshTokens(phone: String? = null): Int = synchronized(this) {
        val gone = refreshTokens.values.filter { phone == null || it.user.phone == normalizePhone(phone) }
        gone.forEach { refreshTokens.remove(it.value) }
        gone.size
    }

    /** Cancels order [id] as the restaurant would; false when there is no such order or it is already final. */
    fun cancelOrder(id: Long): Boolean = synchronized(this) { orders[id]?.let { cancel(it) } ?: false }

    fun feedbacks(): List<J> = synchronized(this) { feedbackList.toList() }

    fun stop() = http.stop(0)

    private fun stubRoutes() {
        get("stub/sms_codes", false) { r ->
            val phone = normalizePhone(r.q("phone") ?: "")
            mapOf("phone" to phone, "code" to (lastSmsCode(phone) ?: fail(404, "not_found", "No SMS was sent to $phone")))
        }
        post("stub/advance", false) { r -> advance(r.q("minutes")?.toLongOrNull() ?: 0); mapOf("offset_minutes" to clockOffsetMs / 60_000, "time" to nowSec()) }
        post("stub/tokens/expire", false) { r -> mapOf("expired" to expireAccessTokens(r.q("token"))) }
        post("stub/tokens/revoke", false) { r -> mapOf("revoked" to revokeRefreshTokens(r.q("phone"))) }
        post("stub/orders/{id}/cancel", false) { r ->
            if (!cancelOrder(r.id())) fail(409, "not_cancelable", "No such order, or it is already delivered or cancelled")
            mapOf("order" to orderJson(orders[r.id()]!!))
        }
        get("stub/feedbacks", false) { mapOf("feedbacks" to feedbackList) }
        get("stub/push_tokens", false) { mapOf("push_tokens" to pushTokens) }
    }

    private fun serve(port: Int): StubServer {
        authRoutes(); apiRoutes(); orderRoutes(); pageRoutes(); stubRoutes()
        http = HttpServer.create(InetSocketAddress("localhost", port), 0)
        http.executor = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
        http.createContext("/") { ex -> ex.use { send(it, answer(it)) } }
        http.start()
        return this
    }

    private fun answer(ex: HttpExchange): Raw = try {
        val segments = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val found = routes.mapNotNull { rt -> match(rt.pattern, segments)?.let { rt to it } }
        val (route, vars) = found.firstOrNull { it.first.method == ex.requestMethod }
            ?: if (found.isEmpty()) fail(404, "not_found", "No such endpoint: ${ex.requestURI.path}")
            else fail(405, "method_not_allowed", "${ex.requestMethod} is not allowed here")
        val r = Req(ex, ex.requestBody.readBytes(), vars)
        when (val result = synchronized(this) { if (route.keyed) checkKeys(r); route.handler(r) }) {
            null, Unit -> Raw("", ByteArray(0), 204)
            is Raw -> result
            else -> Raw("application/json; charset=utf-8", Json.write(result).toByteArray())
        }
    } catch (e: HttpError) {
        Raw("application/json; charset=utf-8", Json.write(e.body).toByteArray(), e.status)
    } catch (e: Exception) {
        e.printStackTrace()
        Raw("application/json; charset=utf-8", Json.write(mapOf("errors" to listOf(
            mapOf("code" to "server_error", "title" to "Stub server error", "description" to e.toString())))).toByteArray(), 500)
    }

    private fun send(ex: HttpExchange, raw: Raw) {
        if (raw.type.isNotEmpty()) ex.responseHeaders.set("Content-Type", raw.type)
        raw.location?.let { ex.responseHeaders.set("Location", it) }
        ex.sendResponseHeaders(raw.status, if (raw.status == 204) -1 else raw.bytes.size.toLong())
        if (raw.status != 204) ex.responseBody.write(raw.bytes)
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        val isVar = { i: Int -> pattern[i].startsWith("{") }
        if (pattern.size != segments.size || pattern.indices.any { !isVar(it) && pattern[it] != segments[it] }) return null
        return pattern.indices.filter(isVar).associate { pattern[it].trim('{', '}') to segments[it] }
    }

    /** The headers BasicInterceptor sends: X-API-KEY must match the catalogue; X-User-UUID must be there. */
    private fun checkKeys(r: Req) {
        if (r.header("X-API-KEY") != cat.keys.str("api_key")) fail(403, "invalid_api_key", "Invalid API key")
        if (r.header("X-User-UUID").isNullOrBlank()) fail(400, "missing_uuid", "X-User-UUID header is missing")
    }

    /** The region of X-Region-ID; without the header, the first region. */
    internal fun region(r: Req): J {
        val id = r.header("X-Region-ID") ?: return cat.regions.first()
        return cat.region(id.toLongOrNull()) ?: fail(404, "region_not_found", "Region not found", "There is no region $id")
    }

    companion object {
        fun defaultPort(): Int = setting("stub.port", "STUB_PORT")?.toIntOrNull() ?: 8089

        /** The catalogue: stub.catalogue / STUB_CATALOGUE, else stubs/server/catalogue.json found from the working directory up. */
        fun catalogueFile(): File = setting("stub.catalogue", "STUB_CATALOGUE")?.let { File(it) }
            ?: generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/server/catalogue.json") }.firstOrNull { it.isFile }
            ?: File("stubs/server/catalogue.json")

        /** Starts a server on [port] (0 picks a free one) with the catalogue from [catalogue]. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = defaultPort(), catalogue: File = catalogueFile()): StubServer = StubServer(Catalogue.load(catalogue)).serve(port)
    }
}
