package unnamed

import com.bribetra.video.view.activity.EffectEditActivity
import com.example.example.EffectItems

/**
 * The effect editor's answer for subscribers: kind 1 selects the picked effect.
 */
class EffectEditCallback2Helper(
    private val activity: EffectEditActivity,
    private val effect: EffectItems,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(productId: Any?) {
        when (kind) {
            1 -> activity.setSelectedEffect(effect.name.toString())
        }
    }
}
