package unnamed

/**
 * Run by SubscriptionManager.startBillingSetup once billing is connected and the plan is loaded;
 * the screens that pass it (kinds 6 and 9) need nothing more then, so it does nothing.
 */
class ProviderFunction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
