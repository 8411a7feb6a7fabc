/*
 * Checks how LinkConfig.fromJson reads its JSON and how LinkSession derives the API host, flow id,
 * items and DDS config from a config, with and without those values set.
 */
package com.belsaro

import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkConfigTest {

    @Test
    fun fromJsonFeedsTheSessionHostFlowAndItems() {
        val onCantFind: (String) -> Unit = {}
        val config = LinkConfig.fromJson(
            """{"userToken":"tok","apiHost":"http://127.0.0.1:8080/","customizationId":"old","flowId":"F1",
               "items":["a","b"],"ddsConfig":"dds","onCantFindItemClicked":true}""",
            onCantFind
        )
        // With the flag true, fromJson keeps the very callback passed in.
        assertSame(onCantFind, config.onCantFindItemClicked)
        val session = LinkSession(config)
        assertEquals("http://127.0.0.1:8080/", session.apiHost)
        // The flowId F1 wins over the customizationId old when both are given.
        assertEquals("F1", session.flowId)
        assertEquals(listOf("a", "b"), session.items)
        assertEquals("dds", session.ddsConfig)
    }

    @Test
    fun sessionDefaultsWithoutHostFlowOrItems() {
        val production = LinkSession(LinkConfig("tok", sandbox = false))
        assertEquals("https://api.belsaro.com", production.apiHost)
        // With neither flowId nor customizationId set, the session uses this fixed id.
        assertEquals("00000000", production.flowId)
        assertEquals(emptyList<String>(), production.items)

        val legacy = LinkConfig("tok", sandbox = true).apply { customizationId = "C9" }
        assertEquals("https://api-sandbox.belsaro.com", LinkSession(legacy).apiHost)
        // customizationId becomes the flow id when flowId is unset.
        assertEquals("C9", LinkSession(legacy).flowId)
    }

    @Test
    fun fromJsonDropsCallbackWhenFlagIsFalseAndIgnoresNonArrayItems() {
        val config = LinkConfig.fromJson(
            """{"userToken":"tok","apiHost":"h","items":"x","onCantFindItemClicked":false}""", {}
        )
        assertNull(config.onCantFindItemClicked)
        // items given as a string rather than an array leaves items null.
        assertNull(config.items)
    }

    @Test(expected = JSONException::class)
    fun fromJsonWithoutApiHostFails() {
        LinkConfig.fromJson("""{"userToken":"tok"}""")
    }
}
