package com.bribetra.video.modules

import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import unnamed.ModuleConfigurator

/**
 * Registers OkHttpClient, Retrofit and ApiClient; the body is ModuleConfigurator case 0.
 */
@Suppress("UNCHECKED_CAST")
val appModule = module(moduleDeclaration = ModuleConfigurator(0) as ModuleDeclaration)
