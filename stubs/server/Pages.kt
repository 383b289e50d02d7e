// Stand-in for the app's backend: the web pages it serves (delivery rules, SBP licence, the
// bank's payment form and return page) and generated placeholder images.
package server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

private fun esc(s: Any?) = s.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

private fun html(title: String, body: String) = Raw("text/html; charset=utf-8",
    ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
        "<title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>").toByteArray())

private val images = HashMap<String, ByteArray>()

/**
 * A picture of one plain colour that follows the name, so every dish, banner and event gets its own;
 * dark enough that the banners' white text reads on it.
 */
private fun png(name: String): ByteArray = images.getOrPut(name) {
    val img = BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color.getHSBColor((name.hashCode() and 0xffff) / 65536f, 0.6f, 0.45f)
    g.fillRect(0, 0, 160, 120)
    g.dispose()
    ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

internal fun StubServer.pageRoutes() {
    // Delivery conditions of one region (region_id) or of all, computed from the zones and hours.
    get("pages/delivery_rules", false) { r ->
        val regions = r.q("region_id")?.toLongOrNull()?.let { listOfNotNull(cat.region(it)) } ?: cat.regions
        html("Delivery rules", regions.joinToString("") { region ->
            "<h2>${esc(region.str("name"))}</h2><ul>" + cat.zonesOf(region).joinToString("") { z ->
                "<li>${esc(z.str("name"))}: delivery ${esc(z.dec("delivery_price")?.norm())} ${esc(region.str("currency"))}, " +
                    "free from ${esc(z.dec("free_delivery_from")?.norm())}, minimum order ${esc(z.dec("min_sum")?.norm())}, " +
                    "about ${esc(z.int("delivery_time"))} min</li>"
            } + "</ul>" + region.objs("shipping_methods").joinToString("") { m ->
                "<p>${esc(m.str("type"))}: " + cat.workingHours(m).joinToString(", ") {
                    "day ${it["day_of_week"]} ${esc(it["opens_at"])}-${esc(it["closes_at"])}"
                } + "</p>"
            }
        })
    }
    get("pages/sbp_license", false) {
        html("SBP licence", "<p>Payments through the Faster Payments System (SBP) are made by the partner bank. " +
            "The stub backend takes no real payments.</p>")
    }
    get("images/{name}", false) { r -> Raw("image/png", png(r.vars["name"]!!.removeSuffix(".png"))) }

    get("payments/form/{token}", false) { r ->
        val s = payments[r.vars["token"]] ?: return@get html("Payment", "<p>This payment link is no longer valid.</p>")
        val o = orders[s.orderId] ?: return@get html("Payment", "<p>Order not found.</p>")
        val method = when {
            o.card != null -> "<p>Saved: ${esc(o.card.str("label"))}</p>"
            o.payment == "sbp" -> "<p><label>Bank <select name=\"bank\"><option>Demo Bank</option><option>Sample Bank</option></select></label></p>"
            else -> "<p><label>Card number <input name=\"card_number\" value=\"4242 4242 4242 4242\"></label></p>" +
                "<p>The card 4000 0000 0000 0002 is declined.</p>"
        }
        html("Payment", "<p>Order #${o.number}: ${esc(o.q.total)} ${esc(o.ctx.region.str("currency"))}</p>" +
            "<form method=\"post\" action=\"/payments/form/${s.token}\">$method" +
            "<button name=\"action\" value=\"pay\">Pay</button> <button name=\"action\" value=\"decline\">Decline</button></form>")
    }
    // The form's submit: marks the payment and sends the WebView to /payments/return, which the app watches for.
    post("payments/form/{token}", false) { r ->
        val s = payments[r.vars["token"]] ?: fail(404, "not_found", "This payment link is no longer valid")
        val o = completePayment(s, r.form["action"] == "pay", r.form["card_number"].orEmpty(), r.form["bank"] ?: "Demo Bank")
        val status = if (o.paidAt != null) "success" else "failed"
        Raw("text/html; charset=utf-8", ByteArray(0), 303, "${r.base}payments/return?order_id=${o.id}&status=$status")
    }
    get("payments/return", false) { r ->
        html(if (r.q("status") == "success") "Payment complete" else "Payment declined", "<p>You can go back to the app.</p>")
    }
}
