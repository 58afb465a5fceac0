package com.bribetra.video.modules

import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import unnamed.ModuleConfigurator

/**
 * Registers the eleven repositories; the body is ModuleConfigurator case 4.
 */
@Suppress("UNCHECKED_CAST")
val repositoryModule = module(moduleDeclaration = ModuleConfigurator(4) as ModuleDeclaration)
