// Stand-in for the app's backend: the catalogue (regions, zones, restaurants, menu, content)
// read from stubs/server/catalogue.json, with the geometry and opening-hours rules.
package server

import java.io.File
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Catalogue(val root: J) {
    val keys = root.obj("keys").orEmpty()
    val settings = root.obj("settings").orEmpty()
    val regions = root.objs("regions")
    val zones = root.objs("geo_zones")
    val restaurants = root.objs("restaurants")
    val addresses = root.objs("addresses")
    val menu = root.obj("menu").orEmpty()
    val items = menu.objs("menu_items")
    val modifierGroups = menu.objs("modifier_groups")

    fun region(id: Long?) = regions.find { it.long("id") == id }
    fun zone(id: Long?) = zones.find { it.long("id") == id }
    fun restaurant(id: Long?) = restaurants.find { it.long("id") == id }
    fun item(id: Long?) = items.find { it.long("id") == id }
    fun zonesOf(region: J) = zones.filter { it.long("region_id") == region.long("id") }
    fun restaurantsOf(region: J) = restaurants.filter { it.long("region_id") == region.long("id") }
    fun zoneAt(lat: Double, lon: Double): J? = zones.find { inPolygon(lat, lon, it["polygon"] as List<*>) }
    fun paymentName(type: String) = root.obj("payment_methods")?.str(type) ?: type
    fun label(status: String) = root.obj("status_labels")?.str(status) ?: status

    /** A modifier of one of [item]'s groups, with its group, or null. */
    fun modifier(item: J, id: Long): Pair<J, J>? = modifierGroups.filter { it.long("id") in item.longs("modifier_group_ids") }
        .firstNotNullOfOrNull { g -> g.objs("modifiers").find { it.long("id") == id }?.let { g to it } }

    fun shipping(region: J, type: String): J? = region.objs("shipping_methods").find { it.str("type") == type }

    /** Working hours as StartupShippingMethod.WorkingHours reads them: one entry per day. */
    fun workingHours(method: J): List<J> = method.objs("working_hours").flatMap { w ->
        w.longs("days").map { mapOf("day_of_week" to it, "opens_at" to w.str("opens_at"), "closes_at" to w.str("closes_at")) }
    }

    /** The rule of StartupShippingMethod.isWorking, on the region's clock (utc_offset seconds). */
    fun isOpen(region: J, type: String, atMs: Long): Boolean {
        val method = shipping(region, type) ?: return false
        val local = Instant.ofEpochMilli(atMs).atOffset(ZoneOffset.ofTotalSeconds(region.int("utc_offset") ?: 0))
        val hours = workingHours(method).lastOrNull { it.long("day_of_week") == local.dayOfWeek.value.toLong() } ?: return false
        val now = local.toLocalTime()
        val opens = LocalTime.parse(hours.str("opens_at"))
        val closes = LocalTime.parse(hours.str("closes_at"))
        return if (opens.isBefore(closes)) !now.isBefore(opens) && now.isBefore(closes) else !now.isBefore(opens) || now.isBefore(closes)
    }

    fun stopList(restaurant: J?): List<Long> = restaurant?.longs("stop_list").orEmpty()

    // ---- JSON the app's models read.

    fun image(base: String, name: String) = mapOf("thumb_url" to "${base}images/$name.png", "main_url" to "${base}images/$name.png?size=large")

    /** MenuItemJson. */
    fun itemJson(item: J, base: String): J = item +
        mapOf("images" to listOf(image(base, "item-${item.long("id")}")), "hidden" to item.bool("hidden"),
            "min_count" to (item.int("min_count") ?: 1), "max_count" to (item.int("max_count") ?: 99),
            "price" to item.dec("price"), "nutritional_value_type" to "per_100g")

    /** Restaurant, RestaurantFromServer and RestaurantMarker keys in one object. */
    fun restaurantJson(r: J, base: String): J = r.filterKeys { it != "stop_list" } + mapOf(
        "images" to listOf(image(base, "restaurant-${r.long("id")}")),
        "network_map_pin_url" to "${base}images/pin.png", "network_selected_map_pin_url" to "${base}images/pin-selected.png")

    /** Region as the startup data lists it. */
    fun regionJson(region: J, base: String): J = mapOf(
        "id" to region.long("id"), "name" to region.str("name"), "phone" to region.str("phone"), "currency" to region.str("currency"),
        "utc_offset" to region.long("utc_offset"), "order_cancellation_period" to region.int("order_cancellation_period"),
        "merchant_id" to "", "acquiring_system" to "", "bounding_box" to region.str("bounding_box"),
        "center_point" to region.obj("center_point"), "show_active_order_statuses" to region.bool("show_active_order_statuses"),
        "delivery_conditions_url" to "${base}pages/delivery_rules?region_id=${region.long("id")}",
        "shipping_methods" to region.objs("shipping_methods").map {
            mapOf("type" to it.str("type"), "payment_methods" to it.strs("payment_methods"),
                "order_on_time" to mapOf("enabled" to it.bool("order_on_time")), "working_hours" to workingHours(it))
        })

    fun zoneJson(zone: J, withPolygon: Boolean): J = mapOf("id" to zone.long("id"), "restaurant_id" to zone.long("restaurant_id"),
        "delivery_time" to zone.int("delivery_time"), "polygon" to if (withPolygon) zone["polygon"] else null)

    fun promoActionJson(a: J): J = mapOf("id" to a.long("id"), "name" to a.str("name"), "type" to a.str("type"),
        "value" to a.dec("value"), "min_total" to (a.dec("min_total") ?: BigDecimal.ZERO), "promocode" to a.str("promocode"),
        "menu_item_id" to a.long("menu_item_id"))

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun load(file: File): Catalogue {
            require(file.isFile) { "Stub catalogue not found: ${file.absolutePath} (set stub.catalogue or STUB_CATALOGUE)" }
            return Catalogue(Json.parse(file.readText()) as J)
        }

        /** Ray casting over [[latitude, longitude], ...]. */
        fun inPolygon(lat: Double, lon: Double, polygon: List<*>): Boolean {
            val p = polygon.map { (it as List<*>).let { v -> (v[0] as Number).toDouble() to (v[1] as Number).toDouble() } }
            var inside = false
            var j = p.size - 1
            for (i in p.indices) {
                val (yi, xi) = p[i]; val (yj, xj) = p[j]
                if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
                j = i
            }
            return inside
        }

        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val r = Math.PI / 180
            val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
            return 2 * 6371 * asin(sqrt(a))
        }

        fun dateSeconds(date: String?): Long = date?.let { LocalDate.parse(it).atStartOfDay().toEpochSecond(ZoneOffset.UTC) } ?: 0
    }
}
