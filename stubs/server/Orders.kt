// Stand-in for the app's backend: carts (calculator, validation), promo codes, orders, their
// statuses over time and online payment. Every total is recomputed from the catalogue.
package server

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

private val ZERO = BigDecimal.ZERO
private val FINAL = setOf("delivered", "cancelled")
private val ONLINE = setOf("online_card", "sbp", "google_pay")

private fun money(v: BigDecimal) = v.setScale(2, RoundingMode.HALF_UP).norm()
private fun percent(v: BigDecimal, p: BigDecimal?) = v * (p ?: ZERO) / BigDecimal(100)
private fun promoError(message: String): Nothing = throw HttpError(422, mapOf("promocode" to mapOf("message" to message)))

class Line(val itemId: Long, val count: Int, val mods: List<Pair<Long, Int>>)

/** Where an order goes: [type] "delivery" to [zone], "pickup" at [restaurant], or "none" when not known yet. */
class Ctx(val region: J, val type: String, val zone: J?, val restaurant: J?) {
    fun json(now: Long): J = mapOf("region_id" to region.long("id"), "shipping" to type, "geo_zone_id" to zone?.long("id"),
        "restaurant_id" to restaurant?.long("id"), "issued_at" to now / 1000)
}

/** Why [code] does not apply to items costing [items], or null when it does. */
private fun Catalogue.promoCodeError(region: J, code: String, items: BigDecimal): String? {
    val action = region.objs("promo_actions").find { it.str("promocode").equals(code, true) }
    return when {
        !region.bool("promocodes_enabled") -> "Promo codes are not accepted in this region"
        root.strs("expired_promocodes").any { it.equals(code, true) } -> "The promo code $code has expired"
        action == null -> "The promo code $code does not exist"
        items < (action.dec("min_total") ?: ZERO) -> "The promo code $code works for orders from ${action.dec("min_total")!!.norm()}"
        else -> null
    }
}

/**
 * [lines] priced for [ctx] from the catalogue: unknown, hidden, stop-listed or wrongly modified dishes
 * go to [bad]; then promo actions and codes, delivery, the minimum sum and bonus points.
 */
class Quote(cat: Catalogue, val ctx: Ctx, lines: List<Line>, codes: List<String>, wanted: BigDecimal, user: User?, base: String) {
    private val warned = LinkedHashMap<String, J>()
    private fun warn(code: String, text: String) { warned.getOrPut(code) { mapOf("code" to code, "title" to text, "description" to text) } }
    val bad = mutableListOf<J>()
    val lines = mutableListOf<Line>()
    /** Each line with the keys of both CartValidationResponse.MenuItem and Order.Item. */
    val itemsJson = mutableListOf<J>()
    var items = ZERO
    init {
        for (l in lines.filter { it.count > 0 }) {
            val item = cat.item(l.itemId)?.takeIf { !it.bool("hidden") }
            val json = item?.let { cat.itemJson(it, base) } ?: mapOf("id" to l.itemId)
            val mods = l.mods.map { (id, n) -> item?.let { cat.modifier(it, id) } to n }
            val problem = when {
                item == null -> "Some dishes are no longer on the menu"
                l.itemId in cat.stopList(ctx.restaurant) -> "${item.str("name")} is not available now"
                mods.any { it.first == null || it.second < 1 } || cat.modifierGroups.filter { it.long("id") in item.longs("modifier_group_ids") }
                    .any { g -> mods.filter { it.first?.first === g }.sumOf { it.second } !in (g.int("min_count") ?: 0)..(g.int("max_count") ?: 99) } ->
                    "The options of ${item.str("name")} are not valid"
                else -> null
            }
            if (problem != null) { bad += json; warn("unavailable_menu_items", problem); continue }
            val count = l.count.coerceIn(item!!.int("min_count") ?: 1, item.int("max_count") ?: 99)
            val unit = mods.fold(item.dec("price")!!) { s, (m, n) -> s + m!!.second.dec("price")!! * BigDecimal(n) }
            items += unit * BigDecimal(count)
            val modsJson = mods.map { (m, n) -> mapOf("count" to n, "modifier" to m!!.second) }
            itemsJson += mapOf("count" to count, "menu_item" to json, "price" to unit, "cart_item_modifiers" to modsJson, "modifiers" to modsJson)
            this.lines += Line(l.itemId, count, l.mods)
        }
    }
    val region = ctx.region
    val codeErrors = mutableListOf<String>()
    val codes = codes.map { it.trim().uppercase() }.filter { it.isNotEmpty() }.distinct().filter { c ->
        cat.promoCodeError(region, c, items)?.also { codeErrors += it; warn("promocode", it) } == null
    }
    /** Without points_with_discounts, spending points drops discounts and promo codes. */
    private val actions = region.objs("promo_actions").filter { a ->
        val code = a.str("promocode")?.uppercase()
        val drop = wanted.signum() > 0 && !region.bool("points_with_discounts") && (code != null || a.str("type")!!.startsWith("discount"))
        if (drop) warn("points_without_discounts", "Discounts and promo codes do not combine with bonus points")
        !drop && (code == null || code in this.codes) && items >= (a.dec("min_total") ?: ZERO) && this.lines.isNotEmpty() &&
            (a.str("type") != "free_delivery" || ctx.type == "delivery")
    }
    var totalDiscount = ZERO
    val discounts = actions.mapNotNull { a ->
        val amount = when (a.str("type")) {
            "discount_percent" -> money(percent(items, a.dec("value"))); "discount_amount" -> a.dec("value")!!; else -> return@mapNotNull null
        }.min(items - totalDiscount)
        totalDiscount += amount
        mapOf("name" to a.str("name"), "amount" to amount)
    }
    val gifts = actions.filter { it.str("type") == "gift" && cat.item(it.long("menu_item_id")) != null }.map {
        mapOf("menu_item" to cat.itemJson(cat.item(it.long("menu_item_id"))!!, base), "count" to 1, "price" to (it.dec("value") ?: ZERO))
    }
    val delivery: BigDecimal = ctx.zone?.takeIf { z -> ctx.type == "delivery" && actions.none { it.str("type") == "free_delivery" } &&
        z.dec("free_delivery_from")?.let { items >= it } != true }?.dec("delivery_price") ?: ZERO
    val minSum = (if (ctx.type == "delivery") ctx.zone?.dec("min_sum") else ctx.restaurant?.dec("min_order_price_for_pickup")) ?: ZERO
    private val beforePoints = items - totalDiscount + delivery + gifts.fold(ZERO) { s, g -> s + g["price"] as BigDecimal }
    private val points = region.obj("points").orEmpty()
    val pointsError = if (wanted.signum() <= 0) null else when {
        !points.bool("enabled") -> "Bonus points are not accepted in this region"
        user == null -> "Sign in to pay with bonus points"
        wanted > user.points -> "You have ${user.points.norm()} bonus points"
        wanted > percent(beforePoints, points.dec("max_payment_percent")) -> "Bonus points can pay at most ${points.dec("max_payment_percent")!!.norm()}% of the order"
        else -> null
    }
    val pointsUsed: BigDecimal = if (pointsError == null) wanted.max(ZERO) else ZERO
    val total = money(beforePoints - pointsUsed)
    val pointsExpected: BigDecimal = if (points.bool("enabled")) percent(total, points.dec("points_percent")).setScale(0, RoundingMode.FLOOR) else ZERO
    val warnings: List<J> get() = warned.values.toList()
    init {
        if (this.lines.isNotEmpty() && items < minSum) warn("insufficient_total_sum", "The minimum order is ${minSum.norm()}")
        pointsError?.let { warn("bonus_points", it) }
        items = money(items)
    }
    /** Fails as order creation does when the quote cannot become an order. */
    fun checkOrder() {
        if (bad.isNotEmpty() || lines.isEmpty()) fail(409, "cart_has_deleted_items", "Some dishes are not available",
            "Remove them from the cart: " + bad.joinToString { it.str("name") ?: "#${it.long("id")}" })
        codeErrors.firstOrNull()?.let { promoError(it) }
        pointsError?.let { fail(422, "bonus_points", "Bonus points cannot be used", it) }
        if (items < minSum) fail(422, "insufficient_total_sum", "The order is too small", "The minimum order is ${minSum.norm()}")
    }
}

class Cart(val id: String, val lines: List<Line>, val createdAt: Long)

class PaymentSession(val token: String, val orderId: Long, val binding: Boolean)

class Order(val id: Long, val user: User, val created: Long, val shipping: J, val payment: String, val card: J?,
            val q: Quote, val desiredAt: Long?, val people: Int, val comment: String?) {
    var paidAt: Long? = null
    var declined = false
    var cancelledAt: Long? = null
    var hidden = false
    var deleted = false
    var pointsCredited = false
    val ctx get() = q.ctx
    val online get() = payment in ONLINE
    val number get() = (1000 + id).toString()
}

/** The shipping of a new order: delivery to the zone holding the address, or pickup at a pickup restaurant of the region. */
private fun StubServer.shippingOf(r: Req, region: J, sm: J?): Pair<Ctx, J> = when (sm?.str("type")) {
    "delivery" -> {
        val address = sm.obj("delivery_address").orEmpty()
        val c = address.obj("coordinates").orEmpty()
        val sent = sm.obj("geo_zone")?.long("id")?.takeIf { it != 0L }
        val zone = if (c.dbl("latitude") != null && c.dbl("longitude") != null) zoneFor(r, c.dbl("latitude")!!, c.dbl("longitude")!!)
            else cat.zone(sent)?.takeIf { it.long("region_id") == region.long("id") } ?: fail(404, "geo_zone_not_found", "We do not deliver here")
        if (sent != null && sent != zone.long("id")) fail(409, "change_geo_zone", "The delivery zone has changed",
            "This address is now served by zone ${zone.str("name")}")
        Ctx(region, "delivery", zone, cat.restaurant(zone.long("restaurant_id"))) to
            mapOf("id" to 1, "type" to "delivery", "delivery_address" to address, "geo_zone" to cat.zoneJson(zone, false))
    }
    "pickup" -> {
        val rest = cat.restaurant(sm.obj("point")?.long("id"))?.takeIf { it.long("region_id") == region.long("id") && it.bool("pickup_point") }
            ?: fail(422, "incorrect_restaurant", "Choose another restaurant", "This restaurant does not take pickup orders here")
        Ctx(region, "pickup", null, rest) to mapOf("id" to 2, "type" to "pickup",
            "point" to mapOf("id" to rest.long("id"), "name" to rest.str("address"), "landmark" to rest.str("landmark")),
            "geo_zone" to mapOf("id" to 0, "restaurant_id" to rest.long("id"), "delivery_time" to rest.int("pickup_time")))
    }
    else -> fail(422, "no_shipping_methods", "Choose delivery or pickup")
}

/** The status now, and since when: online orders wait for payment, then follow the catalogue's schedule. */
internal fun StubServer.statusOf(o: Order): Pair<String, Long> {
    o.cancelledAt?.let { return "cancelled" to it }
    if (o.online && o.paidAt == null) return "not_confirmed" to o.created
    val steps = (cat.root.obj("status_schedule")!![o.ctx.type] as List<*>).map { (it as List<*>)[0] as String to (it[1] as Number).toLong() * 60_000 }
    val start = maxOf(o.paidAt ?: o.created, o.desiredAt?.let { it * 1000 - steps.last().second } ?: 0)
    val step = steps.lastOrNull { start + it.second <= now() } ?: return steps.first().first to o.created
    return step.first to start + step.second
}

/** Credits the points of delivered orders. */
internal fun StubServer.refreshOrders(user: User) = orders.values
    .filter { it.user === user && !it.pointsCredited && statusOf(it).first == "delivered" }
    .forEach { it.pointsCredited = true; addPoints(user, it.q.pointsExpected, "Earned for order #${it.number}") }

internal fun StubServer.cancel(o: Order): Boolean {
    if (statusOf(o).first in FINAL) return false
    o.cancelledAt = now()
    addPoints(o.user, o.q.pointsUsed, "Returned for cancelled order #${o.number}")
    return true
}

internal fun StubServer.orderJson(o: Order): J {
    val (status, since) = statusOf(o)
    val minutes = (o.shipping.obj("geo_zone")?.long("delivery_time") ?: 0) * 60_000
    val q = o.q
    return mapOf("id" to o.id, "number" to o.number, "status" to status, "created_at" to o.created / 1000, "updated_at" to since / 1000,
        "expected_at" to (o.desiredAt ?: (((o.paidAt ?: o.created) + minutes) / 1000)), "desired_at" to o.desiredAt,
        "cancelable" to (status in setOf("new", "confirmed", "not_confirmed") &&
            now() - o.created < (o.ctx.region.long("order_cancellation_period") ?: 0) * 60_000),
        "number_of_persons" to o.people, "shipping_method" to o.shipping,
        "payment_method" to mapOf("type" to o.payment, "name" to cat.paymentName(o.payment)), "user_name" to o.user.name,
        "comment" to o.comment, "total_items" to q.items, "total_sum" to q.total, "total_discount" to q.totalDiscount,
        "delivery_price" to q.delivery, "bonus_points" to mapOf("points_used" to q.pointsUsed, "points_expected" to q.pointsExpected),
        "items" to q.itemsJson, "gifts" to q.gifts, "discounts" to q.discounts)
}

private fun StubServer.ownOrder(r: Req): Order = user(r).let { u ->
    orders[r.id()]?.takeIf { it.user === u && !it.deleted } ?: fail(404, "not_found", "Order not found")
}

private fun StubServer.place(o: Order): J {
    orders[o.id] = o
    addPoints(o.user, o.q.pointsUsed.negate(), "Spent on order #${o.number}")
    return mapOf("order" to orderJson(o))
}

private fun StubServer.checkOpen(ctx: Ctx) {
    if (!cat.isOpen(ctx.region, ctx.type, now())) fail(422, "closed", "We are closed now", "Choose a time within the working hours")
}

private fun Catalogue.payments(region: J, type: String) =
    shipping(region, type)?.strs("payment_methods").orEmpty().map { mapOf("type" to it, "name" to paymentName(it)) }

internal fun StubServer.orderRoutes() {
    get("carts/calculator") { r ->
        val region = region(r)
        val ctx = if (r.q("restaurant_id") != null) {
            val rest = cat.restaurant(r.qLong("restaurant_id"))?.takeIf { it.bool("pickup_point") }
                ?: fail(404, "incorrect_restaurant", "This restaurant does not take pickup orders")
            if (rest.long("region_id") != region.long("id")) fail(404, "incorrect_restaurant", "Another region",
                "The restaurant belongs to another region", mapOf("other_region" to mapOf("id" to rest.long("region_id"))))
            Ctx(region, "pickup", null, rest)
        } else zoneFor(r, r.qDouble("latitude"), r.qDouble("longitude")).let { Ctx(region, "delivery", it, cat.restaurant(it.long("restaurant_id"))) }
        val points = region.obj("points").orEmpty()
        mapOf("server_context" to ctx.json(now()), "delivery_price" to (ctx.zone?.dec("delivery_price") ?: ZERO),
            "free_delivery_from" to ctx.zone?.dec("free_delivery_from"),
            "points_percent" to (if (points.bool("enabled")) points.dbl("points_percent") else 0.0),
            "promo_actions" to region.objs("promo_actions").filter { it.str("type") != "free_delivery" || ctx.type == "delivery" }
                .map { cat.promoActionJson(it) })
    }

    // The server_context from the calculator tells the shipping; the cart gets an id that POST orders takes.
    post("carts/validate") { r ->
        val b = r.json
        val sc = b.obj("server_context")
        val zone = cat.zone(sc?.long("geo_zone_id"))
        val ctx = Ctx(cat.region(sc?.long("region_id")) ?: region(r), sc?.str("shipping") ?: "none", zone,
            cat.restaurant(sc?.long("restaurant_id") ?: zone?.long("restaurant_id")))
        val user = optionalUser(r)
        val lines = b.objs("cart_items").map { j ->
            Line(j.long("menu_item_id") ?: 0, j.int("count") ?: 0, j.objs("cart_item_modifiers").map { (it.long("modifier_id") ?: 0) to (it.int("count") ?: 1) })
        }
        val q = Quote(cat, ctx, lines, b.strs("promocodes"), ZERO, user, r.base)
        val closed = ctx.type != "none" && !cat.isOpen(ctx.region, ctx.type, now())
        val cart = Cart(UUID.randomUUID().toString(), q.lines, now())
        carts[cart.id] = cart
        val allowed = cat.payments(ctx.region, if (ctx.type == "pickup") "pickup" else "delivery")
        val last = user?.let { u -> orders.values.lastOrNull { it.user === u }?.payment }
        mapOf("warnings" to q.warnings + listOfNotNull(if (closed) mapOf("code" to "closed", "title" to "We are closed now",
                "description" to "Choose a time within the working hours") else null),
            "menu_items" to q.bad,
            "cart" to mapOf("id" to cart.id, "total_items" to q.items, "total_discounts" to q.totalDiscount, "total_sum" to q.total,
                "cart_items" to q.itemsJson),
            "shipping_methods" to listOf("delivery", "pickup").filter { cat.shipping(ctx.region, it) != null }
                .associateWith { mapOf("id" to if (it == "delivery") 1 else 2, "payment_methods" to cat.payments(ctx.region, it)) },
            "default_values" to mapOf("payment_method" to (allowed.find { it["type"] == last } ?: allowed.firstOrNull())))
    }

    get("promocodes") { r ->
        val code = r.q("code")?.trim() ?: promoError("Enter a promo code")
        val region = region(r)
        cat.promoCodeError(region, code, r.q("total_items")?.replace(',', '.')?.toBigDecimalOrNull() ?: ZERO)?.let { promoError(it) }
        mapOf("code" to code.uppercase(), "description" to region.objs("promo_actions").find { it.str("promocode").equals(code, true) }?.str("name"))
    }

    post("orders") { r ->
        val u = user(r)
        val b = r.json
        val cart = carts[b.str("cart_id")]?.takeIf { now() - it.createdAt <= (cat.settings.long("cart_minutes") ?: 60) * 60_000 }
            ?: fail(409, "cart_expired", "The cart has expired", "Check the cart again")
        val region = region(r)
        val (ctx, shipping) = shippingOf(r, region, b.obj("shipping_method"))
        val payment = b.obj("payment_method")?.str("type") ?: fail(422, "payment_method", "Choose a payment method")
        if (payment !in cat.shipping(region, ctx.type)?.strs("payment_methods").orEmpty())
            fail(422, "payment_method", "${cat.paymentName(payment)} is not accepted for ${ctx.type}")
        val card = b.obj("payment_method")?.obj("card")?.takeIf { it.str("id").orEmpty().isNotEmpty() && payment in ONLINE }
        if (card != null && (u.cards + u.sbpBindings).none { it.str("id") == card.str("id") }) fail(422, "card", "The saved card was not found")
        val desired = b.long("desired_at")
        if (desired == null) checkOpen(ctx)
        else if (!cat.shipping(region, ctx.type)!!.bool("order_on_time") || desired * 1000 !in now() - 60_000..now() + 7 * 86_400_000L ||
            !cat.isOpen(region, ctx.type, desired * 1000)) fail(422, "incorrect_desired_at", "Choose another time", "The time is outside the working hours")
        val q = Quote(cat, ctx, cart.lines, b.strs("promocodes"), b.obj("bonus_points")?.dec("points_used") ?: ZERO, u, r.base)
        q.checkOrder()
        if (b.dec("total_sum")?.let { it.compareTo(q.total) != 0 } == true) fail(409, "total_sum_changed", "The total has changed", "The total is now ${q.total}")
        carts.remove(cart.id)
        val comment = listOfNotNull(b.str("comment")?.takeIf { it.isNotBlank() }, b.str("charge")?.let { "Change from $it" }).joinToString("; ")
        place(Order(nextId(), u, now(), shipping, payment, card, q, desired, b.int("number_of_persons") ?: 1, comment.ifEmpty { null }))
    }

    get("orders") { r ->
        val u = user(r).also { refreshOrders(it) }
        mapOf("orders" to orders.values.filter { it.user === u && !it.deleted }.reversed().map { orderJson(it) })
    }
    // Orders not hidden from the active list: unfinished, or finished within active_order_minutes.
    get("orders/active") { r ->
        val u = user(r).also { refreshOrders(it) }
        val keep = (cat.settings.long("active_order_minutes") ?: 60) * 60_000
        mapOf("orders" to orders.values.filter { it.user === u && !it.deleted && !it.hidden }.reversed().mapNotNull { o ->
            val (status, since) = statusOf(o)
            if (status in FINAL && now() - since > keep) null
            else mapOf("id" to o.id, "number" to o.number, "status" to status, "status_label" to cat.label(status), "shipping_method" to o.ctx.type)
        })
    }
    get("orders/last_undelivered") { r ->
        val u = user(r)
        mapOf("orders" to orders.values.filter { it.user === u && !it.deleted && statusOf(it).first !in FINAL }.reversed().map { orderJson(it) })
    }
    get("orders/{id}") { r -> refreshOrders(user(r)); mapOf("order" to orderJson(ownOrder(r))) }
    route("PATCH", "orders/{id}") { r -> ownOrder(r).hidden = r.json["hidden_from_active"] != false; null }
    route("DELETE", "orders/{id}") { r -> ownOrder(r).deleted = true; null }

    // Repeats an order at today's prices (the payment retry): an unpaid online original is cancelled and dropped.
    post("orders/{id}/clone") { r ->
        val o = ownOrder(r)
        checkOpen(o.ctx)
        Quote(cat, o.ctx, o.q.lines, emptyList(), ZERO, o.user, r.base).checkOrder()
        if (o.online && o.paidAt == null) { cancel(o); o.deleted = true }
        var q = Quote(cat, o.ctx, o.q.lines, o.q.codes, o.q.pointsUsed, o.user, r.base)
        if (q.pointsError != null || q.codeErrors.isNotEmpty()) q = Quote(cat, o.ctx, o.q.lines, q.codes, ZERO, o.user, r.base)
        place(Order(nextId(), o.user, now(), o.shipping, o.payment, o.card, q, null, o.people, o.comment))
    }

    post("orders/{id}/payment") { r ->
        val o = ownOrder(r)
        if (!o.online) fail(422, "payment_not_required", "This order is not paid online")
        if (o.paidAt != null) fail(409, "already_sent", "The order is already paid")
        if (o.cancelledAt != null) fail(409, "order_cancelled", "The order was cancelled")
        val s = PaymentSession(randomToken(), o.id, r.json.bool("create_payment_binding"))
        payments[s.token] = s
        o.declined = false
        mapOf("form_url" to "${r.base}payments/form/${s.token}")
    }
    get("orders/{id}/payment") { r ->
        val o = ownOrder(r)
        if (!o.online) fail(422, "payment_not_required", "This order is not paid online")
        mapOf("status" to when { o.paidAt != null -> "success"; o.declined -> "failed"; else -> "in_progress" })
    }
    post("orders/{id}/payment/google_pay") { r ->
        ownOrder(r)
        fail(422, "google_pay_not_available", "Google Pay is not available", "Choose another payment method")
    }
}

/** The bank's side of the payment form: marks the order paid (saving a card or SBP binding when asked) or declined. */
internal fun StubServer.completePayment(s: PaymentSession, pay: Boolean, cardNumber: String, bank: String): Order {
    val o = orders[s.orderId] ?: fail(404, "not_found", "Order not found")
    if (o.paidAt != null || o.cancelledAt != null) return o
    val digits = cardNumber.filter { it.isDigit() }
    if (!pay || (o.payment == "online_card" && o.card == null && (digits.length != 16 || digits == "4000000000000002"))) {
        o.declined = true
        return o
    }
    o.paidAt = now()
    payments.remove(s.token)
    if (s.binding && o.card == null) when (o.payment) {
        "online_card" -> o.user.cards += mapOf("id" to "card-${nextId()}",
            "label" to "${mapOf('4' to "Visa", '5' to "Mastercard", '2' to "Mir")[digits[0]] ?: "Card"} •••• ${digits.takeLast(4)}")
        "sbp" -> nextId().let { o.user.sbpBindings += mapOf("id" to "sbp-$it", "label" to "SBP · $bank", "binding_id" to it) }
    }
    return o
}
