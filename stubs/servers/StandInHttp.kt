package stubs.servers

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** What the stand-in servers of stubs/servers share: their HTTP answers, JSON reads and one-page PDFs. */

/** Answers with the JSON body, or with no body when it is null. */
fun send(ex: HttpExchange, code: Int, body: JsonElement?) =
    if (body == null) { ex.sendResponseHeaders(code, -1); ex.close() }
    else sendBytes(ex, "application/json", body.toString().toByteArray(), code)

fun sendBytes(ex: HttpExchange, type: String, bytes: ByteArray, code: Int = 200) {
    ex.responseHeaders.add("Content-Type", type)
    ex.sendResponseHeaders(code, bytes.size.toLong())
    ex.responseBody.use { it.write(bytes) }
    ex.close()
}

/** The value under the key as text; null when it is missing, JSON null or not a primitive. */
fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

/** A one-page A4 PDF showing the lines, one under the other, in Helvetica. */
fun onePagePdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, l -> "BT /F1 11 Tf 40 ${800 - 16 * i} Td (${l.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
