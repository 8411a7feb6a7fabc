package example

import android.app.Activity
import android.os.Bundle
import com.belsaro.BelsaroLink
import com.belsaro.LinkConfig

/**
 * The host app's part: a screen that starts Link with a user token and the API host it was given,
 * and prints every callback it receives.
 */
class ExampleHostActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = LinkConfig(userToken = intent.getStringExtra(EXTRA_TOKEN)!!, sandbox = true).apply {
            apiHost = intent.getStringExtra(EXTRA_API_HOST)
            onUIEvent = { println("host: onUIEvent ${it.name} ${it.properties}") }
            onAccountCreated = { println("host: onAccountCreated $it") }
            onAccountConnected = { println("host: onAccountConnected $it") }
            onError = { println("host: onError ${it.errorType} ${it.errorMessage}") }
            onTokenExpired = { println("host: onTokenExpired") }
            onClose = { println("host: onClose") }
        }
        BelsaroLink.start(this, config)
    }

    companion object {
        const val EXTRA_TOKEN = "token"
        const val EXTRA_API_HOST = "apiHost"
    }
}
