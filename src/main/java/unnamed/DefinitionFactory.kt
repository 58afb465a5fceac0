package unnamed

/**
 * The definition ModuleConfigurator registers for each Koin type: the body of KoinModuleFactories
 * with the same index.
 */
typealias DefinitionFactory = KoinModuleFactories
