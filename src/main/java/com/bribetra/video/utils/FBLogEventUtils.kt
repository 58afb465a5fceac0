/*
 * Reports a purchase, with the given amount and ISO currency code, to the Facebook app events
 * logger.
 */
package com.bribetra.video.utils

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

object FBLogEventUtils {
    fun logPurchaseEvent(price: Double, context: Context, currency: String) {
        // Going through price.toString() keeps the decimal as printed, so 4.99 stays 4.99;
        // Currency.getInstance throws for an unknown code.
        AppEventsLogger.newLogger(context).logPurchase(
            BigDecimal(price.toString()),
            Currency.getInstance(currency)
        )
    }
}
