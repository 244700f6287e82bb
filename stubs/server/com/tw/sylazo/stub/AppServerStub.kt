/*
 * Stand-in for the app's server: the account and health-record service that the app reaches through
 * com.tw.sylazo.data.api.HttpClient (Retrofit, base address under the setting "serverUrl").
 * It listens on 127.0.0.1 on a free port and answers only the calls the app makes:
 *   POST /user/login        name, passwd         -> LoginBean{id, token}; makes the user on first sight
 *   POST /user/get                               -> UserBean of the signed-in user
 *   POST /user/update       nickName, sex, avg, height, weight, target -> UserResult{Locker}
 *   POST /user_info/create  steps, distance, times, calories, sleep, heartRhythm, oxygenSaturation, date
 *                                                -> UserInfoCreateResult{Affected, Result}
 *   POST /user_info/get     user_id, date        -> UserInfoBean (snake_case): that user's latest record of the day
 *   POST /user_info/month   is_week              -> [UserInfoItemBean] (camelCase): the signed-in user's records
 *                                                   of the last 7 days (1) or of the current month (0), oldest first
 * Fields come form-encoded; every reply is the envelope BaseBean {code, message, data}, code 200 on success.
 * All calls but /user/login find the user by the token in the Authorization header (code 401 when unknown).
 * Users and records live in memory, one store per class loader.
 */
package com.tw.sylazo.stub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.UUID

object AppServerStub {

    class User(val id: Int, val name: String, val salt: String, val passwd: String, val createdAt: String) {
        var token = ""
        var nickName = ""
        var sex = 0
        var avg = ""
        var height = ""
        var weight = ""
        var target = ""
        var updatedAt = createdAt
    }

    class Record(
        val id: Int, val userId: Int, val steps: Int, val distance: Int, val times: String, val calories: Int,
        val sleep: Int, val heartRhythm: String, val oxygenSaturation: String, val date: LocalDateTime,
        val createdAt: String
    )

    private class Reply(val code: Int, val message: String, val data: Any? = null)

    private val format: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val gson = Gson()
    private val users = LinkedHashMap<String, User>()
    private val sessions = HashMap<String, User>()
    private val records = ArrayList<Record>()
    private val replies = ArrayList<String>()
    private var server: HttpServer? = null
    private var port = 0

    /** Starts the server once (again on the same port after [stop]) and returns its base address. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server == null) {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            http.createContext("/") { exchange -> exchange.use { answer(it) } }
            http.start()
            port = http.address.port
            server = http
        }
        return "http://127.0.0.1:$port"
    }

    /** Stops listening, so that calls fail to connect until [start] is called again. */
    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The user made by signing in under [name], or null. */
    @JvmStatic
    @Synchronized
    fun user(name: String): User? = users[name]

    /** The records stored for the user with [userId], in the order they came. */
    @JvmStatic
    @Synchronized
    fun records(userId: Int): List<Record> = records.filter { it.userId == userId }

    /** The replies given so far, as "PATH CODE", oldest first. */
    @JvmStatic
    @Synchronized
    fun replies(): List<String> = replies.toList()

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod != "POST") {
            exchange.sendResponseHeaders(405, -1)
            return
        }
        val fields = form(String(exchange.requestBody.readBytes(), Charsets.UTF_8))
        val token = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val reply = synchronized(this) {
            val r = try {
                when (path) {
                    "/user/login" -> login(fields)
                    "/user/get", "/user/update", "/user_info/create", "/user_info/get", "/user_info/month" ->
                        sessions[token]?.let { handle(path, it, fields) } ?: Reply(401, "token invalid")
                    else -> null
                }
            } catch (e: IllegalArgumentException) {
                Reply(400, e.message ?: "bad request")
            }
            if (r != null) replies.add("$path ${r.code}")
            r
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val body = gson.toJson(linkedMapOf("code" to reply.code, "message" to reply.message, "data" to reply.data))
            .toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun handle(path: String, user: User, fields: Map<String, String>): Reply = when (path) {
        "/user/get" -> Reply(200, "success", userJson(user))
        "/user/update" -> {
            val sex = int(fields, "sex")
            user.nickName = text(fields, "nickName")
            user.sex = sex
            user.avg = text(fields, "avg")
            user.height = text(fields, "height")
            user.weight = text(fields, "weight")
            user.target = text(fields, "target")
            user.updatedAt = now()
            Reply(200, "success", mapOf("Locker" to emptyMap<String, Any>()))
        }
        "/user_info/create" -> {
            val date = try {
                LocalDateTime.parse(text(fields, "date"), format)
            } catch (e: DateTimeParseException) {
                throw IllegalArgumentException("date must be yyyy-MM-dd HH:mm:ss")
            }
            records.add(
                Record(
                    records.size + 1, user.id, int(fields, "steps"), int(fields, "distance"),
                    int(fields, "times").toString(), int(fields, "calories"), int(fields, "sleep"),
                    text(fields, "heartRhythm"), text(fields, "oxygenSaturation"), date, now()
                )
            )
            Reply(200, "success", mapOf("Affected" to 1, "Result" to mapOf("Locker" to emptyMap<String, Any>())))
        }
        "/user_info/get" -> {
            val userId = int(fields, "user_id")
            val day = text(fields, "date").take(10)
            val record = records.filter { it.userId == userId && it.date.toLocalDate().toString() == day }
                .maxWithOrNull(compareBy<Record> { it.date }.thenBy { it.id })
            if (record == null) Reply(404, "no record") else Reply(200, "success", snakeJson(record))
        }
        else -> { // /user_info/month
            val today = LocalDate.now()
            val mine = when (int(fields, "is_week")) {
                1 -> records.filter { it.userId == user.id && it.date.toLocalDate() in today.minusDays(6)..today }
                0 -> records.filter {
                    it.userId == user.id && it.date.year == today.year && it.date.month == today.month
                }
                else -> throw IllegalArgumentException("is_week must be 0 or 1")
            }
            Reply(200, "success", mine.sortedWith(compareBy<Record> { it.date }.thenBy { it.id }).map { camelJson(it) })
        }
    }

    private fun login(fields: Map<String, String>): Reply {
        val name = text(fields, "name")
        require(name.isNotEmpty()) { "name is empty" }
        val passwd = text(fields, "passwd")
        val user = users[name] ?: run {
            val salt = UUID.randomUUID().toString().replace("-", "").take(16)
            User(users.size + 1, name, salt, hash(salt, passwd), now()).also { users[name] = it }
        }
        if (user.passwd != hash(user.salt, passwd)) return Reply(403, "wrong password")
        user.token = UUID.randomUUID().toString().replace("-", "")
        sessions[user.token] = user
        return Reply(200, "success", mapOf("id" to user.id.toString(), "token" to user.token))
    }

    private fun userJson(u: User) = linkedMapOf(
        "avg" to u.avg, "createdAt" to u.createdAt, "from" to 0, "height" to u.height, "id" to u.id,
        "name" to u.name, "nickName" to u.nickName, "passwd" to u.passwd, "salt" to u.salt, "sex" to u.sex,
        "target" to u.target, "token" to u.token, "updatedAt" to u.updatedAt, "weight" to u.weight
    )

    private fun snakeJson(r: Record) = linkedMapOf(
        "calories" to r.calories, "created_at" to r.createdAt, "date" to r.date.format(format),
        "distance" to r.distance, "heart_rhythm" to r.heartRhythm, "id" to r.id,
        "oxygen_saturation" to r.oxygenSaturation, "sleep" to r.sleep, "steps" to r.steps, "times" to r.times,
        "updated_at" to r.createdAt, "user_id" to r.userId
    )

    private fun camelJson(r: Record) = linkedMapOf(
        "calories" to r.calories, "createdAt" to r.createdAt, "date" to r.date.format(format),
        "distance" to r.distance, "heartRhythm" to r.heartRhythm, "id" to r.id,
        "oxygenSaturation" to r.oxygenSaturation, "sleep" to r.sleep, "steps" to r.steps, "times" to r.times,
        "updatedAt" to r.createdAt, "userId" to r.userId
    )

    private fun form(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun text(fields: Map<String, String>, name: String) =
        fields[name] ?: throw IllegalArgumentException("$name is missing")

    private fun int(fields: Map<String, String>, name: String) =
        text(fields, name).toIntOrNull() ?: throw IllegalArgumentException("$name must be a number")

    private fun hash(salt: String, passwd: String) = MessageDigest.getInstance("SHA-256")
        .digest((salt + passwd).toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    private fun now(): String = LocalDateTime.now().format(format)
}
