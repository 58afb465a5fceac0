/*
 * A ViewPager fills the frame, and a row of dot ImageViews sits over it; init sets up both once
 * from the styled attributes. setSlider installs an adapter and rebuilds one dot per slide. Both
 * setSlider and the pager's page-change listener go through markIndicator, which tints the dot of
 * the shown slide with the selected colour and every other dot with the default colour. The page
 * transformer is chosen once in init through animationFactory, and setSlider does not change it.
 * nextSlide steps forward by one and wraps.
 */
package com.obnonex

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bribetra.video.R as AppR
import com.obnonex.types.AntiClockSpinFactory
import com.obnonex.types.BackgroundToForegroundFactory
import com.obnonex.types.CardStackFactory
import com.obnonex.types.ClockSpinFactory
import com.obnonex.types.CubeInDepthFactory
import com.obnonex.types.CubeInFactory
import com.obnonex.types.CubeInRotationFactory
import com.obnonex.types.CubeInScalingFactory
import com.obnonex.types.CubeOutDepthFactory
import com.obnonex.types.CubeOutFactory
import com.obnonex.types.CubeOutRotationFactory
import com.obnonex.types.CubeOutScalingFactory
import com.obnonex.types.DepthSlide2Factory
import com.obnonex.types.DepthSlideFactory
import com.obnonex.types.DepthTransformationFactory
import com.obnonex.types.DepthZoomOutFactory
import com.obnonex.types.FadeOutFactory
import com.obnonex.types.FadePageFactory
import com.obnonex.types.FanTransformationFactory
import com.obnonex.types.FidgetSpinnerFactory
import com.obnonex.types.FlipHorizontalFactory
import com.obnonex.types.FlipVerticalFactory
import com.obnonex.types.ForegroundToBackgroundFactory
import com.obnonex.types.GateFactory
import com.obnonex.types.HingeFactory
import com.obnonex.types.NoAnimationFactory
import com.obnonex.types.PopFactory
import com.obnonex.types.RotateDownFactory
import com.obnonex.types.RotateUpFactory
import com.obnonex.types.SpinnerFactory
import com.obnonex.types.SpinnerTransformationFactory
import com.obnonex.types.TabletSlideFactory
import com.obnonex.types.TossFactory
import com.obnonex.types.VerticalFlipFactory
import com.obnonex.types.VerticalShutFactory
import com.obnonex.types.ZoomFadeFactory
import com.obnonex.types.ZoomInFactory
import com.obnonex.types.ZoomOutFactory

/**
 * The banner slider: a ViewPager over the slides of the adapter given to setSlider, a row of dots
 * marking the shown slide, and the slide animation named by the slideAnimation attribute. Moving
 * on is left to the caller (nextSlide), so the screen decides when the banner advances.
 * The ids and the dot drawable come from com.obnonex.R, whose numbers the app's resources keep
 * (res/values/public.xml); the attributes come from the app's R, because aapt 1 numbers attributes
 * as the first resource type and cannot keep com.obnonex.R's attribute numbers.
 */
class JSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Public; the dots follow it only through onPageSelected, so page changes made directly on
     * this pager still update them.
     */
    val viewPager = ViewPager(context)
    /**
     * After setSlider it holds exactly one ImageView per slide; markIndicator casts every child to
     * ImageView.
     */
    private val indicators = LinearLayout(context)
    /**
     * These four values are read once in init and never change afterwards.
     */
    private val defaultIndicatorColor: Int
    private val selectedIndicatorColor: Int
    private val indicatorSize: Int
    private val indicatorMargin: Int

    init {
        // The TypedArray must be recycled; the finally block recycles it even if one of the reads
        // throws.
        val a = context.obtainStyledAttributes(attrs, AppR.styleable.JSlider)
        try {
            defaultIndicatorColor = a.getColor(AppR.styleable.JSlider_defaultIndicatorColor, Color.GRAY)
            selectedIndicatorColor = a.getColor(AppR.styleable.JSlider_selectedIndicatorColor, Color.WHITE)
            val density = resources.displayMetrics.density
            // Defaults are 8 dp for the dot and 3 dp for its side margins, e.g. 16 px and 6 px at
            // density 2.0.
            indicatorSize = a.getDimensionPixelSize(AppR.styleable.JSlider_indicatorSize, (8 * density).toInt())
            indicatorMargin = a.getDimensionPixelSize(
                AppR.styleable.JSlider_indicatorMarginHorizontal, (3 * density).toInt()
            )
            // The int attribute is compared with com.obnonex.R ids; any value not matched falls
            // back to bottom.
            val vertical = when (a.getInt(AppR.styleable.JSlider_indicatorGravity, R.id.ALIGN_BOTTOM)) {
                R.id.ALIGN_TOP -> Gravity.TOP
                R.id.CENTER_VERTICAL -> Gravity.CENTER_VERTICAL
                else -> Gravity.BOTTOM
            }
            // Left and start both map to START, right and end both map to END, and an unmatched
            // value centres the row.
            val horizontal = when (a.getInt(AppR.styleable.JSlider_indicatorAlignment, R.id.CENTER_HORIZONTAL)) {
                R.id.ALIGN_LEFT, R.id.ALIGN_START -> Gravity.START
                R.id.ALIGN_RIGHT, R.id.ALIGN_END -> Gravity.END
                else -> Gravity.CENTER_HORIZONTAL
            }
            // The pager is added first, so the dot row added later draws on top of it.
            addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // Adds one dot size of padding above and below the row, keeping the dots off the
            // frame's edge.
            indicators.setPadding(0, indicatorSize, 0, indicatorSize)
            // When enableIndicator is false the row is GONE, but setSlider still builds its dots.
            indicators.visibility =
                if (a.getBoolean(AppR.styleable.JSlider_enableIndicator, true)) View.VISIBLE else View.GONE
            // The two gravity values are OR-ed together; without attributes this gives bottom |
            // center_horizontal.
            addView(indicators, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, vertical or horizontal))
            // animationFactory returns a function from pager to transformer; it is called with
            // this pager and its result is installed without reversed drawing order.
            val animation = animationFactory(a.getInt(AppR.styleable.JSlider_slideAnimation, R.id.DEFAULT))
            viewPager.setPageTransformer(false, animation(viewPager))
        } finally {
            a.recycle()
        }
        // Added after recycle and outside the try block, so every page selection re-tints the
        // dots.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markIndicator(position)
        })
    }

    /** Shows the slides of the given adapter from the first one. */
    fun setSlider(slider: PagerAdapter) {
        viewPager.adapter = slider
        // Clears the dots of an earlier adapter, so calling setSlider again does not add more
        // dots.
        indicators.removeAllViews()
        // The dot count is fixed at the adapter's count at this call; a later change in that count
        // does not rebuild the dots.
        repeat(slider.count) {
            indicators.addView(ImageView(context).apply {
                setImageResource(R.drawable.indicator)
                layoutParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize).apply {
                    setMargins(indicatorMargin, 0, indicatorMargin, 0)
                }
            })
        }
        // Marks a dot right away, since no page-change event has come for the current item yet.
        markIndicator(viewPager.currentItem)
    }

    /** Moves on to the next slide, from the last one back to the first. */
    fun nextSlide() {
        // A missing adapter counts as 0; with 0 or 1 slides nothing moves.
        val count = viewPager.adapter?.count ?: 0
        if (count > 1) {
            // With 3 slides, from 0 it goes to 1 with a smooth scroll; from 2 it goes to 0, and
            // because next is 0 it jumps there without scrolling back across every slide.
            val next = (viewPager.currentItem + 1) % count
            viewPager.setCurrentItem(next, next != 0)
        }
    }

    /**
     * Only makes the view visible; it does not start or move any slide.
     */
    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * A position with no dot of its own leaves every dot in the default colour.
     */
    private fun markIndicator(position: Int) {
        for (i in 0 until indicators.childCount) {
            (indicators.getChildAt(i) as ImageView).imageTintList = ColorStateList.valueOf(
                if (i == position) selectedIndicatorColor else defaultIndicatorColor
            )
        }
    }

    /** The slide animation of a slideAnimation value; DEFAULT keeps the pager's plain slide. */
    private fun animationFactory(id: Int): (ViewPager) -> ViewPager.PageTransformer? = when (id) {
        R.id.ANTI_CLOCK_SPIN -> AntiClockSpinFactory
        R.id.BACKGROUND_TO_FOREGROUND -> BackgroundToForegroundFactory
        R.id.CARD_STACK -> CardStackFactory
        R.id.CLOCK_SPIN -> ClockSpinFactory
        R.id.CUBE_IN -> CubeInFactory
        R.id.CUBE_IN_DEPTH -> CubeInDepthFactory
        R.id.CUBE_IN_ROTATION -> CubeInRotationFactory
        R.id.CUBE_IN_SCALING -> CubeInScalingFactory
        R.id.CUBE_OUT -> CubeOutFactory
        R.id.CUBE_OUT_DEPTH -> CubeOutDepthFactory
        R.id.CUBE_OUT_ROTATION -> CubeOutRotationFactory
        R.id.CUBE_OUT_SCALING -> CubeOutScalingFactory
        R.id.DEPTH_SLIDE -> DepthSlideFactory
        R.id.DEPTH_SLIDE2 -> DepthSlide2Factory
        R.id.DEPTH_TRANSFORMATION -> DepthTransformationFactory
        R.id.DEPTH_ZOOM_OUT -> DepthZoomOutFactory
        R.id.FADEOUT -> FadeOutFactory
        R.id.FADE_PAGE -> FadePageFactory
        R.id.FAN_TRANSFORMATION -> FanTransformationFactory
        R.id.FIDGET_SPINNER -> FidgetSpinnerFactory
        R.id.FLIP_HORIZONTAL -> FlipHorizontalFactory
        R.id.FLIP_VERTICAL -> FlipVerticalFactory
        R.id.FOREGROUND_TO_BACKGROUND -> ForegroundToBackgroundFactory
        R.id.GATE -> GateFactory
        R.id.HINGE -> HingeFactory
        R.id.POP -> PopFactory
        R.id.ROTATE_DOWN -> RotateDownFactory
        R.id.ROTATE_UP -> RotateUpFactory
        R.id.SPINNER -> SpinnerFactory
        R.id.SPINNER_TRANSFORMATION -> SpinnerTransformationFactory
        R.id.TABLET_SLIDE -> TabletSlideFactory
        R.id.TOSS -> TossFactory
        R.id.VERTICAL_FLIP -> VerticalFlipFactory
        R.id.VERTICAL_SHUT -> VerticalShutFactory
        R.id.ZOOM_FADE -> ZoomFadeFactory
        R.id.ZOOM_IN -> ZoomInFactory
        R.id.ZOOM_OUT -> ZoomOutFactory
        else -> NoAnimationFactory
    }
}
