package com.bribetra.video.modules

import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import unnamed.ModuleConfigurator

/**
 * Registers the eight view models; the body is ModuleConfigurator's else case (12).
 */
@Suppress("UNCHECKED_CAST")
val viewModelModule = module(moduleDeclaration = ModuleConfigurator(12) as ModuleDeclaration)
