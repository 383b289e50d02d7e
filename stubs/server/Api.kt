// Stand-in for the app's backend: the catalogue side of ApiService and GeoService (startup,
// regions, geozones, geocoder, restaurants, menu, content), the profile and feedback.
package server

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

/** The zone holding the point, checked against the caller's region: another region's zone is an error naming that region. */
internal fun StubServer.zoneFor(r: Req, lat: Double, lon: Double): J {
    val zone = cat.zoneAt(lat, lon) ?: fail(404, "geo_zone_not_found", "We do not deliver here", "The address is outside every delivery zone")
    if (r.header("X-Region-ID") != null && zone.long("region_id") != region(r).long("id"))
        fail(404, "geo_zone_not_found", "Another region", "The address belongs to another region",
            mapOf("other_region" to mapOf("id" to zone.long("region_id"))))
    return zone
}

private fun words(s: String) = s.lowercase().split(Regex("[\\s,.]+")).filter { it.isNotEmpty() }

/** Case-insensitive match of every word of [query] in the address "street building, city". */
private fun StubServer.findAddresses(query: String): List<J> = cat.addresses.filter { a ->
    val text = "${a.str("street")} ${a.str("building")}, ${a.str("city")}".lowercase()
    words(query).all { it in text }
}

private fun addressJson(a: J): J = mapOf("city" to a.str("city"), "street" to a.str("street"), "building" to a.str("building"),
    "coordinates" to mapOf("latitude" to a.dbl("latitude"), "longitude" to a.dbl("longitude")))

private fun <T> page(list: List<T>, r: Req): List<T> {
    val size = (r.q("page_size")?.toIntOrNull() ?: 20).coerceIn(1, 100)
    val page = (r.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
    return list.drop((page - 1) * size).take(size)
}

private fun inRegion(x: J, region: J) = x["regions"] == null || region.long("id") in x.longs("regions")

internal fun StubServer.apiRoutes() {
    get("startup") { r ->
        val region = region(r)
        val languages = cat.root.strs("languages")
        mapOf("regions" to cat.regions.map { cat.regionJson(it, r.base) },
            "navigation" to mapOf("items" to cat.root.strs("navigation")),
            "single_restaurant" to (cat.restaurantsOf(region).size == 1),
            "language" to (r.header("X-Language")?.takeIf { it in languages } ?: languages.first()),
            "vat_message" to cat.root.str("vat_message"), "person_count_enabled" to cat.root.bool("person_count_enabled"),
            "online_payment_max_time" to cat.root.int("online_payment_max_time"),
            "auth_method_type" to mapOf("type" to cat.root.str("auth_method")),
            "feedback_reasons" to cat.root.objs("feedback_reasons"))
    }

    get("region") { r ->
        val region = region(r)
        val points = region.obj("points").orEmpty()
        val user = optionalUser(r)?.also { refreshOrders(it) }
        mapOf("points_settings" to mapOf("enabled" to points.bool("enabled"), "max_payment_percent" to points.dbl("max_payment_percent")),
            "client" to mapOf("points" to (user?.points ?: BigDecimal.ZERO)),
            "promocodes_settings" to mapOf("enabled" to region.bool("promocodes_enabled")),
            "priveleges_settings" to mapOf("points_with_discounts" to region.bool("points_with_discounts")))
    }

    get("region/nearest") { r ->
        val lat = r.qDouble("latitude"); val lon = r.qDouble("longitude")
        val id = cat.zoneAt(lat, lon)?.long("region_id") ?: cat.regions.minBy {
            val c = it.obj("center_point").orEmpty()
            Catalogue.distanceKm(lat, lon, c.dbl("latitude") ?: 0.0, c.dbl("longitude") ?: 0.0)
        }.long("id")
        mapOf("region_id" to id)
    }

    get("geo_zones") { r -> mapOf("geo_zones" to cat.zonesOf(region(r)).map { cat.zoneJson(it, true) }) }
    get("geo_zones/all_regions") { mapOf("geo_zones" to cat.zones.map { cat.zoneJson(it, true) }) }

    // By coordinates, by city/street/building (looked up in the address list) or by a free-form address.
    get("geo_zones/search") { r ->
        val notFound = { fail(404, "geo_zone_not_found", "Address not found", "We could not find this address") }
        val (lat, lon) = when {
            r.q("latitude") != null -> r.qDouble("latitude") to r.qDouble("longitude")
            r.q("unconfirmed_address") != null -> findAddresses(r.q("unconfirmed_address")!!).firstOrNull()
                ?.let { it.dbl("latitude")!! to it.dbl("longitude")!! } ?: notFound()
            else -> cat.addresses.find { a ->
                a.str("street").equals(r.q("street"), true) && a.str("building").equals(r.q("building"), true) &&
                    (r.q("city") == null || a.str("city").equals(r.q("city"), true))
            }?.let { it.dbl("latitude")!! to it.dbl("longitude")!! } ?: notFound()
        }
        mapOf("geo_zone" to cat.zoneJson(zoneFor(r, lat, lon), false))
    }

    // GeoService. bbox, when given, is "minLon,minLat,maxLon,maxLat".
    get("geocoder") { r ->
        val box = r.q("bbox")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 4 }
        findAddresses(r.q("q").orEmpty()).filter { a ->
            box == null || (a.dbl("longitude")!! in box[0]..box[2] && a.dbl("latitude")!! in box[1]..box[3])
        }.take(r.q("limit")?.toIntOrNull() ?: 20).map(::addressJson)
    }
    get("geocoder/reverse") { r ->
        val lat = r.qDouble("latitude"); val lon = r.qDouble("longitude")
        val nearest = cat.addresses.map { it to Catalogue.distanceKm(lat, lon, it.dbl("latitude")!!, it.dbl("longitude")!!) }
            .filter { it.second <= 2.0 }.minByOrNull { it.second }
        mapOf("address" to nearest?.let { addressJson(it.first) })
    }

    get("restaurants") { r -> mapOf("restaurants" to cat.restaurantsOf(region(r)).map { cat.restaurantJson(it, r.base) }) }
    get("restaurants/points") { r ->
        val region = cat.region(r.qLong("region_id")) ?: fail(404, "region_not_found", "Region not found")
        val pickupOnly = r.q("pickup_point") == "true"
        mapOf("restaurants" to cat.restaurantsOf(region).filter { !pickupOnly || it.bool("pickup_point") }
            .map { cat.restaurantJson(it, r.base) })
    }
    get("restaurants/{id}") { r ->
        cat.restaurantJson(cat.restaurant(r.id()) ?: fail(404, "incorrect_restaurant", "Restaurant not found"), r.base)
    }
    get("stop_lists/of_restaurant") { r ->
        mapOf("menu_item_ids" to cat.stopList(cat.restaurant(r.qLong("restaurant_id")) ?: fail(404, "incorrect_restaurant", "Restaurant not found")))
    }

    get("menu_data") { r ->
        mapOf("groups" to cat.menu.objs("groups"), "menu_items" to cat.items.map { cat.itemJson(it, r.base) },
            "modifier_groups" to cat.modifierGroups,
            "tags" to cat.menu.objs("tags").map { it + ("icon_url" to "${r.base}images/tag-${it.long("id")}.png") })
    }
    // Recommended dishes that are visible and on sale in at least one restaurant of the region.
    get("menu_items/recommendation") { r ->
        val restaurants = cat.restaurantsOf(region(r))
        mapOf("menu_item_ids" to cat.menu.longs("recommendations").filter { id ->
            cat.item(id)?.bool("hidden") == false && restaurants.any { id !in cat.stopList(it) }
        })
    }

    // Banner constants come from the region's zones, the linked promo action and the event's end date.
    get("banners") { r ->
        val region = region(r)
        val zones = cat.zonesOf(region)
        mapOf("banners" to cat.root.objs("banners").filter { inRegion(it, region) }.map { b ->
            val action = region.objs("promo_actions").find { it.long("id") == b.long("promo_action_id") }
            val ends = cat.root.objs("events").find { it.long("id") == b.long("event_id") }?.str("ends_at")
            mapOf("id" to b.long("id"), "type" to b.str("type"), "template" to b.str("template"),
                "image_url" to "${r.base}images/banner-${b.long("id")}.png", "event_id" to b.int("event_id"),
                "constants" to mapOf(
                    "percent" to (action?.takeIf { it.str("type") == "discount_percent" }?.let { "${it.dec("value")!!.norm()}%" } ?: ""),
                    "days_left" to (ends?.let { ((Catalogue.dateSeconds(it) - nowSec()) / 86400).coerceAtLeast(0) } ?: 0),
                    "delivery_time" to (zones.mapNotNull { it.int("delivery_time") }.minOrNull()?.let { "$it min" } ?: ""),
                    "min_delivery_price" to (zones.mapNotNull { it.dec("free_delivery_from") }.minOrNull()?.norm()?.toPlainString() ?: "")))
        })
    }

    get("events") { r ->
        val region = region(r)
        val list = cat.root.objs("events").filter { inRegion(it, region) && (r.q("event_type") == null || it.str("type") == r.q("event_type")) }
            .sortedByDescending { it.str("created_at") }
        mapOf("events" to page(list, r).map { eventJson(it, r.base) })
    }
    get("events/{id}") { r ->
        mapOf("event" to eventJson(cat.root.objs("events").find { it.long("id") == r.id() } ?: fail(404, "not_found", "Event not found"), r.base))
    }

    get("profile") { r -> profileJson(user(r)) }
    route("PATCH", "profile") { r ->
        val u = user(r)
        val b = r.json
        val email = b.str("email")?.trim().orEmpty()
        if (email.isNotEmpty() && !EMAIL.matches(email)) fail(422, "email", "Invalid email", "Check the email address")
        if (email.isNotEmpty() && users.values.any { it !== u && it.email.equals(email, true) })
            fail(422, "email", "This email is taken", "The email belongs to another account")
        val sex = b.str("sex")
        if (sex != null && sex !in listOf("male", "female")) fail(422, "sex", "Invalid gender")
        val birthday = b.str("birthday")?.takeIf { it.isNotBlank() }?.let {
            runCatching { LocalDate.parse(it.take(10)) }.getOrNull() ?: runCatching { LocalDateTime.parse(it).toLocalDate() }.getOrNull()
                ?: fail(422, "birthday", "Invalid birthday", "Use the format 1990-05-31")
        }
        if (birthday != null && birthday.isAfter(LocalDate.now())) fail(422, "birthday", "Invalid birthday", "The birthday is in the future")
        b.str("firstname")?.trim()?.takeIf { it.isNotEmpty() }?.let { u.name = it }
        if ("email" in b) u.email = email
        if ("birthday" in b) u.birthday = birthday?.toString()
        if ("sex" in b) u.sex = sex
        profileJson(u)
    }
    route("DELETE", "users/my") { r ->
        val u = user(r)
        users.remove(u.auid)
        accessTokens.values.removeIf { it.user === u }
        refreshTokens.values.removeIf { it.user === u }
        orders.values.removeIf { it.user === u }
        null
    }

    post("push_tokens") { r ->
        val token = r.json.str("token")?.takeIf { it.isNotBlank() } ?: fail(422, "token", "The push token is empty")
        val key = if (r.header("Authorization") != null) "user:" + user(r).auid else "uuid:" + r.header("X-User-UUID")
        pushTokens[key] = token
        null
    }

    get("point_histories") { r -> mapOf("point_histories" to page(user(r).also { refreshOrders(it) }.pointHistory.reversed(), r)) }

    get("payments/cards") { r -> user(r).let { mapOf("cards" to it.cards, "sbp_bindings" to it.sbpBindings) } }
    // DeletePaymentBindingRequest: a card by its id; an SBP binding by its binding_id (or id).
    route("DELETE", "payments/cards") { r ->
        val u = user(r)
        val id = r.json.str("id") ?: fail(422, "bad_request", "id is required")
        val removed = when (r.json.str("payment_method")) {
            "sbp" -> u.sbpBindings.removeIf { it.str("binding_id") == id || it.str("id") == id }
            else -> u.cards.removeIf { it.str("id") == id }
        }
        if (!removed) fail(404, "not_found", "Payment binding not found")
        null
    }

    post("feedbacks") { r ->
        val parts = multipart(r)
        val fields = parts.filter { it.filename == null }.associate { it.name to String(it.bytes, Charsets.UTF_8) }
        val reasons = cat.root.objs("feedback_reasons").map { it.str("code") }
        if (fields["reason_code"] !in reasons) fail(422, "reason_code", "Unknown feedback reason")
        if (fields["message"].isNullOrBlank()) fail(422, "message", "The message is empty")
        val email = fields["email"].orEmpty().trim()
        if (email.isNotEmpty() && !EMAIL.matches(email)) fail(422, "email", "Invalid email", "Check the email address")
        val systemInfo = fields["system_info"]?.let { runCatching { Json.parse(it) }.getOrNull() }
            ?: fail(422, "system_info", "system_info is not JSON")
        val feedback = mapOf("id" to nextId(), "reason_code" to fields["reason_code"], "reason_title" to fields["reason_title"],
            "email" to email, "message" to fields["message"], "system_info" to systemInfo, "uuid" to r.header("X-User-UUID"),
            "received_at" to nowSec(),
            "attachments" to parts.filter { it.filename != null }.map {
                mapOf("name" to it.filename, "size" to it.bytes.size, "content_type" to it.type)
            })
        feedbackList += feedback
        mapOf("id" to feedback["id"])
    }
}

private fun eventJson(e: J, base: String): J = mapOf("id" to e.int("id"), "type" to e.str("type"), "title" to e.str("title"),
    "description" to e.str("description"), "image_url" to "${base}images/event-${e.long("id")}.png",
    "created_at" to Catalogue.dateSeconds(e.str("created_at")))

class Part(val name: String, val filename: String?, val type: String?, val bytes: ByteArray)

/** A multipart/form-data body split into its parts. */
fun multipart(r: Req): List<Part> {
    val boundary = r.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
        ?: fail(400, "bad_request", "Expected a multipart/form-data body")
    val body = String(r.body, Charsets.ISO_8859_1)
    return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
        val headEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val head = chunk.substring(0, headEnd)
        val content = chunk.substring(headEnd + 4).removeSuffix("\r\n")
        val disposition = head.lines().find { it.startsWith("Content-Disposition", true) }.orEmpty()
        fun attr(n: String) = Regex("(?<![A-Za-z])$n=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        Part(attr("name") ?: return@mapNotNull null, attr("filename"),
            head.lines().find { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim(),
            content.toByteArray(Charsets.ISO_8859_1))
    }
}
