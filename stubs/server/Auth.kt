// Stand-in for the app's backend: the sign-in server (AuthApi: server_time, sms, confirm, token),
// users and their tokens. The SMS sender is replaced by printing the code and keeping it for tests.
package server

import java.math.BigDecimal
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class User(val auid: String, val phone: String, var name: String) {
    var email = ""
    var birthday: String? = null
    var sex: String? = null
    var points: BigDecimal = BigDecimal.ZERO
    val pointHistory = mutableListOf<J>()
    val cards = mutableListOf<J>()
    val sbpBindings = mutableListOf<J>()
}

class Token(val value: String, val user: User, var expiresAt: Long)

class SmsRequest(val id: String, val phone: String, val code: String, val createdAt: Long) {
    var attempts = 0
}

private val random = SecureRandom()

fun randomToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

/** Digits with a leading "+"; the stand-in accepts 10 to 15 digits. */
fun normalizePhone(phone: String): String = "+" + phone.filter { it.isDigit() }

fun hmacSha256Hex(key: String, data: String): String = Mac.getInstance("HmacSHA256").run {
    init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
    doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** The signed-in user of the Bearer token; 401 invalid_auth_token when it is missing, unknown or expired. */
internal fun StubServer.user(r: Req): User = optionalUser(r) ?: fail(401, "invalid_auth_token", "Not authorized",
    "The access token is missing, unknown or expired")

internal fun StubServer.optionalUser(r: Req): User? {
    val token = r.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
    return accessTokens[token]?.takeIf { it.expiresAt > now() && users[it.user.auid] === it.user }?.user
}

internal fun StubServer.addPoints(user: User, points: BigDecimal, description: String) {
    if (points.signum() == 0) return
    user.points += points
    user.pointHistory += mapOf("id" to nextId(), "points" to points, "description" to description, "created_at" to nowSec())
}

internal fun StubServer.profileJson(u: User): J =
    mapOf("firstname" to u.name, "phone" to u.phone, "email" to u.email, "birthday" to u.birthday, "sex" to u.sex)

private fun StubServer.checkClient(clientId: String?, secret: String? = cat.keys.str("client_secret")) {
    val same = MessageDigest.isEqual((secret ?: "").toByteArray(), cat.keys.str("client_secret")!!.toByteArray())
    if (clientId != cat.keys.str("client_id") || !same) fail(401, "invalid_client", "Unknown client", "The client id or secret is wrong")
}

private fun StubServer.issueAccess(user: User): String =
    randomToken().also { accessTokens[it] = Token(it, user, now() + tokenMinutes * 60_000) }

internal fun StubServer.authRoutes() {
    get("server_time") { mapOf("time" to nowSec()) }

    // SmsRequest: signature = lowercase hex HMAC-SHA256 of "<time>|<nonce>" with keys.auth_sign_key.
    post("sms") { r ->
        val b = r.json
        checkClient(b.str("client_id"))
        val time = b.long("time") ?: 0
        val nonce = b.str("nonce").orEmpty()
        val expected = hmacSha256Hex(cat.keys.str("auth_sign_key")!!, "$time|$nonce")
        if (nonce.isEmpty() || !MessageDigest.isEqual(expected.toByteArray(), b.str("signature").orEmpty().toByteArray()))
            fail(401, "invalid_client", "Bad signature", "The request signature does not match")
        val window = cat.settings.long("signature_window_seconds") ?: 300
        if (Math.abs(nowSec() - time) > window) fail(401, "invalid_client", "Bad time", "The signed time is too far from the server time")
        if (!usedNonces.add(nonce)) fail(401, "invalid_client", "Replayed request", "This nonce was used before")
        val digits = b.str("phone").orEmpty().filter { it.isDigit() }
        if (digits.length !in 10..15 || b.str("phone").orEmpty().any { !it.isDigit() && it !in "+-() " })
            fail(422, "invalid_phone", "Invalid phone number", "Enter the phone number with its country code")
        val phone = normalizePhone(digits)
        val resend = (cat.settings.long("sms_resend_seconds") ?: 30) * 1000
        smsRequests.values.lastOrNull { it.phone == phone }?.let {
            if (now() - it.createdAt < resend) fail(429, "already_sent", "Code already sent", "Wait a little before asking for a new code")
        }
        val sms = SmsRequest(UUID.randomUUID().toString(), phone, "%04d".format(random.nextInt(10000)), now())
        smsRequests[sms.id] = sms
        println("[stub backend] SMS code for $phone: ${sms.code}")
        mapOf("id" to sms.id)
    }

    post("confirm") { r ->
        val f = r.form
        checkClient(f["client_id"], f["client_secret"])
        val sms = smsRequests[f["id"]] ?: fail(422, "expired_code", "Code expired", "Ask for a new code")
        val maxAttempts = cat.settings.int("sms_attempts") ?: 3
        if (now() - sms.createdAt > (cat.settings.long("sms_code_minutes") ?: 5) * 60_000)
            fail(422, "expired_code", "Code expired", "Ask for a new code")
        if (sms.attempts >= maxAttempts) fail(422, "exceeded_attempts", "Too many attempts", "Ask for a new code")
        if (f["code"] != sms.code) {
            sms.attempts++
            if (sms.attempts >= maxAttempts) fail(422, "exceeded_attempts", "Too many attempts", "Ask for a new code")
            fail(422, "incorrect_code", "Incorrect code", "Attempts left: ${maxAttempts - sms.attempts}")
        }
        smsRequests.remove(sms.id)
        val name = f["name"].orEmpty().trim()
        val user = users.values.find { it.phone == sms.phone } ?: User(UUID.randomUUID().toString(), sms.phone, name).also {
            users[it.auid] = it
            addPoints(it, cat.settings.dec("welcome_points") ?: BigDecimal.ZERO, "Welcome bonus")
        }
        if (name.isNotEmpty()) user.name = name
        val refresh = randomToken()
        refreshTokens[refresh] = Token(refresh, user, Long.MAX_VALUE)
        mapOf("auth_token" to issueAccess(user), "refresh_token" to refresh, "auid" to user.auid)
    }

    post("token") { r ->
        val f = r.form
        checkClient(f["client_id"], f["client_secret"])
        val t = refreshTokens[f["refresh_token"]]?.takeIf { users[it.user.auid] === it.user }
            ?: fail(401, "invalid_refresh_token", "Signed out", "The refresh token is unknown or revoked")
        mapOf("auth_token" to issueAccess(t.user))
    }
}
