/*
 * The transformers hold no state: ViewPager calls transformPage for each attached page as it
 * scrolls, passing that page's position, and the transformer sets the page's View properties from
 * it. pinned cancels the pager's horizontal scroll and hides pages one page or more away,
 * reporting whether the page stays visible; spin and cube build on that shared step. Any property
 * a transformer does not set keeps the value it had before.
 */
package com.obnonex.animations

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/*
 * The slide animations of the banner slider, one ViewPager.PageTransformer each, as their names
 * say. position is the page's offset from the centre in page widths: 0 is the shown page, -1 the
 * page just left of it, 1 the page just right of it. Pages further out are hidden.
 */

/** Keeps the page in place over the pager (the pager's own scroll is undone) while it is shown. */
private fun View.pinned(position: Float): Boolean {
    // Cancels the scroll offset, e.g. position 0.5 on a 1080 px page gives -540, so the pages
    // stack at the pager's origin.
    translationX = -position * width
    // Pages at exactly -1 or 1 are hidden as well, so at rest only the centred page shows.
    visibility = if (position <= -1f || position >= 1f) View.INVISIBLE else View.VISIBLE
    return visibility == View.VISIBLE
}

private fun View.scale(value: Float) {
    scaleX = value
    scaleY = value
}

private fun View.spin(position: Float, turns: Float) {
    // Shows a page only during the half of the swipe closest to it, e.g. position 0.3 with one
    // turn gives scale 0.7 and rotation 108°. Past 0.5 the page is hidden, so the pages swap at
    // the midpoint.
    if (pinned(position) && abs(position) <= 0.5f) {
        scale(1f - abs(position))
        rotation = 360f * turns * position
    } else {
        visibility = View.INVISIBLE
    }
}

/** Turns about the page's inner edge, as the face of a cube seen from outside (sign 1) or inside. */
private fun View.cube(position: Float, sign: Float, depth: Float) {
    // cube does not pin, so the pages scroll normally; pages beyond the band are made transparent
    // instead of invisible.
    if (position <= -1f || position >= 1f) {
        alpha = 0f
        return
    }
    // With depth 0 the page stays opaque; with depth 1, position 0.4 gives alpha 0.6.
    alpha = 1f - depth * abs(position)
    // The left page pivots on its right edge and the right page on its left edge, so both turn
    // about the seam between them; e.g. position -0.5 with sign 1 gives -45°.
    pivotX = if (position < 0f) width.toFloat() else 0f
    pivotY = height * 0.5f
    rotationY = sign * 90f * position
}

class AntiClockSpin : ViewPager.PageTransformer {
    /**
     * A turns value of -1 spins counter-clockwise, one full turn per page width.
     */
    override fun transformPage(page: View, position: Float) = page.spin(position, -1f)
}

class ClockSpin : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) = page.spin(position, 1f)
}

class Spinner : ViewPager.PageTransformer {
    /**
     * Two turns per page width, so a page reaches 360° at position 0.5.
     */
    override fun transformPage(page: View, position: Float) = page.spin(position, 2f)
}

class FidgetSpinner : ViewPager.PageTransformer {
    /**
     * Ten turns per page width, e.g. 1800° at position 0.5.
     */
    override fun transformPage(page: View, position: Float) = page.spin(position, 10f)
}

class SpinnerTransformation : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // A page turns about its vertical axis, up to ±180° at the midpoint, where it is hidden.
        if (page.pinned(position) && abs(position) <= 0.5f) page.rotationY = 360f * position
        else page.visibility = View.INVISIBLE
    }
}

class BackgroundToForeground : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // The page on the right stays in place and grows as it comes in, e.g. scale 0.75 at
        // position 0.5; max keeps the scale from going below 0 from position 2 on. The page on the
        // left scrolls normally at full size.
        page.scale(if (position > 0f) max(0f, 1f - 0.5f * position) else 1f)
        page.translationX = if (position > 0f) -page.width * position else 0f
    }
}

class ForegroundToBackground : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Mirror of BackgroundToForeground: the page on the left stays in place and shrinks, e.g.
        // scale 0.75 at -0.5.
        page.scale(if (position < 0f) max(0f, 1f + 0.5f * position) else 1f)
        page.translationX = if (position < 0f) -page.width * position else 0f
    }
}

class CardStack : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // The page on the right stays in place, 30 px lower and 10 % smaller per page, e.g. 30 px
        // and scale 0.9 at position 1; the page on the left scrolls over it.
        page.translationX = if (position >= 0f) -page.width * position else 0f
        page.translationY = if (position >= 0f) 30f * position else 0f
        page.scale(if (position >= 0f) 1f - 0.1f * position else 1f)
    }
}

class CubeIn : ViewPager.PageTransformer {
    /**
     * A sign of -1 turns the faces the other way from CubeOut.
     */
    override fun transformPage(page: View, position: Float) = page.cube(position, -1f, 0f)
}

class CubeOut : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) = page.cube(position, 1f, 0f)
}

class CubeInDepth : ViewPager.PageTransformer {
    /**
     * A depth of 1 fades each page to transparent at the edge of the band.
     */
    override fun transformPage(page: View, position: Float) = page.cube(position, -1f, 1f)
}

class CubeOutDepth : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.cube(position, 1f, 0f)
        // The scale is set even when cube has made the page transparent, e.g. 0.9 at |position|
        // 0.4 and 0.75 at 1.
        page.scale(1f - 0.25f * abs(position))
    }
}

class CubeInRotation : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        // Unlike cube, the pinned page turns about its own centre, e.g. -45° at position 0.5.
        page.pivotX = page.width * 0.5f
        page.rotationY = -90f * position
    }
}

class CubeOutRotation : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        page.pivotX = page.width * 0.5f
        // Same as CubeInRotation but the other way, e.g. 45° at position 0.5.
        page.rotationY = 90f * position
    }
}

class CubeInScaling : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.cube(position, -1f, 0f)
        // Shrinks by 30 % per page width, e.g. 0.85 at |position| 0.5.
        page.scale(1f - 0.3f * abs(position))
    }
}

class CubeOutScaling : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.cube(position, 1f, 0f)
        // Same shrink as CubeInScaling on the outward-turning cube.
        page.scale(1f - 0.3f * abs(position))
    }
}

/** The page leaving to the left sinks into the background. */
class DepthSlide : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Only pages in (-1, 0) are held in place and faded, e.g. -0.5 gives alpha 0.5 and scale
        // 0.875. Every other page is set back to alpha 1, translation 0 and scale 1.
        val leaving = position < 0f && position > -1f
        page.alpha = if (leaving) 1f + position else 1f
        page.translationX = if (leaving) -page.width * position else 0f
        page.scale(if (leaving) 0.75f + 0.25f * (1f + position) else 1f)
    }
}

/** Both pages sink while they are off centre. */
class DepthSlide2 : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Not pinned, so both pages scroll while they fade, e.g. alpha 0.5 and scale 0.875 at 0.5;
        // far pages bottom out at alpha 0 and scale 0.75.
        page.alpha = max(0f, 1f - abs(position))
        page.scale(0.75f + 0.25f * max(0f, 1f - abs(position)))
    }
}

/** The page coming from the right rises out of the background. */
class DepthTransformation : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Mirror of DepthSlide for positions in (0, 1), e.g. 0.25 gives alpha 0.75 and scale
        // 0.9375.
        val coming = position > 0f && position < 1f
        page.alpha = if (coming) 1f - position else 1f
        page.translationX = if (coming) -page.width * position else 0f
        page.scale(if (coming) 0.75f + 0.25f * (1f - position) else 1f)
    }
}

class DepthZoomOut : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        // Scale and alpha both fall to 0.75 at |position| 0.25.
        page.scale(1f - abs(position))
        page.alpha = 1f - abs(position)
    }
}

class FadeOut : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // The two stacked pages cross-fade: at -0.3 the leaving page has alpha 0.7 while the
        // incoming page at 0.7 has alpha 0.3.
        if (page.pinned(position)) page.alpha = 1f - abs(position)
    }
}

class FadePage : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Not pinned, so the pages fade while they still scroll.
        page.alpha = max(0f, 1f - abs(position))
    }
}

/** Turns about the page's left edge, as the blade of a fan. */
class FanTransformation : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        // Pinned pages turn 120° per page width about their left edge, e.g. -60° at position 0.5.
        page.pivotX = 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = -120f * position
    }
}

class FlipHorizontal : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // At the midpoint both pages are edge-on (±90°) and the visible page changes, which reads
        // as a single card turning over.
        if (page.pinned(position) && abs(position) <= 0.5f) page.rotationY = 180f * position
        else page.visibility = View.INVISIBLE
    }
}

class FlipVertical : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Same as FlipHorizontal but about the horizontal axis.
        if (page.pinned(position) && abs(position) <= 0.5f) page.rotationX = -180f * position
        else page.visibility = View.INVISIBLE
    }
}

/** Flips about the page's top edge. */
class VerticalFlip : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        // Because of abs, pages on both sides tilt back about their top edge by the same angle,
        // e.g. -45° and alpha 0.5 at ±0.5.
        page.pivotY = 0f
        page.rotationX = -90f * abs(position)
        page.alpha = 1f - abs(position)
    }
}

/** The pages open and close as the two doors of a gate. */
class Gate : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        // The left page pivots on its left edge and the right page on its right edge, so they
        // swing open like doors.
        page.pivotX = if (position < 0f) 0f else page.width.toFloat()
        page.rotationY = -90f * position
    }
}

/** The leaving page falls about its top-left corner. */
class Hinge : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        page.pivotX = 0f
        page.pivotY = 0f
        // Positive positions reset rotation to 0 and alpha to 1, so only the leaving page falls,
        // e.g. 45° and alpha 0.5 at -0.5.
        page.rotation = if (position < 0f) 90f * -position else 0f
        page.alpha = if (position < 0f) 1f + position else 1f
    }
}

class Pop : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // The pinned page shrinks to half at the midpoint and is then hidden.
        if (page.pinned(position) && abs(position) <= 0.5f) page.scale(1f - abs(position))
        else page.visibility = View.INVISIBLE
    }
}

class RotateDown : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Not pinned; each page swings about its bottom centre by 15° per page width.
        page.pivotX = page.width * 0.5f
        page.pivotY = page.height.toFloat()
        page.rotation = 15f * position
    }
}

class RotateUp : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = page.width * 0.5f
        // The mirror of RotateDown, about the top centre.
        page.pivotY = 0f
        page.rotation = -15f * position
    }
}

class TabletSlide : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Tilts -30° per page width and scales between 0.8 and 1, e.g. -15° and 0.9 at position
        // 0.5.
        page.rotationY = -30f * position
        page.scale(0.8f + 0.2f * max(0f, 1f - abs(position)))
    }
}

/** The page is thrown up and away while it turns. */
class Toss : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        // At |position| 0.5 this gives scale 0.75, rotationX -45° and a lift of a quarter of the
        // page's height.
        page.scale(1f - 0.5f * abs(position))
        page.rotationX = -90f * abs(position)
        page.translationY = -page.height * 0.5f * abs(position)
    }
}

/** The page closes like a shutter from top and bottom. */
class VerticalShut : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        page.pivotY = page.height * 0.5f
        // Only the height changes, so the pinned page closes toward its horizontal middle, e.g.
        // half height at 0.5.
        page.scaleY = 1f - abs(position)
    }
}

class ZoomFade : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        // Scale and alpha both fall linearly with |position|, e.g. 0.5 each at the midpoint.
        page.scale(1f - abs(position))
        page.alpha = 1f - abs(position)
    }
}

/** The leaving page grows towards the viewer as it fades. */
class ZoomIn : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (!page.pinned(position)) return
        // Because of abs, the incoming page also starts large, e.g. scale 1.5 and alpha 0.5 at
        // ±0.5.
        page.scale(1f + abs(position))
        page.alpha = 1f - abs(position)
    }
}

/** Pages off centre shrink down to 85 % and fade to half. */
class ZoomOut : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = max(0.85f, 1f - abs(position))
        page.scale(scale)
        // Alpha maps scale 0.85..1 onto 0.5..1, e.g. position 0.1 gives scale 0.9 and alpha ≈
        // 0.67; from |position| 0.15 on, the values stay at 0.85 and 0.5.
        page.alpha = 0.5f + (scale - 0.85f) / 0.15f * 0.5f
    }
}
