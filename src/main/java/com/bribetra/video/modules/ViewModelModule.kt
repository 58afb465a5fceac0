package com.bribetra.video.modules

import org.koin.dsl.module

/**
 * Empty Koin module; loading it registers no definitions.
 */
val viewModelModule = module {
}
