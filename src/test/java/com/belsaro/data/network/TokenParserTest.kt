/*
 * Tests of TokenParser with tokens made by Tokens.make. A valid token yields its client and user.
 * Each failure is expected to throw a specific singleton error instance.
 */
package com.belsaro.data.network

import com.belsaro.ui.global.models.ErrorTypeTimeout
import com.belsaro.ui.global.models.ErrorTypeUnsupported
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Tokens
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class TokenParserTest {

    /**
     * Returns whatever the block throws, or null when it completes. A wrong error or no error then
     * fails the assertEquals against an INSTANCE.
     */
    private fun failure(block: () -> Unit): Throwable? = try { block(); null } catch (e: Throwable) { e }

    @Test
    fun aValidTokenGivesItsClaimsAndItsUser() {
        val token = Tokens.make("client-7", "user-7", Instant.now().epochSecond + 60)
        val metadata = TokenParser.parseTokenMetadata(token)
        assertEquals("client-7", metadata.clientId)
        assertEquals("user-7", TokenParser.buildAuthUser(token, metadata).userId)
    }

    @Test
    fun anExpiredTokenIsTheExpiredErrorAndABrokenOneTheInvalidError() {
        // Its expiry equals the current second.
        val expired = Tokens.make("client", "user", Instant.now().epochSecond)
        assertEquals(ErrorTypeUnsupported.INSTANCE,
            failure { TokenParser.buildAuthUser(expired, TokenParser.parseTokenMetadata(expired)) })
        assertEquals(ErrorTypeTimeout.INSTANCE, failure { TokenParser.parseTokenMetadata("not-a-jwt") })
        // Metadata with a null second field and a token of "t" still ends in
        // ErrorTypeTimeout.INSTANCE.
        assertEquals(ErrorTypeTimeout.INSTANCE,
            failure { TokenParser.buildAuthUser("t", TokenMetadata("client", null, Instant.now().epochSecond + 60)) })
    }
}
