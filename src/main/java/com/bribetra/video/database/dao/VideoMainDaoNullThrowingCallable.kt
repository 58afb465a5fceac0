/*
 * A Callable whose call() always throws NullPointerException and never returns.
 */
package com.bribetra.video.database.dao

import java.util.concurrent.Callable

internal class VideoMainDaoNullThrowingCallable : Callable<Any?> {
  override
      fun call(): Any? = throw NullPointerException()
}
